/*
 * Creation action for a business object: its command asks the model factory for one in the
 * selected module and records it so it is opened.
 */
package org.branelia.ui.navigator.actions;

import org.eclipse.emf.transaction.RecordingCommand;
import org.branelia.model.Factory;

public class CreateNewBusinessObject extends AbstractCreateAction {
	@Override
	protected RecordingCommand prepareCommand() {
		RecordingCommand command = new AddNewCommand() {
			
			@Override
			protected void doExecute() {
				createdObject = Factory.eINSTANCE.createBusinessObject(module);
			}
		};
		return command;
	}

}
