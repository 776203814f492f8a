/*
 * A small working replacement of EMF Transaction's TransactionalEditingDomain, written from its callers:
 * an editing domain whose command stack runs every command in a write transaction, whose readers can
 * run exclusively, and whose listeners are told of the notifications of each committed transaction.
 */
package org.eclipse.emf.transaction;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;

public interface TransactionalEditingDomain extends EditingDomain {

	void addResourceSetListener(ResourceSetListener l);

	void removeResourceSetListener(ResourceSetListener l);

	/**
	 * Runs the runnable while no other thread can open a transaction on this domain; returns the
	 * result of a {@link RunnableWithResult}, else null.
	 */
	Object runExclusive(Runnable read) throws InterruptedException;

	interface Factory {
		Factory INSTANCE = new TransactionalEditingDomainImpl.FactoryImpl();

		TransactionalEditingDomain createEditingDomain();

		TransactionalEditingDomain createEditingDomain(ResourceSet rset);

		/** The domain that manages the resource set, or null. */
		TransactionalEditingDomain getEditingDomain(ResourceSet rset);
	}
}
