/*
 * Gives access to a UC project's workspace project, EMF storage, Project model root, security,
 * folders and logged-in user.
 */
package org.branelia.model.project;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.branelia.model.Project;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;

public interface UCProject {

	EMFStorage getEMFStorage();
	IProject getIProject();
	Project getProject();
	Security getSecurity();

	IFolder getFolder(String name);

	void createObligatoryFolders();

	User getCurrentUser();



}
