package texteditor.spike1.editor.widgets;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Control;

import texteditor.spike1.editor.CyvaRiaSourceViewer;
import texteditor.spike1.editor.extensions.IChangeProcessor;
import texteditor.spike1.editor.extensions.SelectionCommand;
import texteditor.spike1.notification.EventGenerator;
import texteditor.spike1.notification.IModelChangeListener;

/**
 * Shows the label until it gains focus, then the wrapped combo control, and goes back to the label
 * when the combo loses focus.
 */
public class TwoStateWidget extends ControlWidget implements FocusListener {

	private ISourceViewer sViewer;
	private static final int MODE_LABEL = 0;
	private static final int MODE_COMBO = 1;
	private ControlWidget combo;
	private AbstractVisualComponent label;
	int currentMode;
	
	public TwoStateWidget(Object element, ControlWidget combo, AbstractVisualComponent label) {
		super(element);
		currentMode = MODE_LABEL;
		this.label = label;
		this.combo = combo;
		
		// The inner label must not take edits; this widget answers for ChangeProcessor itself.
		label.setSupportsExtension("ChangeProcessor", false);
		// addExtensionProvider is overridden to ignore registrations, so store directly
		super.addExtensionProvider("ChangeProcessor", new IChangeProcessor() {
			public boolean canModify(IDocument document, Object eventObject, String text, int offset, int length) {
				// Rejects every edit while in either mode.
				return false;
			}
			
			public void process(IDocument document, Object eventObject, String text, int offset, int length) {}
		});
		addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				if(currentMode == MODE_LABEL) {
					currentMode = MODE_COMBO;
					// Event type 3 is fired on each mode change, the same value focusLost uses.
					EventGenerator.getInstance().fireEvent(modelElement, IModelChangeListener.OBJECT_FOLDED_STATE_CHANGED);
				}
			}
			public void focusLost(FocusEvent e) {}
		});
		combo.addWrappedControlFocusListener(this);
	}
	
	public String getText() {
		switch(currentMode) {
		case MODE_LABEL:
			return label.getText();
		case MODE_COMBO:
			return combo.getText();
		}
		
		return "";
	}
	
	public int getLength() {
		switch(currentMode) {
		case MODE_LABEL:
			return label.getLength();
		case MODE_COMBO:
			return combo.getLength();
		}
		return 0;
	}
	
	/**
	 * Registrations are ignored so that extensions come from the label or combo for the current
	 * mode.
	 */
	public void addExtensionProvider(String extensionName, Object provider) {
	}

	/**
	 * ChangeProcessor is the only extension held here; all others follow the current mode.
	 */
	public Object getExtensionProvider(String extensionName) {
		if("ChangeProcessor".equals(extensionName)) {
			return super.getExtensionProvider(extensionName);
		}
		switch(currentMode) {
		case MODE_LABEL:
			return label.getExtensionProvider(extensionName);
		case MODE_COMBO:
			return combo.getExtensionProvider(extensionName);
		}
		return null;
	}

	/**
	 * Ignored for the same reason as addExtensionProvider; the base constructor's calls also do
	 * nothing.
	 */
	public void setSupportsExtension(String extensionName, boolean supports) {
	}

	public boolean supportsExtension(String extensionName) {
		if("ChangeProcessor".equals(extensionName)) {
			return true;
		}

		switch(currentMode) {
		case MODE_LABEL:
			return label.supportsExtension(extensionName);
		case MODE_COMBO:
			return combo.supportsExtension(extensionName);
		}
		return false;		
	}

	public Control getControl(ISourceViewer viewer) {
		if(sViewer == null) {
			sViewer = viewer;
		}
		
		Control control = combo.getControl(viewer);	
		
		
		return control;
	}

	public void focusGained(FocusEvent e) {
	}

	/**
	 * The combo puts in data the arrow key that left it (true for the right arrow), or null.
	 */
	public void focusLost(FocusEvent e) {
		// Left by a click in the text, the caret stays where the click puts it, and the label
		// comes back only after that: the combo's line is taller than the label's, so a label put
		// back at once would move the text away from under the click.
		if(e.data == null && sViewer != null && e.display.getCursorControl() == sViewer.getTextWidget()) {
			e.display.asyncExec(new Runnable() {
				public void run() {
					currentMode = MODE_LABEL;
					EventGenerator.getInstance().fireEvent(modelElement, IModelChangeListener.OBJECT_FOLDED_STATE_CHANGED);
				}
			});
			return;
		}
		currentMode = MODE_LABEL;
		EventGenerator.getInstance().fireEvent(modelElement, IModelChangeListener.OBJECT_FOLDED_STATE_CHANGED);
		
		Boolean right = (Boolean)(e.data);
		
		// Moving right puts the selection at getLength()+1, measured in label mode; moving left
		// puts it at -1, before the widget. Left otherwise (as by a click on another part of the
		// workbench), the caret stays, as it does for a click elsewhere.
		if(right != null && sViewer instanceof CyvaRiaSourceViewer) {
			((CyvaRiaSourceViewer)sViewer).modifySelection(new SelectionCommand(modelElement, SelectionCommand.RELATIVE_TO_OBJECT, right ? getLength()+1 : -1));
		}
	}

	public void setText(String text) {
	}
}
