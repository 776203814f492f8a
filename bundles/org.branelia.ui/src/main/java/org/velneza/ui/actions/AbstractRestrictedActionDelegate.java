package org.velneza.ui.actions;

import java.util.Set;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.User;
import org.branelia.util.ResourceUtils;

/**
 * Base for actions that are enabled only when the project of the selection has a logged-in user
 * holding the required permissions. Subclasses supply the permission sets and the action body.
 */
public abstract class AbstractRestrictedActionDelegate implements IObjectActionDelegate {

	// the current selection
	protected IStructuredSelection selection = null;
	// the selected project for the current selection
	protected UCProject project = null;
	// the active workbench part
	protected IWorkbenchPart part = null;

	@Override
	public void run(IAction action) {
		runDelegate(action);
	}
	
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		part = targetPart;
	}

	protected abstract void runDelegate(IAction action);

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Enable first so the subclass hook can disable it; the permission check below can only
		// disable, never re-enable.
		action.setEnabled(true);
		if (selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection) selection;
			if (this.selection != null) {
				// Only the first element decides the project, even for a multi-element selection.
				project = getProjectForSelectedObject(this.selection.getFirstElement());
			}
		}
		// Runs for every selection, including non-structured ones, after the project has been
		// resolved.
		selectionChangedDelegate(action, selection);
		if (!hasPermissions()) {
			action.setEnabled(false);
		}
	}

	protected UCProject getProjectForSelectedObject(Object selectedObject) {
		return ResourceUtils.getUCProjectForObject(selectedObject);
	}

	protected abstract void selectionChangedDelegate(IAction action, ISelection selection);

	/**
	 * With no project or no logged-in user the result is always false. Any OR permission grants
	 * access at once; otherwise every AND permission must be present.
	 */
	private boolean hasPermissions() {
		Set<String> requiredOR = getORRequiredPermissionsIds();
		Set<String> requiredAND = getANDRequiredPermissionsIds();
		if (project != null) {
			User loggedUser = project.getCurrentUser();
			if (loggedUser != null) {
				if (requiredOR != null) {
					for (String permissionId : requiredOR) {
						if (loggedUser.hasPermissionWithId(permissionId)) {
							return true;
						}
					}
				}
				if (requiredAND != null) {
					for (String permissionId : requiredAND) {
						if (!loggedUser.hasPermissionWithId(permissionId)) {
							return false;
						}
					}
					// An empty AND set also lands here and grants access.
					return true;
				} else if (requiredAND == null && requiredOR == null) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @return a set containing the list of permissions IDs which must be present in the user in order to ENABLE the
	 *         action. If at least one permission is present, the action is enabled. If the returned set is null, no
	 *         permission is needed.
	 */
	protected abstract Set<String> getORRequiredPermissionsIds();

	/**
	 * @return a set containing the list of permissions IDs which must be present in the user in order to ENABLE the
	 *         action. If all permissions are present, the action is enabled. If the returned set is null, no
	 *         permission is needed.
	 */
	protected abstract Set<String> getANDRequiredPermissionsIds();

}
