/*
 * Removes every User in the current selection from the project's security model after the user
 * confirms, and is enabled only for a logged-in user with the manage-users permission. The removal
 * runs as one RecordingCommand on the project's command stack, so all selected users go in a
 * single undoable change. Non-user elements in a mixed selection are skipped.
 */
package org.velneza.ui.actions;

import java.util.Set;
import java.util.TreeSet;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;

/**
 * Action delegate for remove user action.
 */
public class RemoveUserActionDelegate extends AbstractRestrictedActionDelegate {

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
			boolean confirmResult = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
					Messages.RemoveUserActionDelegate_removeUser, Messages.RemoveUserActionDelegate_questionRemoveUser);
			TransactionalEditingDomain domain = project.getEMFStorage().getEditingDomain();
			if (confirmResult) {
				domain.getCommandStack().execute(new RecordingCommand(domain) {
					protected void doExecute() {
						Security security = project.getSecurity();
						// Walks the whole selection, not only the first element the base class
						// used to find the project.
						for (Object selectedObject : selection.toList()) {
							if (selectedObject instanceof User) {
								// Unlinked from the other side first, so no reference to it is left to save.
								((User) selectedObject).getRoles().clear();
								security.getUsers().remove((User) selectedObject);
							}
						}
					}
				});
			}
		}
	}

	/**
	 * Nothing to track, because run reads the selection field directly.
	 */
	@Override
	protected void selectionChangedDelegate(IAction action, ISelection selection) {
	}

}
