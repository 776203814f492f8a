/*
 * Handles a newline at an offset within an element of an IDocument.
 */
package texteditor.spike1.editor.extensions;

import org.eclipse.jface.text.IDocument;

public interface INewlineProcessor {
	
	public boolean process(IDocument doc, Object parent, int offset);
	
}
