/*
 * Delete processor base that keeps a SelectionCommand from setSelectionCommand and returns it from
 * getNewSelection, null until set.
 */
package texteditor.spike1.editor.extensions;

public abstract class SelectionModifyingDeleteProcessor implements ISelectionModifyingExtension, IDeleteProcessor {
	private SelectionCommand fCommand;
	
	public void setSelectionCommand(SelectionCommand command){
		fCommand = command;
	}
	
	public SelectionCommand getNewSelection(){
		return fCommand;
	}
}
