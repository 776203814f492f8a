/*
 * Wizard that edits an existing role through a single EditRolePage and writes the page's values
 * back into that role when Finish is pressed. The Security model comes from the project and gives
 * the page the roles it checks ids against and the permissions it lists.
 */
package org.branelia.ui.wizards;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.wizard.Wizard;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;

public class EditRoleWizard extends Wizard {

	private Security security = null;
	private UCProject project = null;
	private EditRolePage editRolePage;
	private Role role = null;

	public EditRoleWizard(UCProject project, Role role) {
		security = project.getSecurity();
		this.project = project;
		this.role = role;
		setWindowTitle(Messages.EditRoleWizard_editRole);
	}
	
	@Override
	public boolean performFinish() {
		
		TransactionalEditingDomain domain = project.getEMFStorage().getEditingDomain();
		
		// Running fillRole inside a RecordingCommand on the editing domain's command stack
		// performs the change in a write transaction and makes it one undoable step.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			
			@Override
			protected void doExecute() {
				editRolePage.fillRole(role);
			}
		});

		return true;
	}

	public void addPages() {
		editRolePage = new EditRolePage("Edit Role Page", security, role);
		addPage(editRolePage);
	}

}
