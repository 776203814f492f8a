/*
 * Opens the new-role wizard for the project of the selected tree node, and is enabled only when
 * that project's logged-in user holds the manage-users permission. On each selection change the
 * base class resolves the project through getProjectForSelectedObject, then calls
 * selectionChangedDelegate, then runs its permission check, which can only disable the action.
 */
package org.velneza.ui.actions;

import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.Security;
import org.branelia.ui.views.providers.VirtualSecurityWrapper;
import org.branelia.ui.wizards.NewRoleWizard;
import org.branelia.util.ResourceUtils;

/**
 * Delegate for the Add new role action, which opens the NewRoleWizard.
 */
public class AddRoleActionDelegate extends AbstractRestrictedActionDelegate {

	@Override
	protected Set<String> getANDRequiredPermissionsIds() {
		return null;
	}

	@Override
	protected Set<String> getORRequiredPermissionsIds() {
		// With no AND set, the base check passes only when the user holds this single ID; no
		// project or no logged-in user disables the action.
		Set<String> permissions = new TreeSet<String>();
		permissions.add("org.branelia.permissions.manageUsers");
		return permissions;
	}

	@Override
	protected void runDelegate(IAction action) {
		if (project != null) {
			NewRoleWizard wizard = new NewRoleWizard(project);
			WizardDialog dialog = new WizardDialog(part.getSite().getShell(), wizard);
			dialog.create();
			dialog.open();
		}
	}

	@Override
	protected void selectionChangedDelegate(IAction action, ISelection selection) {
		// The users folder node is refused here; the base class enabled the action just before
		// this call.
		if (this.selection.getFirstElement() instanceof VirtualSecurityWrapper
				&& ((VirtualSecurityWrapper) this.selection.getFirstElement()).getName().equals(
						VirtualSecurityWrapper.USERS)) {
			action.setEnabled(false);
		}
	}

	/**
	 * Folder wrapper nodes resolve their project through the Security object they wrap.
	 */
	protected UCProject getProjectForSelectedObject(Object selectedObject) {
		if (selectedObject instanceof VirtualSecurityWrapper) {
			Security security = ((VirtualSecurityWrapper) selectedObject).getSecurity();
			return ResourceUtils.getUCProjectForEObject(security);
		} else {
			return super.getProjectForSelectedObject(selectedObject);
		}
	}

}
