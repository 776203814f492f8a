package org.branelia.ui.wizards;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;
import org.branelia.Activator;
import org.branelia.model.Factory;
import org.branelia.model.Project;
import org.branelia.model.project.ProjectFactory;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;
import org.branelia.notification.NotificationActivator;

/**
 * New UC Project wizard.
 */
public class NewUCProjectWizard extends BasicNewProjectResourceWizard {

	/**
	 * Page for new UC Workbench project page.
	 */
	private ExtendedNewProjectPage extendedNewProjectPage;


	/**
	 * Its user is given the administrator role in performFinish, on top of what the page fills in.
	 */
	private UserAccountPage administratorAccountPage;

	/**
	 * Page for entering the number of new users.
	 */
	private NewUserAccountsPage newUserAccountPage;

	/**
	 * User accounts pages to fill
	 */
	private List<PrivillegedUserAccountPage> userAccounts;
	private UCProject ucproject = null;

	public NewUCProjectWizard() {
		super();

		userAccounts = new LinkedList<PrivillegedUserAccountPage>();
	}

	/**
	 * Called when a user pressed "Finish" button in this wizard.
	 */
	@Override
	public boolean performFinish() {

		try {

			// Passes null as the location when the page asks for the default location.
			ucproject = ProjectFactory.createUCProject(extendedNewProjectPage.getProjectName(),
					extendedNewProjectPage.useDefaults() ? null : extendedNewProjectPage.getLocationURI());
			TransactionalEditingDomain domain = ucproject.getEMFStorage().getEditingDomain();
			// All model changes are recorded in one command, so they run in a single write
			// transaction of the new project's domain.
			domain.getCommandStack().execute(new RecordingCommand(domain) {
				
				@Override
				protected void doExecute() {
	
					try {
						Project project = ucproject.getProject();							
							extendedNewProjectPage.fillProject(project);
							
							User administrator = Factory.eINSTANCE.createUser();
							administrator.setId(administratorAccountPage.getUserId());
							administratorAccountPage.fillUser(administrator);
							
							Security security = ucproject.getSecurity();
							// Relies on a role with exactly this id existing in the new project's
							// security.
							Role administratorRole = security.getRoleById("org.branelia.Administrator");
							administrator.getRoles().add(administratorRole);
							security.getUsers().add(administrator);					
							
							//now the rest of the accounts
							for (int i = 0; i < newUserAccountPage.getNumberOfUsers(); i++) {
								
								// Only the first getNumberOfUsers() pages are used. Pages left
								// over from an earlier, larger count are skipped.
								PrivillegedUserAccountPage currentUserPage = userAccounts.get(i);
	
								User user = Factory.eINSTANCE.createUser();
								user.setId(currentUserPage.getUserId());
	
								currentUserPage.fillUser(user);
								currentUserPage.fillUserWithRoles(user, security);					
	
								security.getUsers().add(user);
							}
							
							//the users and roles assigned
	
							ucproject.getEMFStorage().saveAll();
						
					} catch (IOException e) {
						// An IOException from saveAll is caught inside the command, so it is
						// logged and shown and does not leave doExecute.
						IStatus status = new Status(IStatus.ERROR, "org.branelia.ui", e.getMessage(), e);
						Activator.log(status);
						
						MessageDialog.openError(NewUCProjectWizard.this.getShell(), Messages.NewUCProjectWizard_errorCreatingProject, e.getMessage());						
					}
					
				}
			});		

			// the model was saved inside the transaction, so its recorded changes are not unsaved ones
			NotificationActivator.getDefault().getNotificationService().clear(ucproject.getIProject());
			//now that the transaction is done, create the folders
			ucproject.createObligatoryFolders();
		} catch (CoreException e) {
			Activator.log(e.getStatus());

			// In case of error open a modal error dialog, and 
			// return true to close the wizard dialog
			MessageDialog.openError(this.getShell(), 
					Messages.NewUCProjectWizard_errorCreatingProject, 
					e.getMessage());
		} catch (IOException e) {
			IStatus status = new Status(IStatus.ERROR, "org.branelia.ui", e.getMessage(), e);
			Activator.log(status);
			
			MessageDialog.openError(this.getShell(), 
					Messages.NewUCProjectWizard_errorCreatingProject, 
					e.getMessage());
		}
		// Every path returns true, so the wizard closes even after an error.
		return true;
	}

	/**
	 * Adds pages to the wizard.
	 */
	@Override
	public void addPages() {
		//we will have to add pages:
		//user account pages are created dynamically, while keeping a reference
		//to the pages we have created


		//1)basic page for the project name
		extendedNewProjectPage = new ExtendedNewProjectPage("New Basic Requirements Project");		
		addPage(extendedNewProjectPage);

		//2)admin account page		
		administratorAccountPage = 
			new UserAccountPage("Administrator Account");
		addPage(administratorAccountPage);

		//3)new users page
		this.newUserAccountPage = 
			new NewUserAccountsPage("New users", this);
		addPage(newUserAccountPage);

		//4)dynamically as we might have various numbers of users, add the
		//user account pages

	}

	@Override
	public boolean canFinish() {
		boolean canFinish = true;

		// Only pages in use are checked, so spare pages from a larger earlier count do not block
		// finishing.
		for (int i=0; i<newUserAccountPage.getNumberOfUsers(); i++) {
			canFinish = canFinish && userAccounts.get(i).isPageComplete();
		}

		canFinish = canFinish 
		&& extendedNewProjectPage.isPageComplete()
		&& administratorAccountPage.isPageComplete()		
		&& newUserAccountPage.isPageComplete();

		return canFinish;
	}

	/**
	 * Creates missing user account pages and updates their positions.
	 * 
	 * @param newUsersCount number of new users
	 * @return the first user account page, or null if there are no new users
	 */
	public WizardPage setNewUsers(int newUsersCount) {
		int i = 0;

		// Pages are reused by position and never removed. A count of 3 after 5 renumbers pages 0
		// to 2 and leaves pages 3 and 4 added but unused.
		for(i=0; i<newUsersCount; i++) {

			//if we do not have this yet create it
			if (i > userAccounts.size()-1) {
				PrivillegedUserAccountPage userAccountpage = new PrivillegedUserAccountPage("New User", this);
				userAccounts.add(userAccountpage);				
				addPage(userAccountpage);
			}

			userAccounts.get(i).setUserPosition(i);
			userAccounts.get(i).setUserCount(newUsersCount);			
		}

		if (newUsersCount > 0) {
			return userAccounts.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Exact, case-sensitive comparison against the admin id and pages before position; for
	 * example, position 2 checks the admin and pages 0 and 1.
	 */
	public boolean checkUniqueUserId(String userId, int position) {		
		boolean result = true;

		//check if it is not the admin id
		if (administratorAccountPage.getUserId().equals(userId)) {
			result = false;
		}

		//check if it is not equal to any of the other user ids
		for (int i=0; i<position; i++) {
				result = result && !userAccounts.get(i).getUserId().equals(userId);				
		}

		return result;		
	}

	/**
	 * Sets default image for wizard.
	 */
	@Override
	protected void initializeDefaultPageImageDescriptor() {

		ImageDescriptor desc;

		desc = org.branelia.ui.Activator.getImageDescriptor("wizban/newucprj_wiz.gif");//$NON-NLS-1$

		setDefaultPageImageDescriptor(desc);
	}
}
