/*
 * Supplies content-assist proposals for the structured document. It maps the caret offset to the
 * element there, then walks up from that element to the first one whose widget actually provides a
 * ContentAssistantProvider, and asks that provider for proposals. Every path that cannot finish
 * returns null, and so do all the context-information hooks. This includes the case where the
 * processor was not built with a CyvaRiaSourceViewer.
 */
package texteditor.spike1.editor;

import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.jface.text.source.ISourceViewer;

import texteditor.spike1.editor.extensions.IContentAssistantProvider;
import texteditor.spike1.editor.widgets.IVisualComponent;
import texteditor.spike1.editor.widgets.IWidget;

/**
 * This is a content assistant processor for the
 * CyvaRia.
 * 
 *
 */
public class CyvaRiaContentAssistantProcessor implements
		IContentAssistProcessor {

	private CyvaRiaSourceViewer sourceViewer = null;

	/**
	 * Create a new CyvaRiaContentAssistantProcessor.
	 * @param viewer The CyvaRiaSourceViewer
	 */
	public CyvaRiaContentAssistantProcessor(ISourceViewer viewer) {
		if(viewer instanceof CyvaRiaSourceViewer) {
			sourceViewer = (CyvaRiaSourceViewer)viewer;
		}
	}

	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer,
			int offset) {
		if(sourceViewer != null) {
			StructuredDocument sDoc = (StructuredDocument)sourceViewer.getDocument();
			try {
				Object element =  sDoc.getElementAt(offset);
				if(element == null)
					return null;
				// The widget is looked up with the element's current folded state, so a folded
				// element may get a different widget than an expanded one.
				IWidget widget = sDoc.getStructureProvider().getWidget(element, sDoc.getFoldingService().getFoldedState(element));
				if(widget == null || !widget.supportsExtension("ContentAssistantProvider"))
					return null;
				// Keep the element under the caret, because the walk below reassigns element to an
				// ancestor.
				Object o = element;
				// Stops at the first element, starting with the caret element itself, whose widget
				// both supports the extension and returns a non-null provider. If no such ancestor
				// exists, the walk ends at null.
				while(element != null && !(sDoc.getWidget(element).supportsExtension("ContentAssistantProvider") && sDoc.getWidget(element).getExtensionProvider("ContentAssistantProvider") != null))
					element = sDoc.getParent(element);
				IContentAssistantProvider provider = null;
				if(element != null)
					provider = (IContentAssistantProvider)sDoc.getWidget(element).getExtensionProvider("ContentAssistantProvider");
				if(provider == null)
					return null;
				// The offset is relative to the providing ancestor, not the caret element: with
				// the ancestor at 100 and the caret at 112 the provider gets 12. The text comes
				// from the caret element's widget.
				return provider.getCompletionProposals(sDoc, o, ((IVisualComponent)widget).getText(), offset - sDoc.getElementOffset(element));
			}
			catch(Exception e) {
				// Any failure, such as a widget that is not an IVisualComponent, yields no
				// proposals instead of an error.
				return null;
			}
		}
		return null;
	}

	public IContextInformation[] computeContextInformation(ITextViewer viewer,
			int offset) {

		return null;
	}

	public char[] getCompletionProposalAutoActivationCharacters() {

		return null;
	}

	public char[] getContextInformationAutoActivationCharacters() {

		return null;
	}

	public IContextInformationValidator getContextInformationValidator() {

		return null;
	}

	public String getErrorMessage() {

		return null;
	}

}
