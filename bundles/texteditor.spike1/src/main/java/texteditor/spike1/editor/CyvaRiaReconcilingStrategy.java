/*
 * Reconciling strategy for a CyvaRiaSourceViewer. Every reconcile entry point ends in
 * reconcile(DirtyRegion, IRegion), which currently only queues an empty runnable on the display
 * thread. setDocument keeps only StructuredDocument instances, and the progress monitor is
 * ignored.
 */
package texteditor.spike1.editor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.IReconcilingStrategyExtension;
import org.eclipse.swt.custom.StyledText;

/**
 * This is the reconciling strategy for the CyvaRia.
 * 
 *
 */
public class CyvaRiaReconcilingStrategy implements
		IReconcilingStrategy, IReconcilingStrategyExtension {
	
	protected StructuredDocument doc;
	protected CyvaRiaSourceViewer sViewer = null;
	protected StyledText textWidget;
	
	/**
	 * Create a new CyvaRiaReconcilingStrategy.
	 * @param viewer The CyvaRiaSourceViewer.
	 */
	public CyvaRiaReconcilingStrategy(CyvaRiaSourceViewer viewer) {
		this.sViewer = viewer;
		// The text widget is captured once. With a null viewer it stays null and reconcile does
		// nothing.
		if(sViewer != null)
			textWidget = sViewer.getTextWidget();
	}
	
	public void reconcile(IRegion partition) {
		reconcile(null, partition);
	}

	public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
		// Widget.getDisplay throws on a disposed widget, so the disposal check must come first.
		if(sViewer != null && textWidget != null && !textWidget.isDisposed()) {
			
			textWidget.getDisplay().asyncExec(
					new Runnable() {
						public void run() {
							// nothing is reconciled yet
						}
					}
				);
			
		}
	}

	public void setDocument(IDocument document) {
		// Other document types leave the previously stored document, initially null, unchanged.
		if(document instanceof StructuredDocument) {
			this.doc = (StructuredDocument)document;
		}
	}

	public void initialReconcile() {
		// The initial pass has neither a dirty region nor a subregion, so both are null.
		reconcile(null, null);
	}

	public void setProgressMonitor(IProgressMonitor monitor) {

	}

}
