/*
 * Returns the token-and-region pairs for an element of an IDocument.
 */
package texteditor.spike1.editor.extensions;

import java.util.List;

import org.eclipse.jface.text.IDocument;

public interface IFontProvider {
	
	public List<RegionInfo> getTokens(IDocument doc, Object parent);
	
}
