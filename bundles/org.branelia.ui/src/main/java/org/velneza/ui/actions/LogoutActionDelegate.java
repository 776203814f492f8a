/*
 * Logs the current user out of the project remembered from the selection, and is enabled only when
 * the first selected element belongs to a project with a logged-in user. The logout clears the
 * user inside a read-write transaction started on the project's editing domain; if that is
 * interrupted or rolled back, run returns with no refresh or message. Otherwise the login
 * decorator is refreshed and a confirmation is shown.
 */
package org.velneza.ui.actions;

import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;
import org.branelia.model.project.UCProject;
import org.branelia.ui.Activator;
import org.branelia.ui.decorators.ProjectLoginUsersDecorator;
import org.branelia.util.ResourceUtils;

/**
 * Logout action delegate
 */
public class LogoutActionDelegate implements IActionDelegate {

	/**
	 * Set only when the action is enabled; an earlier value stays when a later selection disables
	 * the action.
	 */
	private UCProject project = null;

	@Override
	public void run(IAction action) {
		// project is non-null here because the action is enabled only after it has been set.
		// the logged user is model state: clear it inside a write transaction of the project's domain
		try {
			InternalTransaction transaction = ((InternalTransactionalEditingDomain) project.getEMFStorage().getEditingDomain()).startTransaction(false, null);
			project.getSecurity().logoutUser();
			transaction.commit();
		} catch (InterruptedException | RollbackException e) {
			return;
		}
		if (ProjectLoginUsersDecorator.getDecorator() != null) {
			ProjectLoginUsersDecorator.getDecorator().refresh();
		}
		MessageDialog.openInformation(Activator.getActiveWorkbenchShell(), Messages.LogoutActionDelegate_logoutSuccessful,
				Messages.LogoutActionDelegate_logoutSuccesfulInfo);
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		action.setEnabled(false);
		IStructuredSelection structSelection = (IStructuredSelection) selection;
		Object selectedObject = structSelection.getFirstElement();
		// instanceof Object only rules out null, so an empty selection keeps the action disabled.
		if (selectedObject instanceof Object) {
			UCProject project = ResourceUtils.getUCProjectForObject(selectedObject);
			if (project != null && project.getCurrentUser() != null) {
				this.project = project;
				action.setEnabled(true);
			} else {
				action.setEnabled(false);
			}
		}
	}

}
