/*
 * Maps each foldable element of a StructuredDocument, used as the key, to its FoldedState.
 */
package texteditor.spike1.editor.abstractionlayer;

import java.util.HashMap;

import texteditor.spike1.editor.FoldedState;
import texteditor.spike1.editor.StructuredDocument;

public interface IFoldingProvider {
	public HashMap<Object, FoldedState> getFoldableElements(StructuredDocument doc);
}
