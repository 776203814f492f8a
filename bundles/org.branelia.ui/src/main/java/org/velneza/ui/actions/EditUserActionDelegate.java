/*
 * Opens the user-editing wizard for the user picked in the tree, enabled only for a logged-in user
 * holding the manage-users permission. selectionChangedDelegate remembers the first selected
 * element when it is a User, and runDelegate hands it with the project to the wizard.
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
 * Delegate for the Edit user action, which opens the EditUserWizard with the selected user object.
 */
public class EditUserActionDelegate extends AbstractRestrictedActionDelegate {

	/**
	 * Last User seen as first selected element; it is kept when a non-user is selected later and
	 * stays null until a User is selected.
	 */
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
		if (this.selection.getFirstElement() instanceof User) {
			user = (User) this.selection.getFirstElement();
		}
	}

}
