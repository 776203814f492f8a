/*
 * Enables login only when the first selected element belongs to a project with nobody logged in,
 * and remembers that project. Running it passes the project to a new LoginAction.
 */
package org.velneza.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;
import org.branelia.model.project.UCProject;
import org.branelia.util.ResourceUtils;

/**
 * Opens Login dialog.
 */
public class LoginActionDelegate implements IActionDelegate {

	private UCProject project = null;

	@Override
	public void run(IAction action) {
		// The passed action is replaced by a LoginAction bound to the remembered project.
		action = new LoginAction(project);
		action.run();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		action.setEnabled(false);
		IStructuredSelection structSelection = (IStructuredSelection) selection;
		Object selectedObject = structSelection.getFirstElement();
		// instanceof Object is false only for null, so an empty selection leaves the action
		// disabled.
		if (selectedObject instanceof Object) {
			UCProject project = ResourceUtils.getUCProjectForObject(selectedObject);
			if (project != null && project.getCurrentUser() == null) {
				this.project = project;
				action.setEnabled(true);
			} else {
				action.setEnabled(false);
			}
		}
	}

}
