/*
 * Tab processor base holding one SelectionCommand: setSelectionCommand stores it, getNewSelection
 * returns it, null until set.
 */
package texteditor.spike1.editor.extensions;

public abstract class SelectionModifyingTabProcessor implements ISelectionModifyingExtension, ITabProcessor {
	private SelectionCommand fCommand;

	public void setSelectionCommand(SelectionCommand command){
		fCommand = command;
	}
	
	public SelectionCommand getNewSelection(){
		return fCommand;
	}
	
}
