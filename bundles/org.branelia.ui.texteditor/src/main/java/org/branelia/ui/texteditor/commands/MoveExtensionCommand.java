package org.branelia.ui.texteditor.commands;

import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Step;

/**
 * This command moves an extension to a list of new steps by:
 * First attaching it to each new step that it does not extend yet and then
 * detaching it from the current steps that are not in the new selection.
 *
 */
public final class MoveExtensionCommand extends RecordingCommand {

	private Extension extension;
	private Object[] newSelection;
	private List<Step> currentSelection;

	public MoveExtensionCommand(TransactionalEditingDomain domain,
			Extension extension, Object[] newSelection, List<Step> currentSelection) {
		super(domain);
		
		this.extension = extension;
		this.newSelection = newSelection;
		this.currentSelection = currentSelection;
	}

	@Override
	protected void doExecute() {
		// Any failure is printed and swallowed, so changes made before it stay in the recorded
		// command.
		try {
			// The extension needs to be moved to each of the elements in the new selection.
			for (Object object : newSelection) {
				// Every element of the new selection must be a Step, or the cast fails.
				Step newStep = (Step) object;

				if (! this.currentSelection.contains(newStep)) {
					newStep.getExtensions().add(extension);
					extension.getExtendedSteps().add(newStep);
				} else {
					// The current selection list passed in is changed here; after the loop it
					// holds only steps missing from the new selection.
					this.currentSelection.remove(newStep);
				}
			}
		
		 	// These are the steps we need to remove
			for (Step obsolete : currentSelection) {
				// Both sides of the link are removed to keep the step and extension references
				// consistent.
				extension.getExtendedSteps().remove(obsolete);
			 	obsolete.getExtensions().remove(extension);
		 	}
		 } catch (Exception e) { e.printStackTrace(); }
	}
}
