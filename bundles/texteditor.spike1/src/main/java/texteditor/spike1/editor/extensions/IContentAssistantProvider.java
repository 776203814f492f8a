/*
 * Returns completion proposals for an element of a StructuredDocument, given its content and an
 * offset.
 */
package texteditor.spike1.editor.extensions;

import org.eclipse.jface.text.contentassist.ICompletionProposal;

import texteditor.spike1.editor.StructuredDocument;

public interface IContentAssistantProvider {
	public ICompletionProposal[] getCompletionProposals(StructuredDocument doc, Object element, String content, int offset);
}
