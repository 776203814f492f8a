/*
 * A small working replacement of EMF Workspace's ResourceUndoContext, written from its callers:
 * the undo context of one EMF resource, and the resources whose contexts an operation carries.
 */
package org.eclipse.emf.workspace;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public final class ResourceUndoContext implements IUndoContext {

	private final TransactionalEditingDomain domain;
	private final Resource resource;

	public ResourceUndoContext(TransactionalEditingDomain domain, Resource resource) {
		this.domain = domain;
		this.resource = resource;
	}

	public Resource getResource() {
		return resource;
	}

	public String getLabel() {
		return String.valueOf(resource.getURI());
	}

	public boolean matches(IUndoContext context) {
		return equals(context);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceUndoContext && ((ResourceUndoContext) o).resource == resource
				&& ((ResourceUndoContext) o).domain == domain;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(resource);
	}

	/** The resources of the ResourceUndoContexts the operation has. */
	public static Set<Resource> getAffectedResources(IUndoableOperation operation) {
		Set<Resource> result = new HashSet<Resource>();
		for (IUndoContext context : operation.getContexts()) {
			if (context instanceof ResourceUndoContext) {
				result.add(((ResourceUndoContext) context).getResource());
			}
		}
		return result;
	}
}
