/*
 * Adapts workspace projects to UCProject. An IProject yields the UC project held by its nature.
 * Any other object, a project without that nature, or a failure reading the nature, which is
 * logged, yields null.
 */
package org.branelia.impl;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdapterFactory;
import org.branelia.Activator;
import org.branelia.model.project.UCProject;
import org.branelia.nature.UCProjectNature;

public class AdapterFactory implements IAdapterFactory {
	
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if(adaptableObject instanceof IProject) {
			IProject project = (IProject)adaptableObject;
			try {
				UCProjectNature nature = UCProjectNature.getNature(project);
				if(nature == null) return null;
				return nature.getUCProject();
			} catch (CoreException e) {
				Activator.getDefault().getLog().log(e.getStatus());
				return null;
			}
		}
		
		return null;
	}

	@Override
	@SuppressWarnings({"rawtypes"})
	public Class[] getAdapterList() {
		// getAdapter ignores adapterType and returns a UCProject or null whatever type is asked
		// for.
		return new Class[]{UCProject.class};
	}
	
}
