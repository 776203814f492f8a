/*
 * Handles deleting length chars at an offset within an element.
 */
package texteditor.spike1.editor.extensions;

import org.eclipse.jface.text.IDocument;

public interface IDeleteProcessor {
	
	public boolean process(IDocument doc, Object element, int elementOffset, int length);
	
}
