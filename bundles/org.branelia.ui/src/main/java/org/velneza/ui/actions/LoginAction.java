/*
 * Shows the shared login dialog and, when the user confirms it, logs the entered name and password
 * in to the project's security model. The login runs inside a write transaction started on the
 * project's transactional editing domain and committed afterwards; an interrupted or rolled-back
 * transaction counts as a failed login. On success the login decorator is refreshed and a message
 * names the project and user id; otherwise an error asks to try again.
 */
package org.velneza.ui.actions;

import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.User;
import org.branelia.ui.Activator;
import org.branelia.ui.decorators.ProjectLoginUsersDecorator;
import org.branelia.ui.dialogs.LoginDialog;

/**
 * Login button action
 */
public class LoginAction extends Action {

	private UCProject project = null;
	// create dialog once only
	private static LoginDialog loginDialog = new LoginDialog(Activator.getActiveWorkbenchShell());

	public LoginAction(UCProject project) {
		super();
		this.project = project;
	}

	public void run() {
		if (loginDialog.open() == Window.OK) {
			// the logged user is model state: set it inside a write transaction of the project's domain
			boolean result;
			try {
				// The false argument opens a read-write transaction with no options; commit ends
				// it so the change made by loginUser is kept.
				InternalTransaction transaction = ((InternalTransactionalEditingDomain) project.getEMFStorage().getEditingDomain()).startTransaction(false, null);
				result = project.getSecurity().loginUser(loginDialog.getUserName(), loginDialog.getPassword());
				transaction.commit();
			} catch (InterruptedException | RollbackException e) {
				result = false;
			}
			if (result) {
				User user = project.getCurrentUser();
				// Refreshed only when a decorator instance is registered.
				if (ProjectLoginUsersDecorator.getDecorator() != null) {
					ProjectLoginUsersDecorator.getDecorator().refresh();
				}
				MessageDialog.openInformation(Activator.getActiveWorkbenchShell(), Messages.LoginAction_loginSuccessful,
						Messages.LoginAction_loggedInInfo + project.getIProject().getName() + Messages.LoginAction_as
								+ user.getId() + Messages.LoginAction_exclamation);
			} else {
				MessageDialog.openError(Activator.getActiveWorkbenchShell(), Messages.LoginAction_loginFailed,
						Messages.LoginAction_loginFailedRepeatPlease);
			}
		}
		super.run();
	}

}
