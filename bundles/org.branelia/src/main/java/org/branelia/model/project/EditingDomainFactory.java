/*
 * Implements the transactional editing domain factory by handing each call to EMF's
 * WorkspaceEditingDomainFactory, so domains made through INSTANCE are workspace editing domains.
 * EMFStorage uses INSTANCE to create each project's domain.
 */
package org.branelia.model.project;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;

public class EditingDomainFactory implements TransactionalEditingDomain.Factory {
	
	public static final TransactionalEditingDomain.Factory INSTANCE = new EditingDomainFactory();
	
	@Override
	public TransactionalEditingDomain createEditingDomain() {
		return WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain();
	}

	@Override
	public TransactionalEditingDomain createEditingDomain(ResourceSet rset) {
		return WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(rset);
	}

	@Override
	public TransactionalEditingDomain getEditingDomain(ResourceSet rset) {
		return WorkspaceEditingDomainFactory.INSTANCE.getEditingDomain(rset);
	}
}
