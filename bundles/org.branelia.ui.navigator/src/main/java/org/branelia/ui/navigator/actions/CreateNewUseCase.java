/*
 * Creation action for a use case: its command asks the model factory for a new use case in the
 * selected module and records it so it is opened.
 */
package org.branelia.ui.navigator.actions;

import org.eclipse.emf.transaction.RecordingCommand;
import org.branelia.model.Factory;
import org.branelia.model.project.UCProject;
import org.branelia.util.ResourceUtils;

public class CreateNewUseCase extends AbstractCreateAction {

	@Override
	protected RecordingCommand prepareCommand() {
		RecordingCommand command = new AddNewCommand() {
			
			@Override
			protected void doExecute() {
				UCProject project = ResourceUtils.getUCProjectForEObject(module);
				// The use case gets the user level from the requirement specification of the
				// module's project.
				createdObject = Factory.eINSTANCE.createUseCase(module, project.getProject().getRequirementSpecification().getUserLevel());
			}
		};
		return command;
	}

}
