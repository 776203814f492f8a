/*
 * Wraps a model module as a navigator tree node that gives its name, child modules and artifacts,
 * and adapts to its workspace project. Child lists are read inside an exclusive run on the editing
 * domain of the module's project, which is looked up again on every call.
 */
package org.branelia.ui.navigator.content.nodes;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.branelia.model.Artifact;
import org.branelia.model.module.Module;
import org.branelia.util.ResourceUtils;

public class ModuleNode implements IAdaptable {
	
	private Module module;

	public ModuleNode(Module module) {
		this.module = module;
	}

	public String getName() {
		return this.module.getName().getContents();
	}
	
	public Module getModule() {
		return this.module;
	}
	
	protected TransactionalEditingDomain getDomain() {
		return ResourceUtils.getUCProjectForEObject(module).getEMFStorage().getEditingDomain();
	}
	
	public List<Module> getModules() {
		// If the read is interrupted, the caller gets this immutable empty list, so callers must
		// not add to the result.
		List<Module> modules = Collections.EMPTY_LIST;
		try {
			// runExclusive runs the reader with exclusive access to the domain and returns
			// whatever setResult stored.
			modules = (List<Module>) getDomain().runExclusive(new RunnableWithResult.Impl() {
				public void run() {
					setResult(module.getModules());
				}
			});
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return modules;
	}
	
	public List<Artifact> getArtifacts() {
		List<Artifact> artifacts = Collections.EMPTY_LIST;
		try {
			artifacts= (List<Artifact>) getDomain().runExclusive(new RunnableWithResult.Impl() {
				public void run() {
					setResult(module.getArtifacts());
				}
			});
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return artifacts;
	}
	
	public boolean hasChildren() {
		// Each call makes two exclusive reads; for example, 0 modules and 2 artifacts gives 2 > 0,
		// so the result is true.
		if(getModules().size() + getArtifacts().size() > 0)
			return true;
		return false;
	}

	/**
	 * Only IProject.class is answered; any other adapter type gives null.
	 */
	public Object getAdapter(Class adapter) {
		if(adapter.equals(IProject.class))
			return ResourceUtils.getUCProjectForEObject(module).getIProject();
		return null;
	}

}
