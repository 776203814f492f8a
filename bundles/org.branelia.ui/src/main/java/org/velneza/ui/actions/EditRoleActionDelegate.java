/*
 * Opens the role-editing wizard for the role picked in the tree, enabled only for a logged-in user
 * holding the manage-users permission. selectionChangedDelegate remembers the first selected
 * element when it is a Role, and runDelegate hands it with the project to the wizard.
 */
package org.velneza.ui.actions;

import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.branelia.model.user.Role;
import org.branelia.ui.wizards.EditRoleWizard;

/**
 * Action delegate for the Edit role action.
 */
public class EditRoleActionDelegate extends AbstractRestrictedActionDelegate {

	/**
	 * Last Role seen as first selected element; it is kept when a non-role is selected later, and
	 * while it is null run does nothing.
	 */
	private Role role = null;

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
		if (project != null && role != null) {
			EditRoleWizard wizard = new EditRoleWizard(project, role);
			WizardDialog dialog = new WizardDialog(part.getSite().getShell(), wizard);
			dialog.create();
			dialog.open();
		}
	}

	@Override
	protected void selectionChangedDelegate(IAction action, ISelection selection) {
		if (this.selection.getFirstElement() instanceof Role) {
			role = (Role) this.selection.getFirstElement();
		}
	}

}
