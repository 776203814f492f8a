/*
 * Creation action for a module: its command asks the model factory to create a module for the
 * selected module and records it so it is opened.
 */
package org.branelia.ui.navigator.actions;

import org.eclipse.emf.transaction.RecordingCommand;
import org.branelia.model.Factory;

public class CreateNewModule extends AbstractCreateAction {
	
	@Override
	protected RecordingCommand prepareCommand() {
		RecordingCommand command = new AddNewCommand() {
			@Override
			protected void doExecute() {
				createdObject = Factory.eINSTANCE.createModule(module);
			}
		};
		return command;
	}

}
