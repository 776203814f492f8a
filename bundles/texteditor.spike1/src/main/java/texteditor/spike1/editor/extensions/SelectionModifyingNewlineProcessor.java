/*
 * Newline processor base that stores a SelectionCommand given by setSelectionCommand and hands it
 * back from getNewSelection, null before.
 */
package texteditor.spike1.editor.extensions;

public abstract class SelectionModifyingNewlineProcessor implements ISelectionModifyingExtension, INewlineProcessor {
	private SelectionCommand fCommand;
	
	public void setSelectionCommand(SelectionCommand command){
		fCommand = command;
	}
	
	public SelectionCommand getNewSelection(){
		return fCommand;
	}
	
}
