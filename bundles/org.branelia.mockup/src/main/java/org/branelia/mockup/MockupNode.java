package org.branelia.mockup;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.branelia.model.project.UCProject;

public class MockupNode implements IMockupNode {
	private IFolder mockupFolder;

	public String getNodeName() {
		return MOCK_UP_FOLDER_NAME;
	}
	
	public void setMockupFolder(IFolder folder) {
		mockupFolder = folder;
	}
	
	public IFolder getMockupFolder() {
		return mockupFolder;
	}
	
	public UCProject getUCProject() {
		// Throws NullPointerException if no folder was set yet; the result is null when the
		// project does not adapt to UCProject.
		return mockupFolder.getProject().getAdapter(UCProject.class);
	}

	/**
	 * Nodes of the same MockUp folder are equal, so the viewer finds a node made anew by the content provider.
	 */
	public boolean equals(Object obj) {
		return obj instanceof MockupNode && mockupFolder != null && mockupFolder.equals(((MockupNode) obj).mockupFolder);
	}

	public int hashCode() {
		return mockupFolder == null ? 0 : mockupFolder.hashCode();
	}

	/**
	 * Only IProject is supported; any other adapter type returns null. Fails if the mockup folder
	 * has not been set.
	 */
	public Object getAdapter(Class adapter) {
		if (adapter.equals(IProject.class))
			return getMockupFolder().getProject();
		else
			return null;
	}
}
