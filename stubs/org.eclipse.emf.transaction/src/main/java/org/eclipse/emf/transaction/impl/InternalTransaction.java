/*
 * A small working replacement of EMF Transaction's InternalTransaction, written from its callers:
 * an open transaction on a domain; commit() closes it and, for the outermost one, tells the
 * domain's listeners of the notifications it collected.
 */
package org.eclipse.emf.transaction.impl;

import org.eclipse.emf.transaction.RollbackException;

public interface InternalTransaction {

	boolean isReadOnly();

	void commit() throws RollbackException;

	/** Closes the transaction without telling the listeners of its changes. */
	void rollback();
}
