/*
 * Shifts text left or right at an offset within an element.
 */
package texteditor.spike1.editor.extensions;

import org.eclipse.jface.text.IDocument;

public interface ITabProcessor {
	
	public boolean shiftLeft(IDocument doc, Object parent, int offset);
		
	public boolean shiftRight(IDocument doc, Object parent, int offset);

}
