package texteditor.spike1.editor.extensions;

import org.eclipse.jface.text.IDocument;

/**
 * offset is the offset within the element, length the length of the replaced text.
 */
public interface IChangeProcessor {
	
	public void process(IDocument doc, Object parent, String text, int offset, int length);
	
	public boolean canModify(IDocument doc, Object parent, String text, int offset, int length);
}
