/*
 * Wizard that edits one user account through EditUserAccountPage and, on Finish, copies the page's
 * values into that user.
 */
package org.branelia.ui.wizards;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.wizard.Wizard;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.User;

public class EditUserWizard extends Wizard {

	private UCProject project = null;
	private EditUserAccountPage editAccountPage;
	private User user = null;

	public EditUserWizard(UCProject project, User user) {
		this.project = project;
		this.user = user;
		setWindowTitle(Messages.EditUserWizard_editUserAccount);
	}

	@Override
	public boolean performFinish() {

		TransactionalEditingDomain domain = project.getEMFStorage()
				.getEditingDomain();

		// The copy runs inside a RecordingCommand on the project's editing domain, so it happens
		// in a write transaction and can be undone as one step; Finish then closes the wizard by
		// returning true.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				editAccountPage.fillUser(user);
			}
		});

		return true;
	}

	public void addPages() {
		editAccountPage = new EditUserAccountPage("Edit User Account", project, user);
		addPage(editAccountPage);
	}

}
