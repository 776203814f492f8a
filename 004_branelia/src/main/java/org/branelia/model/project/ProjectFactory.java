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
	
}
