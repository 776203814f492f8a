package texteditor.spike1.editor.extensions;

import org.eclipse.jface.text.IDocument;

/**
 * element_offset is the offset within the parent element, offset within the document.
 */
public interface IChangeProcessor {
	
	public void process(IDocument doc, Object parent, String text, int offset, int element_offset);
	
	public boolean canModify(IDocument doc, Object parent, String text, int offset, int element_offset);
}
