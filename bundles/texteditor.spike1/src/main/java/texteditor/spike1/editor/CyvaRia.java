package texteditor.spike1.editor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.texteditor.AbstractDecoratedTextEditor;
import org.eclipse.ui.texteditor.AbstractTextEditor;
import org.eclipse.ui.texteditor.ContentAssistAction;

import texteditor.spike1.notification.EventGenerator;
import texteditor.spike1.notification.IModelChangeListener;

/**
 * This is the abstract class for getting a new structured editor
 * going.  It houses all of the common code elements necessary for
 * creating and maintaining a text editor that utilizes this structure.
 * 
 *
 */
public abstract class CyvaRia extends AbstractDecoratedTextEditor implements IModelChangeListener, IFoldingListener, IRedrawAccess {

	/**
	 * The folding support we will use.
	 */
	protected FoldingSupport foldingSupport;
	
	/**
	 * The top pixel in the editor
	 */
	private int toppixel;
	
	

	public CyvaRia() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.texteditor.AbstractTextEditor#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		// The configuration has to be set before super.init, which builds the editor from it.
		setSourceViewerConfiguration(createSourceViewerConfiguration());
		// Custom carets are turned off because this class shows and hides the widget caret itself.
		getPreferenceStore().setValue(AbstractTextEditor.PREFERENCE_USE_CUSTOM_CARETS, false);
		
		super.init(site, input);
		
		this.getSite().getWorkbenchWindow().getPartService().addPartListener(EventGenerator.getInstance());
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.texteditor.AbstractDecoratedTextEditor#createSourceViewer(org.eclipse.swt.widgets.Composite, org.eclipse.jface.text.source.IVerticalRuler, int)
	 */
	protected ISourceViewer createSourceViewer(Composite parent,
			IVerticalRuler ruler, int styles) {
		
		ISourceViewer viewer = new CyvaRiaSourceViewer(parent, ruler, getOverviewRuler(), isOverviewRulerVisible(), styles);
		getSourceViewerDecorationSupport(viewer);
		
		// Folding support needs the concrete viewer, so it is installed here, where that viewer is
		// created.
		foldingSupport = new FoldingSupport((CyvaRiaSourceViewer)viewer, getAnnotationAccess(), getSharedColors());
		foldingSupport.install();
		
		return viewer;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.texteditor.AbstractTextEditor#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		
		CyvaRiaSourceViewer viewer = (CyvaRiaSourceViewer)getSourceViewer();
		// With this registration the document can reach the redraw and cursor visibility methods.
		if (viewer.getDocument() instanceof StructuredDocument){
			((StructuredDocument)viewer.getDocument()).setRedrawAccess(this);
		}
		viewer.addFoldingListener(this);
		viewer.doOperation(CyvaRiaSourceViewer.TOGGLE);
		//Hide the cursor if the viewer isn't editable...
		if(!viewer.handleCursorPositionChange(false))
			viewer.getTextWidget().getCaret().setVisible(false);
	}

	/* (non-Javadoc)
	 * @see texteditor.spike1.notification.IModelChangeListener#handleModelChangedEvent(java.lang.Object, int)
	 */
	public void handleModelChangedEvent(final Object src, int event) {
		
		if (getSourceViewer().getDocument() instanceof StructuredDocument) {
			// Only the low three bits are the event type, and type 3 is handled specially in what
			// follows.
			int eType = event & EVENT_TYPE_MASK;
			final StructuredDocument sDoc = (StructuredDocument)getSourceViewer().getDocument();
			try {
				// The document lock is held for the whole update, so the deferred selection change
				// cannot run during it.
				synchronized(sDoc.getLock()) {
					//apply any pending selection and show the cursor again once the change is through
					if (eType != OBJECT_FOLDED_STATE_CHANGED)
						getSite().getWorkbenchWindow().getWorkbench().getDisplay().asyncExec(new Runnable() {
							public void run() {
								synchronized(sDoc.getLock()) {
									if(sDoc.selCommand != null) {
										((CyvaRiaSourceViewer)getSourceViewer()).modifySelection(sDoc.selCommand);
										sDoc.selCommand = null;
									}
									// The runnable runs later, so the viewer or its widget may
									// already be gone and is checked first.
									if(getSourceViewer() != null && !getSourceViewer().getTextWidget().isDisposed() && getSourceViewer().getTextWidget().getCaret() != null && ((CyvaRiaSourceViewer)getSourceViewer()).handleCursorPositionChange(false))
										getSourceViewer().getTextWidget().getCaret().setVisible(true);
								}
							}
						});
					
					//turn off redraw
					setRedraw(false, eType);
					// Redraw is off before the document applies the change, so all the updates are
					// painted together.
					sDoc.handleModelChangedEvent(src,event);
					//pass off the change to the viewer - this will allow annotations to update.
				
				}
			}finally {
				// This runs in finally, so annotations are updated and redraw comes back on even
				// when the change throws.
				sDoc.getFoldingService().updateAnnotations(true);
				// Moving type 3 up to 4 keeps the caret hidden when the cursor position is not
				// editable.
				if (eType == OBJECT_FOLDED_STATE_CHANGED && !((CyvaRiaSourceViewer)getSourceViewer()).handleCursorPositionChange(false))
						eType+=1;
					setRedraw(true, eType);
			}
		}
	}

	/* (non-Javadoc)
	 * @see texteditor.spike1.editor.IFoldingListener#foldingDisabled()
	 */
	public void foldingDisabled() {
		if (getSourceViewer() instanceof CyvaRiaSourceViewer) {
			CyvaRiaSourceViewer viewer = 
				(CyvaRiaSourceViewer)getSourceViewer();
			FoldingService service = 
				((StructuredDocument)viewer.getDocument()).getFoldingService();
			service.setAnnotationModel(null);
		}
	}

	
	/* (non-Javadoc)
	 * @see texteditor.spike1.editor.IFoldingListener#foldingEnabled()
	 */
	public void foldingEnabled() {
		if (getSourceViewer() instanceof CyvaRiaSourceViewer) {
			CyvaRiaSourceViewer viewer = 
				(CyvaRiaSourceViewer)getSourceViewer();
			FoldingService service = 
				((StructuredDocument)viewer.getDocument()).getFoldingService();
			service.setAnnotationModel(viewer.getFoldingAnnotationModel());
			service.createAnnotations();
		}
	}
	
	/**
	 * Utility method used to turn all redraw on and off so that we get all updates in 
	 * one fell-swoop...
	 * @param state
	 */
	public void setRedraw(final boolean state, final int eventType) {
		Display display = Display.getCurrent();
		// A thread without a display returns here, so no redraw state is changed from such a
		// thread.
		if (display == null)
			return;
		
		display.syncExec(new Runnable() {
			public void run() {
				if (state == false) {
					getSourceViewer().getTextWidget().getCaret().setVisible(false);
					getSourceViewer().getTextWidget().setRedraw(state);
					// The scroll position is saved while redraw is off and restored below, so the
					// view does not jump after the change.
					toppixel = getSourceViewer().getTextWidget().getTopPixel();
				}
				else {
					// The top pixel must be restored before redraw is turned back on, otherwise
					// the wrong position shows for a moment.
					getSourceViewer().getTextWidget().setTopPixel(toppixel);
					getSourceViewer().getTextWidget().setRedraw(state);
					if (eventType == OBJECT_FOLDED_STATE_CHANGED){
						getSourceViewer().getTextWidget().getCaret().setVisible(true);
					}
				}
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.texteditor.AbstractTextEditor#createActions()
	 */
	protected void createActions() {
		super.createActions();
		// The key prefix has to match the ContentAssistProposal_ keys in the message bundle.
		Action action  = new ContentAssistAction(CyvaRiaMessages.getResourceBundle(), "ContentAssistProposal.", this); //$NON-NLS-1$
		action.setActionDefinitionId("org.eclipse.ui.edit.text.contentAssist.proposals"); //$NON-NLS-1$
		setAction("ContentAssistProposal", action); //$NON-NLS-1$
		// As a state dependent action, content assist is updated whenever the editor state
		// changes.
		markAsStateDependentAction("ContentAssistProposal", true); //$NON-NLS-1$
	}
	
	/* (non-Javadoc)
	 * @see texteditor.spike1.editor.IRedrawAccess#setCursorVisible(boolean)
	 */
	public void setCursorVisible(boolean state) {
		getSourceViewer().getTextWidget().getCaret().setVisible(state);
	}
	
	/**
	 * Creates the source viewer configuration to be used by this editor.  Subclasses may
	 * override this in order to provide the appropriate Reconciler, Hover support,
	 * content assist etc.
	 */
	protected SourceViewerConfiguration createSourceViewerConfiguration() {
		return new EditorSourceViewerConfiguration();
	}

}
