package org.branelia.model.project;

import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.branelia.model.project.impl.UCProjectImpl;

/**
 * Static entry point that creates a new workspace project with the UC nature and its storage.
 */
public class ProjectFactory {
	
	public static UCProject createUCProject(String name) throws CoreException, IOException {
		return UCProjectImpl.createUCProject(name);
	}

	/** A UC project at the given location; null is the default location in the workspace. */
	public static UCProject createUCProject(String name, java.net.URI location) throws CoreException, IOException {
		return UCProjectImpl.createUCProject(name, location);
	}
	
}
