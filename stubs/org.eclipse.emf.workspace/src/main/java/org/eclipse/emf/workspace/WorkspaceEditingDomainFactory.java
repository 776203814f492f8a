/*
 * A small working replacement of EMF Workspace's WorkspaceEditingDomainFactory, written from its
 * callers: the factory of the transactional editing domains the workspace code uses.
 */
package org.eclipse.emf.workspace;

import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;

/**
 * Domains here bypass the workbench operation history, unlike EMF Workspace's.
 */
public class WorkspaceEditingDomainFactory extends TransactionalEditingDomainImpl.FactoryImpl {

	public static final WorkspaceEditingDomainFactory INSTANCE = new WorkspaceEditingDomainFactory();
}
