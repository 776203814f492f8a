/*
 * Wizard that adds a role to the project's Security. Its EditRolePage gets no role, so the page
 * starts empty with the add-role title, and Finish builds the new role from the page.
 */
package org.branelia.ui.wizards;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.wizard.Wizard;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.branelia.model.user.UserFactory;

public class NewRoleWizard extends Wizard {

	private Security security = null;
	private UCProject project = null;
	private EditRolePage newRolePage;

	public NewRoleWizard(UCProject project) {
		security = project.getSecurity();
		this.project = project;
		setWindowTitle(Messages.NewRoleWizard_addNewRole);
	}
	
	@Override
	public boolean performFinish() {
		
		TransactionalEditingDomain domain = project.getEMFStorage().getEditingDomain();

		domain.getCommandStack().execute(new RecordingCommand(domain) {

				@Override
				protected void doExecute() {
					// Creating, filling and adding the role all happen in one RecordingCommand, so
					// the model changes only inside a write transaction and a single undo removes
					// the whole new role.
					Role role = UserFactory.eINSTANCE.createRole();
					newRolePage.fillRole(role);
					security.getRoles().add(role);
				}
			});

		return true;
	}

	public void addPages() {
		newRolePage = new EditRolePage("Edit Role Page", security, null);
		addPage(newRolePage);
	}

}
