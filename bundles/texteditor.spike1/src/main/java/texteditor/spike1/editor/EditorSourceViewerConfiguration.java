/*
 * Wires coloring, content assist and annotation hovers into the source viewer. Presentation uses
 * one CustomDamageRepairer wrapped around a CustomFontImageTokenScanner for the default content
 * type, and content assist uses a single processor. No reconciler or undo manager is supplied.
 */
package texteditor.spike1.editor;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IUndoManager;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.reconciler.MonoReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.DefaultAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

public class EditorSourceViewerConfiguration extends SourceViewerConfiguration {

	public IPresentationReconciler getPresentationReconciler(
			ISourceViewer sourceViewer) {
		PresentationReconciler reconciler = new PresentationReconciler();
		// The same object serves as damager and repairer, so damage and repair both work from the
		// same scanner tokens.
		DefaultDamagerRepairer ddr = new CustomDamageRepairer(
				new CustomFontImageTokenScanner(sourceViewer));
		reconciler.setDamager(ddr, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(ddr, IDocument.DEFAULT_CONTENT_TYPE);
		return reconciler;
	}

	public IReconciler getReconciler(ISourceViewer sourceViewer) {
		// Both branches return null, so the viewer runs without a reconciler.
		if (sourceViewer instanceof CyvaRiaSourceViewer) {
			CyvaRiaSourceViewer sViewer = (CyvaRiaSourceViewer) sourceViewer;
			MonoReconciler reconciler = new MonoReconciler(
					new CyvaRiaReconcilingStrategy(sViewer), false);
			reconciler.setDelay(0);
			return null;
		} else {
			return null;
		}
	}

	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
		ContentAssistant assistant = new ContentAssistant();
		assistant.setContentAssistProcessor(
				new CyvaRiaContentAssistantProcessor(sourceViewer),
				IDocument.DEFAULT_CONTENT_TYPE);
		// Proposals pop up on their own after 500 ms, and a single proposal is inserted without
		// showing the list.
		assistant.enableAutoActivation(true);
		assistant.setAutoActivationDelay(500);
		assistant.setProposalPopupOrientation(21);
		assistant.setContextInformationPopupOrientation(21);
		assistant.enableAutoInsert(true);
		return assistant;
	}
	
	public IUndoManager getUndoManager(ISourceViewer sourceViewer)
	{
		// Returning null leaves the viewer without an undo manager from this configuration.
		return null;
	}
	
	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		return new DefaultAnnotationHover();
	}

}
