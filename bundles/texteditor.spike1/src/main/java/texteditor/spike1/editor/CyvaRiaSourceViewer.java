/*
 * Extends the JFace source viewer for a StructuredDocument whose parts map to widgets, keeping the
 * caret on parts whose widget supports the ChangeProcessor extension. Key, mouse and focus events
 * all lead to handleCursorPositionChange. It moves the caret off parts that cannot be edited,
 * sends focus gained and lost to widgets, and records previousWidget and previousOffset for later
 * clicks. Home and End go through a display filter placed ahead of the workbench key bindings.
 * Typed text passes a forwarding event consumer into an auto-edit strategy, and paint listeners
 * draw images, embedded controls and part frames. Folding is switched by attaching a folding
 * annotation model to the visual annotation model.
 */
package texteditor.spike1.editor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.e4.ui.bindings.keys.KeyBindingDispatcher;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentCommand;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IEventConsumer;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.source.CompositeRuler;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModelExtension;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.IVerticalRulerColumn;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.PaintObjectEvent;
import org.eclipse.swt.custom.PaintObjectListener;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.internal.Workbench;

import texteditor.spike1.editor.extensions.IFrameProvider;
import texteditor.spike1.editor.extensions.IMouseButtonProcessor;
import texteditor.spike1.editor.extensions.ISelectionModifyingExtension;
import texteditor.spike1.editor.extensions.ITabProcessor;
import texteditor.spike1.editor.extensions.SelectionCommand;
import texteditor.spike1.editor.widgets.AbstractVisualComponent;
import texteditor.spike1.editor.widgets.IWidget;

public class CyvaRiaSourceViewer extends SourceViewer {
	/**
	 * Pending selection set through setSelectionCommand; the next verify event applies it once,
	 * relative to that event's model offset, and then clears it.
	 */
	private SelectionCommand fSelectionCommand;
	/**
	 * Folding annotations; attached to the visual annotation model under
	 * FoldingSupport.STRUCTURED_FOLDING only while folding is enabled, which is exactly what
	 * isFoldingEnabled tests.
	 */
	private FoldingAnnotationModel fAnnotationModel;
	private FoldingSummary foldingSummary;
	private IAutoEditStrategy fEditStrategy;
	private List<IFoldingListener> fListeners;
	private Cursor handCursor;
	private Cursor textCursor;
	/**
	 * Installed once as the viewer's real event consumer; setEventConsumer only changes its
	 * secondary consumers, so the primary consumer built in createControl is never replaced by it.
	 */
	private ForwardingEventConsumer forwardingConsumer;
	/**
	 * Widget that last received focus gained; moveToNearestEditable searches outward from its
	 * part, and it is sent focus lost when the caret enters another widget.
	 */
	private AbstractVisualComponent previousWidget;
	/**
	 * Caret offset last accepted on an editable part; clicks on non-editable parts and clicks
	 * while the hand cursor shows put the caret back here.
	 */
	private int previousOffset;
	/**
	 * Operation code that canDoOperation and doOperation treat as the folding toggle.
	 */
	public static final int TOGGLE = 19;

	/**
	 * Handles Home and End keys inside the viewer, before the workbench key-down filter that
	 * follows it; all other keys go on to that filter.
	 */
	private class OverlayKeyDownListener implements Listener {
		private CyvaRiaSourceViewer viewer;
		public OverlayKeyDownListener(CyvaRiaSourceViewer cyvaRiaSourceViewer) {
			this.viewer = cyvaRiaSourceViewer;
		}
		public void handleEvent(Event event) {
			// A display filter sees key presses for every widget on the display, so only events
			// aimed at this viewer's own StyledText are handled.
			if ((event.keyCode == SWT.END || event.keyCode == SWT.HOME) && event.widget == viewer.getTextWidget()) {
				boolean shiftIsDown = (event.stateMask & SWT.SHIFT) > 0;
				if (event.keyCode == SWT.END) {
					viewer.handleEndKey(shiftIsDown);
				}
				else {
					viewer.handleHomeKey(shiftIsDown);
				}
				// An SWT filter that sets the type to SWT.None cancels the event, so neither the
				// workbench key-binding filter nor the StyledText's default Home/End handling runs
				// after this.
				event.type = SWT.None;
			}
		}
		
	}
	
	public CyvaRiaSourceViewer(Composite parent, IVerticalRuler verticalRuler, IOverviewRuler overviewRuler, boolean showAnnotationsOverview, int styles) {
		super(parent, verticalRuler, overviewRuler, showAnnotationsOverview, styles);
		// Put the overlay before the workbench key-down filter (the filter is added again after it)
		Listener kdf = Workbench.getInstance().getService(KeyBindingDispatcher.class).getKeyDownFilter();
		getTextWidget().getDisplay().removeFilter(SWT.KeyDown, kdf);
		final Listener overlayListener = new OverlayKeyDownListener(this);
		getTextWidget().getDisplay().addFilter(SWT.KeyDown, overlayListener);
		getTextWidget().getDisplay().addFilter(SWT.KeyDown, kdf);
		// On dispose only the overlay filter is removed from the display; the workbench filter
		// re-added above stays registered.
		getTextWidget().addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				event.display.removeFilter(SWT.KeyDown, overlayListener);
			}
		});
	}
	
	/**
	 * Paint listener that outlines every part whose widget provides a FrameProvider, drawing in
	 * the provider's border color.
	 */
	private void frameDrawListener(Event event) {
		StyledText styledText = getTextWidget();
		StructuredDocument sd = (StructuredDocument) getDocument();
		// Right limit for frames: the widget's width less 9 pixels and, when present, less the
		// vertical scroll bar's width.
		int maxWidth = styledText.getBounds().width - 9;
		if (styledText.getVerticalBar() != null) {
			maxWidth -= styledText.getVerticalBar().getSize().x;
		}
		for (Iterator iter = sd.getDocumentParts().iterator(); iter.hasNext();) {
			Object element = iter.next();
			IWidget widget = sd.getWidget(element);
			if (widget.supportsExtension("FrameProvider")) {
				IFrameProvider provider = (IFrameProvider) widget.getExtensionProvider("FrameProvider");
				if (provider != null) {
					// A BadLocationException for one part is dropped so the remaining parts are
					// still framed in the same paint.
					try {
						int offset = sd.getElementOffset(element);
						int end = offset + sd.getElementLength(element);
						Point topLeft = styledText.getLocationAtOffset(offset);
						Point bottomRight = styledText.getLocationAtOffset(end);
						int lineHeight = styledText.getLineHeight(end);
						// A part spanning lines, or one ending past the limit, is framed up to
						// maxWidth. Example: topLeft (10,20), bottomRight (80,20) and line height
						// 16 give a rectangle at (10,20) that is 71 wide and 15 high.
						if (topLeft.y != bottomRight.y || bottomRight.x > maxWidth) {
							bottomRight.x = maxWidth;
						}						
						event.gc.setForeground(provider.getBorderColor());
						event.gc.drawRectangle(topLeft.x, topLeft.y, bottomRight.x + 1 - topLeft.x, bottomRight.y - topLeft.y + lineHeight - 1);
					}
					catch (BadLocationException e) {
					}
				}
				
			}
		}
	}	
	/**
	 * Lets the widget of the part under the pointer veto mouse down, up and double-click through
	 * its MouseButtonProcessor; a false answer sets doit to false and clears the event type,
	 * cancelling the event.
	 */
	private void mouseButtonListener(Event event) {
		StyledText styledText = getTextWidget();
		if (event.type == SWT.MouseUp || event.type == SWT.MouseDown || event.type == SWT.MouseDoubleClick) {
			
			try {
				IDocument concreteDocument = getDocument();
				if (concreteDocument instanceof StructuredDocument) {
					StructuredDocument sd = (StructuredDocument) concreteDocument;
					int offset = styledText.getOffsetAtLocation(new Point(event.x, event.y));
					Point p = styledText.getLocationAtOffset(offset);
					// getOffsetAtLocation can round to the offset right of the click; when that
					// offset is drawn past the pointer, step back one. Example: click at x=50 and
					// offset 7 drawn at x=54, so offset 6 is used.
					if (p.x > event.x) {
						offset--;
					}
					Object o = sd.getElementAt_NoOpenPartitions(offset);
					IWidget widget = sd.getWidget(o);		
					if (widget.supportsExtension("MouseButtonProcessor")) {
						IMouseButtonProcessor mbp = (IMouseButtonProcessor) widget.getExtensionProvider("MouseButtonProcessor");
						if (!mbp.process(concreteDocument, o, event.type, event.button)) {
							event.doit = false;
							event.type = SWT.None;
						}
						
					}							
					
				}
			}
			catch (Exception e) {
				/* this should only happen when the mouse is clicked outside the document's area */ 
			}
		}
	}	
	
	/**
	 * Shows the hand cursor while the pointer is over an ImageStyleRange and the I-beam otherwise;
	 * mouseDown in setupFocusEventGeneration compares against handCursor to recognise clicks on
	 * images.
	 */
	private void mouseCursorChangeListener(MouseEvent event) {
		StyledText styledText = getTextWidget();
		try {
			int offset = styledText.getOffsetAtLocation(new Point(event.x, event.y));
			Point pt = styledText.getLocationAtOffset(offset);
			StyleRange sr = styledText.getStyleRangeAtOffset(offset);
			if (sr instanceof ImageStyleRange) {
				styledText.setCursor(handCursor);
				return;
			}
			else if (offset > 0) {
				StyleRange sr2 = styledText.getStyleRangeAtOffset(offset - 1);
				if (sr2 instanceof ImageStyleRange && pt.x > event.x) {
					styledText.setCursor(handCursor);
					return;
				}
				else {
					styledText.setCursor(textCursor);
					return;
				}										
			}
			else {
				styledText.setCursor(textCursor);
				return;			}
		}
		catch (Exception e) {
			styledText.setCursor(textCursor);
		}
	}	
	
	
	/**
	 * Frees the two cursors created in setupMouseButtonSupport, since SWT resources are not
	 * released with the widget, before the usual viewer cleanup runs.
	 */
	protected void handleDispose() {
		if (handCursor != null) {
			handCursor.dispose();
		}
		if (textCursor != null) {
			textCursor.dispose();
		}
		super.handleDispose();
	}
	
	/**
	 * DocumentCommand that can be filled from a verify event, so the auto-edit strategy sees the
	 * edit in model coordinates.
	 */
	class MyDocumentCommand extends DocumentCommand {
		
		public MyDocumentCommand() {
			super();
		}
		
		/**
		 * Resets every field the primary consumer relies on: text from the event, offset and
		 * length from the model range, caretOffset -1 so the command sets no caret, and doit true
		 * so only the strategy can veto.
		 */
		void fromEvent(VerifyEvent event, IRegion modelRange) {
			doit = true;
			text = event.text;
			offset = modelRange.getOffset();
			length = modelRange.getLength();
			owner = null;
			caretOffset = -1;
			shiftsCaret = true;
		
		}
	}
	

	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.text.source.SourceViewer#createControl(org.eclipse.swt.widgets.Composite, int)
	 */
	protected void createControl(Composite parent, int styles) {

		// The setup methods below need the StyledText created by super.createControl, so they must
		// run after it.
		super.createControl(parent, styles);
		
		setupImageDisplaying();
		setupFocusEventGeneration();
		setupMouseButtonSupport();
		setupFrameDrawingSupport();
		
		// Primary consumer: wraps each verify event in a MyDocumentCommand, lets fEditStrategy
		// adjust or veto it, applies any pending SelectionCommand, and cancels the key event when
		// the command's doit ends up false.
		forwardingConsumer = new ForwardingEventConsumer();
		forwardingConsumer.setPrimaryConsumer(new IEventConsumer() {
			public void processEvent(VerifyEvent e) {
				IRegion modelRange = event2ModelRange(e);
				MyDocumentCommand command = new MyDocumentCommand();
				command.fromEvent(e, modelRange);
				// fEditStrategy is only read when an event arrives, so assigning it further down,
				// after this consumer is built, is early enough.
				fEditStrategy.customizeDocumentCommand(getDocument(), command);
				if (fSelectionCommand != null) {
				
					// The pending selection is placed relative to the start of the edited model
					// range, then cleared so it affects this one edit only.
					updateCursorPosition(modelRange.getOffset(), fSelectionCommand.getObject(), 
						fSelectionCommand.getSelectionChangeType(), 
						fSelectionCommand.getOffset(), fSelectionCommand.getLength());
					getTextWidget().showSelection(); /* guarantee the selection is visible */
					fSelectionCommand = null;
				}
				if (!command.doit) {
					e.doit = false;
				}
			}
		});
		fEditStrategy = new KeyFilteringAutoEditStrategy(this);
		// Calls the superclass directly because the override below only fills the forwarding
		// consumer's list.
		super.setEventConsumer(forwardingConsumer);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.text.TextViewer#setEventConsumer(org.eclipse.jface.text.IEventConsumer)
	 */
	public void setEventConsumer(IEventConsumer consumer) {
		// A client's consumer replaces the forwarding consumer's list rather than the forwarding
		// consumer itself; passing null just empties the list.
		forwardingConsumer.clearConsumerList();
		if (consumer != null) {
			forwardingConsumer.addConsumer(consumer);
		}
	}
	
	private void setupFrameDrawingSupport() {
		StyledText styledText = getTextWidget();
		Listener frameDrawListener = new Listener() {
			public void handleEvent(Event event) {
				frameDrawListener(event);
			}
		};					
		styledText.addListener(SWT.Paint, frameDrawListener);
	}	
	
	private void setupImageDisplaying() {
		StyledText styledText = getTextWidget();
		
		PaintObjectListener paintObjectListener = new PaintObjectListener() {
			public void paintObject(PaintObjectEvent e) {
				GC gc = e.gc;
				StyleRange style = e.style;
				if (style instanceof ImageStyleRange) {
					ImageStyleRange nstyle = (ImageStyleRange) style;
					Image image = nstyle.getImage();
					int x = e.x;
					// Aligns the object's baseline with the line's: for example a line ascent of
					// 12 and an image ascent of 16 draw the image 4 pixels above e.y.
					int y = e.y + e.ascent - style.metrics.ascent;
					gc.drawImage(image, x, y);
				} else if (style instanceof ControlStyleRange) {
					ControlStyleRange crange = (ControlStyleRange) style;
					int x = e.x;
					int y = e.y + e.ascent - style.metrics.ascent;
					// Embedded controls are not painted here; each paint moves the control to
					// where the text places it and gives it focus.
					Control control = crange.getControl();
					control.setFocus();
					control.setLocation(x, y);
				}
			}
		};
		
		styledText.addPaintObjectListener(paintObjectListener);		
		
	}
	
	private void setupMouseButtonSupport() {
		StyledText styledText = getTextWidget();
		Listener listener = new Listener() {
			public void handleEvent(Event event) {
				mouseButtonListener(event);
			}
		};		
		styledText.addListener(SWT.MouseUp, listener);
		styledText.addListener(SWT.MouseDown, listener);
		styledText.addListener(SWT.MouseDoubleClick, listener);
		// Cursors are created once and disposed in handleDispose; the null checks stop a second
		// call from creating more.
		if (textCursor == null) {
		    textCursor = new Cursor(styledText.getDisplay(), SWT.CURSOR_IBEAM);
		}
		if (handCursor == null) {
		    handCursor = new Cursor(styledText.getDisplay(), SWT.CURSOR_HAND);
		}
			    
		MouseMoveListener mml = new MouseMoveListener() {
			public void mouseMove(MouseEvent event) {
				mouseCursorChangeListener(event);					
			}
		};
		styledText.addMouseMoveListener(mml);

	}	
	
	private void setupFocusEventGeneration() {
		
		getTextWidget().addKeyListener(new KeyListener() {
	
			public void keyPressed(KeyEvent e) {
				// Every key press and release re-checks the caret with isMouse false, so the
				// keyboard rules of handleCursorPositionChange apply.
				handleCursorPositionChange(false);
			}

			public void keyReleased(KeyEvent e) {
				handleCursorPositionChange(false);				
			}
			
		});
		
		getTextWidget().addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent e) {
			}
	
			public void mouseDown(MouseEvent e) {
				// A click while the hand cursor shows is on an image: the caret goes back to
				// previousOffset and no focus check follows.
				if (getTextWidget().getCursor() == handCursor) {
					modifySelection(new SelectionCommand(null, 
							SelectionCommand.ABSOLUTE, previousOffset));
					return;
				}
				handleCursorPositionChange(true);	
			}
	
			public void mouseUp(MouseEvent e) {
				handleCursorPositionChange(true);					
			}
		});	
		
		getTextWidget().addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
				// Gaining focus re-checks where the caret is, using the keyboard rules.
				handleCursorPositionChange(false);				
			}

			public void focusLost(FocusEvent e) {
				/* do nothing */				
			}
			
		});		
		
	}
	
	/**
	 * Moves the cursor to the nearest element that supports changes.
	 */
	public boolean moveToNearestEditable() {
		// Works from the caret, the part under it and, when known, the part of previousWidget.
		// Returns true when there is no part, on any exception, or after moving the caret; returns
		// false when the distances tie and no left target was found.
		int cursorPosition =  getSelectedRange().x;
		StructuredDocument sDoc = (StructuredDocument) getDocument();
		Object newElem = null;
		try {
			newElem = sDoc.getElementAt(cursorPosition);
			if (newElem == null) {
				return true;
			}
			sDoc.getWidget(newElem);
			int newWidgetPos = sDoc.getDocumentParts().indexOf(newElem);
			int prevObjectPosition = -1;
			if (previousWidget != null) {
				prevObjectPosition = sDoc.getDocumentParts().indexOf(previousWidget.getAssociatedObject());
			}
			Object closestLeft = null;
			int distLeft = sDoc.getLength();
			Object closestRight = null;
			int distRight = sDoc.getLength();

			// With a known previous part the search runs one way from it: leftward when the
			// caret's part is at or before it, rightward otherwise; if nothing editable lies that
			// way, the previous part itself becomes the target with distance 0.
			if (previousWidget != null && prevObjectPosition != -1) {
				if (prevObjectPosition >= newWidgetPos) {
					for (int k = prevObjectPosition - 1; k >= 0 && closestLeft == null; k--) {
						if (sDoc.getWidget(sDoc.getDocumentParts().get(k)).supportsExtension("ChangeProcessor")) {
							closestLeft = sDoc.getDocumentParts().get(k);
							distLeft = sDoc.getElementOffset(newElem) - sDoc.getElementOffset(closestLeft);
						}
					}
					if (closestLeft == null) {
						closestLeft = previousWidget.getAssociatedObject();
						distLeft = 0;
					}
				}
				else {
					for (int k = prevObjectPosition + 1; k < sDoc.getDocumentParts().size() &&
							closestRight == null; k++) {
						if (sDoc.getWidget(sDoc.getDocumentParts().get(k)).supportsExtension("ChangeProcessor")) {
							closestRight = sDoc.getDocumentParts().get(k);
							distRight = sDoc.getElementOffset(newElem) - sDoc.getElementOffset(closestRight);
						}
					}
					if (closestRight == null) {
						closestRight = previousWidget.getAssociatedObject();
						distRight = 0;
					}				
				}
				
			}
			else {			
				// With no previous part, or one whose part is no longer in the document, editable
				// parts are sought on both sides of the caret's part, with distances measured
				// between part offsets.
				for (int k = newWidgetPos - 1; k >= 0 && closestLeft == null; k--) {
					if (sDoc.getWidget(sDoc.getDocumentParts().get(k)).supportsExtension("ChangeProcessor")) {
						closestLeft = sDoc.getDocumentParts().get(k);
						distLeft = sDoc.getElementOffset(newElem) - sDoc.getElementOffset(closestLeft);
					}
				}
				for (int k = newWidgetPos + 1; k < sDoc.getDocumentParts().size() &&
						closestRight == null; k++) {
					if (sDoc.getWidget(sDoc.getDocumentParts().get(k)).supportsExtension("ChangeProcessor")) {
						closestRight = sDoc.getDocumentParts().get(k);
						distRight = sDoc.getElementOffset(closestRight) - sDoc.getElementOffset(newElem);
					}
				}				
			}
			// The nearer side wins and a tie goes left; a left target puts the caret at its end, a
			// right one at its start. Example: caret part at 40 with editable parts at 30 and 45
			// gives distances 10 and 5, so the caret moves to 45.
			if (distLeft < distRight) {
				modifySelection(new SelectionCommand(closestLeft, SelectionCommand.RELATIVE_TO_OBJECT, sDoc.getElementLength(closestLeft)));
				return true;
			}
			else if (distRight < distLeft) {
				modifySelection(new SelectionCommand(closestRight, SelectionCommand.RELATIVE_TO_OBJECT, 0));
				return true;
			}
			else if (closestLeft != null) {
				modifySelection(new SelectionCommand(closestLeft, SelectionCommand.RELATIVE_TO_OBJECT, sDoc.getElementLength(closestLeft)));
				return true;
			}
			else {
				return false;
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return true;
		}
	}
	
	/**
	 * Moves the caret to the end of the last editable part on the caret's line, or with shift
	 * extends the selection there, never stepping back past the part holding the caret; any
	 * failure leaves the caret where it was.
	 */
	private void handleEndKey(boolean shift) {
		
	
		int cursorPosition = 0;
		try {
			cursorPosition = getSelectedRange().x;
		}
		catch (Exception e) {
			e.printStackTrace();
			return;
		}
		StructuredDocument sDoc = (StructuredDocument) getDocument();
		Object newElem = null;
		try {
			int currentLine = getDocument().getLineOfOffset(cursorPosition);
			// getLineLength counts the line delimiter, so subtracting one addresses an offset
			// still on this line rather than the next line's start.
			int endOffset = getDocument().getLineOffset(currentLine) + getDocument().getLineLength(currentLine) - 1;
			newElem = sDoc.getElementAt(endOffset);
			int borderIndex = sDoc.getDocumentParts().indexOf(sDoc.getElementAt(cursorPosition));
			int indexOfTarget = sDoc.getDocumentParts().indexOf(newElem);
			// Walks back from the part at the line end toward the caret's part, stopping at the
			// first editable part or at the caret's part.
			while(indexOfTarget > borderIndex && !sDoc.getWidget(sDoc.getDocumentParts().get(indexOfTarget)).supportsExtension("ChangeProcessor")) {
				indexOfTarget--;
			}
			newElem = sDoc.getDocumentParts().get(indexOfTarget);
			IWidget widget = sDoc.getWidget(newElem);
			// If the walk stopped on a part that cannot be edited, nothing moves.
			if (widget.supportsExtension("ChangeProcessor")) {
			    if (!shift) {
			        modifySelection(new SelectionCommand(newElem, 
							SelectionCommand.RELATIVE_TO_OBJECT,
							sDoc.getElementLength(newElem)));			        
			    }
			    else {
			        // Selects from the caret to the part's end: with the caret at 12 and a part at
			        // 10 of length 8, the selection length is 18 - 12 = 6.
			        modifySelection(new SelectionCommand(newElem, 
							SelectionCommand.RELATIVE_TO_CURR_OFFSET,
							0, 
							sDoc.getElementOffset(newElem) + sDoc.getElementLength(newElem) - cursorPosition));
			    }
				
			}
		}
		catch (Exception e) {
			
		}

		
	}
	
	/**
	 * Works like handleEndKey in the other direction: walks forward from the line's first part
	 * toward the caret's part and puts the caret at the start of the first editable one.
	 */
	private void handleHomeKey(boolean shift) {

	
		int cursorPosition = 0;
		try {
			cursorPosition = getSelectedRange().x;
		}
		catch (Exception e) {
			e.printStackTrace();
			return;
		}
		StructuredDocument sDoc = (StructuredDocument) getDocument();
		Object newElem = null;
		try {
			int currentLine = getDocument().getLineOfOffset(cursorPosition);
			int startOffset = getDocument().getLineOffset(currentLine);
			newElem = sDoc.getElementAt(startOffset);
			int borderIndex = sDoc.getDocumentParts().indexOf(sDoc.getElementAt(cursorPosition));
			int indexOfTarget = sDoc.getDocumentParts().indexOf(newElem);
			while(indexOfTarget < borderIndex && !sDoc.getWidget(sDoc.getDocumentParts().get(indexOfTarget)).supportsExtension("ChangeProcessor")) {
				indexOfTarget++;
			}
			newElem = sDoc.getDocumentParts().get(indexOfTarget);
			IWidget widget = sDoc.getWidget(newElem);
			if (widget.supportsExtension("ChangeProcessor")) {
				modifySelection(new SelectionCommand(newElem, 
						SelectionCommand.RELATIVE_TO_OBJECT,
						0));
			}
		}
		catch (Exception e) {
			
		}

		
	}	
	
	/**
	 * Caret check run after keys, clicks and focus gain. It returns false only when the caret sits
	 * on a part that cannot be edited and nothing editable could be reached.
	 */
	public boolean handleCursorPositionChange(boolean isMouse) {
		int cursorPosition =  getSelectedRange().x;
		StructuredDocument sDoc = (StructuredDocument) getDocument();
		Object newElem = null;
		try {
			newElem = sDoc.getElementAt(cursorPosition);
		}
		catch (BadLocationException e) {
			//this can happen if the visible area is not properly updated
			return true;
		}
		// A caret outside any part is left alone.
		if (newElem == null) {
			return true;
		}
		else {
			boolean reassignOld = false;
			boolean redraw = false;
			IWidget newWidget = sDoc.getWidget(newElem);
			// The caret has landed on a part that cannot be edited. A mouse click past the end of a
			// line (as past a step's icons) puts the caret at the end of the line's last part that
			// can be edited; another click, or one on a line with no such part, sends the caret back
			// to previousOffset. A key moves to the nearest editable part and runs again, once
			// the caret is on a part that can be edited (moveToNearestEditable also answers true when
			// it could not get there, and running again then would never end). If there is nowhere
			// to go, the old widget loses focus and false is returned.
			if (!newWidget.supportsExtension("ChangeProcessor")) {
				if (isMouse) {
					try {
						IRegion line = getDocument().getLineInformationOfOffset(cursorPosition);
						if (cursorPosition == line.getOffset() + line.getLength()) {
							for (int k = sDoc.getDocumentParts().indexOf(newElem); k >= 0
									&& sDoc.getElementOffset(sDoc.getDocumentParts().get(k)) >= line.getOffset(); k--) {
								Object part = sDoc.getDocumentParts().get(k);
								if (sDoc.getWidget(part).supportsExtension("ChangeProcessor")) {
									modifySelection(new SelectionCommand(part, SelectionCommand.RELATIVE_TO_OBJECT, sDoc.getElementLength(part)));
									return handleCursorPositionChange(isMouse);
								}
							}
						}
					}
					catch (BadLocationException e) {
					}
					modifySelection(new SelectionCommand(null, SelectionCommand.ABSOLUTE, previousOffset));
					return true;
				}				
				else if (moveToNearestEditable()) {
					try {
						if (sDoc.getWidget(sDoc.getElementAt(getSelectedRange().x)).supportsExtension("ChangeProcessor")) {
							handleCursorPositionChange(isMouse);
						}
					}
					catch (BadLocationException e) {
					}
					return true;
				}
				else {
					if (previousWidget != null) {
						Event event = new Event();
						event.widget = getTextWidget();
						FocusEvent fEvent = new FocusEvent(event);						
						previousWidget.fireFocusLost(fEvent);
						redraw = redraw || (fEvent.data != null);
					}
					previousWidget = null;
					
					return false;
				}
			}	
			// Focus changes only when the caret enters a different widget: the new one gets focus
			// gained first, with event.x set to the caret's offset inside its part, then the old
			// one gets focus lost. Example: caret 25 in a part at 20 gives x 5.
			if (newWidget == null || !newWidget.equals(previousWidget)) {
				try {
					if (newWidget != null && newWidget instanceof AbstractVisualComponent) {
						AbstractVisualComponent abstractVisual = (AbstractVisualComponent) newWidget;
						Event event = new Event();
						event.x = cursorPosition - sDoc.getElementOffset(newElem);
						event.widget = getTextWidget();
						FocusEvent fEvent = new FocusEvent(event);
						abstractVisual.fireFocusGained(fEvent);
						// A listener that sets data on the focus event asks for a redraw, done
						// once below after both events.
						redraw = redraw || (fEvent.data != null);
						reassignOld = true;
					}
				}
				catch (BadLocationException e) {
					//something wrong with the portions, just do nothing
					return true;
				}
				if (previousWidget != null) {
					Event event = new Event();
					event.widget = getTextWidget();
					FocusEvent fEvent = new FocusEvent(event);						
					previousWidget.fireFocusLost(fEvent);
					redraw = redraw || (fEvent.data != null);

				}
				// previousWidget and previousOffset are replaced only when the new widget is an
				// AbstractVisualComponent.
				if (reassignOld) {
					previousWidget = (AbstractVisualComponent) newWidget;
					previousOffset = cursorPosition;
				}
				if (redraw) {
					getTextWidget().redraw();
				}
				
			}
			else {
				// Moving within the same widget only updates the return offset.
				previousOffset = cursorPosition;
			}
		}
		return true;
	}
			
	public boolean canDoOperation(int operation) {
		// SHIFT_RIGHT is reported as unavailable and TOGGLE as available only while folding is
		// off; all other codes go to the superclass.
		if (operation == SHIFT_RIGHT) {
			return false;
		} 
		else if (operation == TOGGLE) {
			return !isFoldingEnabled();
		}		
		else {
			return super.canDoOperation(operation);
		}
	}	
	
	public void doOperation(int operation) {
	
		// Shift Left asks the part under the caret, or its closest ancestor that provides a
		// TabProcessor, to shift left, then applies any selection the processor requests relative
		// to the old caret.
		if (operation == SHIFT_LEFT) {
			final IDocument doc = getDocument();

			if (doc instanceof StructuredDocument) {
				StructuredDocument sDoc = (StructuredDocument) doc;
				int offset = getSelectedRange().x;
				Object elem = null;
				try {
					// With open partitions, as for Tab: at the end of a step's text the step is found, not the part after it.
					elem = sDoc.getElementAt(offset);
				}
				catch (BadLocationException e) {
					e.printStackTrace();
				}
				if (elem != null) {
					IWidget widget = sDoc.getWidget(elem);
					if (widget.supportsExtension("TabProcessor")) {
						int elemOffset = 0;
						try {
							// If the part's offset cannot be found, elemOffset stays 0 and the
							// processor receives the absolute caret offset.
							elemOffset = sDoc.getElementOffset(elem);
						} catch (BadLocationException e1) {
							e1.printStackTrace();
						}
						ITabProcessor processor = (ITabProcessor) widget.getExtensionProvider("TabProcessor");
						IWidget w = widget;
						// Climbs the structure while a widget claims TabProcessor support but
						// provides none, stopping at the root or at the first widget that provides
						// a processor.
						while (sDoc.getStructureProvider().getParent(w.getAssociatedObject()) != null
								&& w.supportsExtension("TabProcessor")
								&& w.getExtensionProvider("TabProcessor") == null) {
							
							w = sDoc.getWidget(sDoc.getStructureProvider().getParent(w.getAssociatedObject()));
						}
						if (w.supportsExtension("TabProcessor") && w.getExtensionProvider("TabProcessor") != null) {
							
							processor = (ITabProcessor) w.getExtensionProvider("TabProcessor");
							processor.shiftLeft(sDoc, elem, offset - elemOffset);
							if (processor instanceof ISelectionModifyingExtension) {
								ISelectionModifyingExtension sme = (ISelectionModifyingExtension) processor;
								SelectionCommand sc = sme.getNewSelection();
								if (sc != null) {
									
									updateCursorPosition(offset, sc.getObject(), sc.getSelectionChangeType(), sc.getOffset(), sc.getLength());
								}
							}
							
						}
					}
				}
				
			}
			// Returns without calling the superclass, so the superclass's own shift is not applied
			// as well.
			return;
		}
		else if (operation == SHIFT_RIGHT) {
			final IDocument doc = getDocument();

			if (doc instanceof StructuredDocument) {
				StructuredDocument sDoc = (StructuredDocument) doc;
				int offset = getSelectedRange().x;
				Object elem = null;
				try {
					// Unlike Shift Left, the part is looked up without open partitions.
					elem = sDoc.getElementAt_NoOpenPartitions(offset);
				}
				catch (BadLocationException e) {
					e.printStackTrace();
				}
				if (elem != null) {
					IWidget widget = sDoc.getWidget(elem);
					if (widget.supportsExtension("TabProcessor")) {
						int elemOffset = 0;
						try {
							elemOffset = sDoc.getElementOffset(elem);
						} catch (BadLocationException e1) {
							e1.printStackTrace();
						}
						ITabProcessor processor = (ITabProcessor) widget.getExtensionProvider("TabProcessor");
						IWidget w = widget;
						while (sDoc.getStructureProvider().getParent(w.getAssociatedObject()) != null
								&& w.supportsExtension("TabProcessor")
								&& w.getExtensionProvider("TabProcessor") == null) {
							
							w = sDoc.getWidget(sDoc.getStructureProvider().getParent(w.getAssociatedObject()));
						}
						if (w.supportsExtension("TabProcessor") && w.getExtensionProvider("TabProcessor") != null) {
							
							processor = (ITabProcessor) w.getExtensionProvider("TabProcessor");
							// offset - elemOffset is the caret position inside the part: caret 34
							// in a part at 30 passes 4.
							processor.shiftRight(sDoc, elem, offset - elemOffset);
							if (processor instanceof ISelectionModifyingExtension) {
								ISelectionModifyingExtension sme = (ISelectionModifyingExtension) processor;
								SelectionCommand sc = sme.getNewSelection();
								if (sc != null) {
									
									updateCursorPosition(offset, sc.getObject(), sc.getSelectionChangeType(), sc.getOffset(), sc.getLength());
								}
							}
							
						}
					}
				}
				
			}
			return;
			
		}
		else if (operation == TOGGLE  && canDoOperation(TOGGLE)) {
			// TOGGLE is acted on only when canDoOperation allows it, and is then still passed to
			// super.doOperation below.
			if (!isFoldingEnabled()) {
				enableFolding();
			}
			else {
				disableFolding();
			}
		}

		// Operations not handled above, TOGGLE included, reach the superclass.
		super.doOperation(operation);
		
	}	
	
	/**
	 * Places the selection by one of three rules and then reveals it: RELATIVE_TO_CURR_OFFSET adds
	 * selOffset to base, RELATIVE_TO_OBJECT adds it to the object's offset, ABSOLUTE uses it as
	 * is; unknown types change nothing but still reveal.
	 */
	public void updateCursorPosition(int base, Object object, int selType, int selOffset, int selLen) {
		
		switch (selType) {
			case SelectionCommand.RELATIVE_TO_CURR_OFFSET:
				
				// The new start must lie between 0 and length - 1, and the selection is set only
				// when start or length differ, so repeated calls fire no extra selection changes.
				if (base + selOffset < getDocument().getLength() && base + selOffset >= 0 && 
						 (getSelectedRange().x != base + selOffset || getSelectedRange().y != selLen)) {
					setSelectedRange(base + selOffset, selLen);
				}
				break;
			case SelectionCommand.RELATIVE_TO_OBJECT:
				
				if (object != null) {
					IDocument doc = getDocument();
					if (doc instanceof StructuredDocument) {
						StructuredDocument sDoc = (StructuredDocument) doc;
						try {
							// Example: an object at offset 30 with selOffset 4 and selLen 0 puts
							// the caret at 34; a BadLocationException leaves the selection
							// unchanged.
							Integer integ = sDoc.getElementOffset(object);
							if (integ != null && integ.intValue() + selOffset < sDoc.getLength() && integ.intValue() + selOffset >= 0 && 
									 (getSelectedRange().x != integ.intValue() + selOffset || getSelectedRange().y != selLen)) {
								setSelectedRange(integ.intValue() + selOffset, selLen);
							}
						}
						catch (BadLocationException e) {}
					
					}
				}
				break;		
			case SelectionCommand.ABSOLUTE:
				
				if (selOffset < getDocument().getLength() && selOffset >= 0 && 
						 (getSelectedRange().x != selOffset || getSelectedRange().y != selLen)) {
					setSelectedRange(selOffset, selLen);
				}
				
				break;
			default:
				break;
			}	
		int rangeStart = getSelectedRange().x;
		
		// Reveals whatever selection results, even when nothing was changed above.
		revealRange(rangeStart, getSelectedRange().y);
	}
	
	
	/**
	 * Stores a command for the primary event consumer to apply after the next verify event; a
	 * later call before that event replaces it.
	 */
	public void setSelectionCommand(SelectionCommand selectionCommand) { 
		fSelectionCommand = selectionCommand;
	}
	
	public void modifySelection(SelectionCommand sc) {
		
		// Applies a command at once, relative to the current caret; a null command does nothing.
		if (sc != null){
			updateCursorPosition(getSelectedRange().x, sc.getObject(), sc.getSelectionChangeType(), sc.getOffset(), sc.getLength());
		}
	}
	
	protected IAnnotationModel createVisualAnnotationModel(IAnnotationModel annotationModel) {
		IAnnotationModel model = super.createVisualAnnotationModel(annotationModel);
		// A fresh FoldingAnnotationModel is made with each visual model but is attached only by
		// enableFolding.
		fAnnotationModel = new FoldingAnnotationModel();
		return model;
	}
	
	public FoldingAnnotationModel getFoldingAnnotationModel() {
	    // Returns the model attached under STRUCTURED_FOLDING, or null when the visual model
	    // cannot hold sub-models or folding is off.
	    final IAnnotationModel model= getVisualAnnotationModel();
		if (model instanceof IAnnotationModelExtension) {
			final IAnnotationModelExtension extension= (IAnnotationModelExtension) model;
			return (FoldingAnnotationModel) extension.getAnnotationModel(FoldingSupport.STRUCTURED_FOLDING);
		}
		return null;
	}
	
	public void setFoldingSummary(FoldingSummary foldingSummary) {
		this.foldingSummary = foldingSummary;
	}
	
	/**
	 * Attaches the folding annotation model to the given annotation model.
	 * 
	 * @param model the annotation model
	 */
	private void addFoldingAnnotationModel(IAnnotationModel model) {
		// A model that does not implement IAnnotationModelExtension cannot hold the folding model,
		// so folding stays off with it.
		if (model instanceof IAnnotationModelExtension) {
			final IAnnotationModelExtension extension= (IAnnotationModelExtension) model;
			extension.addAnnotationModel(FoldingSupport.STRUCTURED_FOLDING, fAnnotationModel);
		}

	}

	/**
	 * Detaches the folding annotation model from the given annotation model.
	 * 
	 * @param model the annotation model
	 * returns model previously added
	 */		
	private IAnnotationModel removeFoldingAnnotationModel(IAnnotationModel model) {
		if (model instanceof IAnnotationModelExtension) {
			final IAnnotationModelExtension extension= (IAnnotationModelExtension) model;
			return extension.removeAnnotationModel(FoldingSupport.STRUCTURED_FOLDING);
		}
		return null;

	}	
	
	
	/*
	 * @see org.eclipse.jface.text.TextViewer#setDocument(org.eclipse.jface.text.IDocument, org.eclipse.jface.text.source.IAnnotationModel, int, int)
	 */
	public void setDocument(IDocument document, IAnnotationModel annotationModel, int modelRangeOffset, int modelRangeLength) {

		// The folding model is detached from the old visual model and the flag remembers whether
		// it was attached, so folding is switched back on for the new document; a null document
		// leaves it off.
		boolean wasFoldingEnabled= false;
		// don't call the overridden version of isFoldingEnabled()
		if (fAnnotationModel != null) {
			wasFoldingEnabled= removeFoldingAnnotationModel(getVisualAnnotationModel()) != null;
			fAnnotationModel= null;
		}

		
		super.setDocument(document, annotationModel, modelRangeOffset, modelRangeLength);

		
		if (wasFoldingEnabled && document != null) {
			enableFolding();
		}
	}
	
	
	public final void enableFolding() {
	    if (isFoldingEnabled())
			return;

	    // Attaching the model is what makes isFoldingEnabled true; listeners are told only
	    // afterwards.
	    addFoldingAnnotationModel(getVisualAnnotationModel());

	    
	    fireFoldingEnabled();	
	}

	public void disableFolding() {
	    if (!isFoldingEnabled())
			return;


	    removeFoldingAnnotationModel(getVisualAnnotationModel());

	    
	    // Annotations are cleared after detaching so that a later enableFolding starts from an
	    // empty model.
	    fAnnotationModel.removeAllAnnotations();

	    
	    fireFoldingDisabled();
	    
	}
	
	/**
	 * Informs listeners that folding has been enabled.
	 */
	private void fireFoldingEnabled() {
		if (fListeners != null) {
			for (IFoldingListener listener : fListeners) {
				listener.foldingEnabled();
			}
		}
	}

	/**
	 * Informs listeners that folding has been disabled.
	 */
	private void fireFoldingDisabled() {
		if (fListeners != null) {
			for (IFoldingListener listener : fListeners) {
				listener.foldingDisabled();
			}
		}
	}
	
	/**
	 * Adds a folding listener to this viewer.
	 * If the listener is already registered, this call has no effect.
	 * 
	 * @param listener the listener to be added
	 * 
	 */
	public void addFoldingListener(IFoldingListener listener) {
		Assert.isNotNull(listener);

		// The list is created on first use; duplicates are skipped so each listener is told once
		// per change.
		if (fListeners == null)
			fListeners= new ArrayList<IFoldingListener>();

		if (!fListeners.contains(listener))
			fListeners.add(listener);


	}

	/**
	 * Removes a folding listener from this viewer.
	 * If the listener is not registered, this call does not have any effect.
	 * 
	 * @param listener the listener to be removed.
	 * 
	 */
	public void removeFoldingListener(IFoldingListener listener) {
		Assert.isNotNull(listener);

		if (fListeners != null) {
			fListeners.remove(listener);
			// Dropping the empty list returns the viewer to the no-listener state that the fire
			// methods check for.
			if (fListeners.size() == 0)
				fListeners= null;
		}


	}	
	/**
	 * Adds the given vertical  ruler column.
	 * 
	 * @param column the ruler column to add
	 */
	public void addVerticalRulerColumn(IVerticalRulerColumn column) {
		IVerticalRuler ruler= getVerticalRuler();
		// Rulers other than CompositeRuler ignore the call.
		if (ruler instanceof CompositeRuler) {
			CompositeRuler compositeRuler= (CompositeRuler) ruler;
			compositeRuler.addDecorator(99, column);

		}
	}

	/**
	 * Removes the given vertical  ruler column.
	 * 
	 * @param column the ruler column to remove
	 */
	public void removeVerticalRulerColumn(IVerticalRulerColumn column) {
		IVerticalRuler ruler= getVerticalRuler();
		if (ruler instanceof CompositeRuler) {
			CompositeRuler compositeRuler= (CompositeRuler) ruler;
			compositeRuler.removeDecorator(column);
		}
	}	
	
	/**
	 * Returns <code>true</code> if folding is enabled.
	 * 
	 * @return <code>true</code> if folding is enabled, <code>false</code> otherwise
	 */
	public boolean isFoldingEnabled() {
		// Folding counts as enabled exactly when the folding model is found in the visual
		// annotation model.
		return getFoldingAnnotationModel() != null;
	}	
}
