/*
 * Adds one user account to an existing project: a single edit page collects the data, and on
 * finish a new User is built from it and appended to the project's Security users. The change runs
 * as a recording command on the project's transactional editing domain.
 */
package org.branelia.ui.wizards;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.wizard.Wizard;
import org.branelia.model.Factory;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;

/**
 * The class representing a wizard to add a new user account to the model
 *
 */
public class NewUserWizard extends Wizard {

	private EditUserAccountPage newAccountPage;

	private Security security = null;

	private UCProject project = null;

	public NewUserWizard(UCProject project)
	{
		super();

		this.security = project.getSecurity();
		this.project = project;

		setWindowTitle(Messages.NewUserWizard_newUserAccount);
	}

	@Override
	public boolean performFinish()
	{
		TransactionalEditingDomain domain = project.getEMFStorage().getEditingDomain();
		// The model change must run through the command stack so that it executes inside a write
		// transaction on the domain.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			
			@Override
			protected void doExecute() {

	            User user = Factory.eINSTANCE.createUser();
	            // fillUser leaves the id alone, so it is set here from the page's id field.
	            user.setId(newAccountPage.getUserId());
	            newAccountPage.fillUser(user);		
				security.getUsers().add(user);
				
			}
			
		});

		// Finish always closes the wizard; no save is requested here.
		return true;
	}

	@Override
	public void addPages()
	{	
		newAccountPage = new EditUserAccountPage("New User Account", project, null);
		addPage(newAccountPage);
	}
}
