/*
 * Lets an extension supply a SelectionCommand that describes a new selection.
 */
package texteditor.spike1.editor.extensions;

public interface ISelectionModifyingExtension {
	
	public SelectionCommand getNewSelection();
	
}
