package org.branelia.mockup;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.branelia.model.project.UCProject;

/* Node linking the MockUp folder of a project with the UC project */
public interface IMockupNode extends IAdaptable {
	/**
	 * Name of the project folder the mockup is generated into; MockupGenerator resolves its
	 * destination folder with this same name.
	 */
	final static String MOCK_UP_FOLDER_NAME = "MockUp";

	public abstract String getNodeName();
	
	/**
	 * Set the MockUp folder
	 * @param folder mock up folder
	 */
	public abstract void setMockupFolder(IFolder folder);
	
	/**
	 * Get the MockUp folder
	 */
	public abstract IFolder getMockupFolder();
	
	/**
	 * Get the uc project
	 */
	public abstract UCProject getUCProject();
}
