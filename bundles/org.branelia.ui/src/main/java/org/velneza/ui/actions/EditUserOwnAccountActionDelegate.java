/*
 * Opens the user-editing wizard on the account currently logged in to the selected project. The
 * base class check still requires the manage-users permission, as for the other user actions.
 */
package org.velneza.ui.actions;

import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.branelia.model.user.User;
import org.branelia.ui.wizards.EditUserWizard;

/**
 * Delegate for the Edit current user action, which opens the EditUserWizard with the currently logged in user.
 */
public class EditUserOwnAccountActionDelegate extends AbstractRestrictedActionDelegate {

	private User user = null;

	@Override
	protected Set<String> getANDRequiredPermissionsIds() {
		return null;
	}

	@Override
	protected Set<String> getORRequiredPermissionsIds() {
		Set<String> permissions = new TreeSet<String>();
		permissions.add("org.branelia.permissions.manageUsers");
		return permissions;
	}

	@Override
	protected void runDelegate(IAction action) {
		if (project != null) {
			EditUserWizard wizard = new EditUserWizard(project, user);
			WizardDialog dialog = new WizardDialog(part.getSite().getShell(), wizard);
			dialog.create();
			dialog.open();
		}
	}

	@Override
	protected void selectionChangedDelegate(IAction action, ISelection selection) {
		// Re-read on every selection change because logging in or out changes the current user;
		// with no project the previous user is kept.
		if (project != null) {
			user = project.getCurrentUser();
		}
	}

}
