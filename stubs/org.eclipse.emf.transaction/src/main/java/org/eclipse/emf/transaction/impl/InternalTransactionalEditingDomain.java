/*
 * A small working replacement of EMF Transaction's InternalTransactionalEditingDomain, written from
 * its callers: opens transactions directly.
 */
package org.eclipse.emf.transaction.impl;

import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public interface InternalTransactionalEditingDomain extends TransactionalEditingDomain {

	/**
	 * Opens a transaction, waiting while another thread holds one; a transaction opened inside
	 * another one on the same thread is nested in it.
	 */
	InternalTransaction startTransaction(boolean readOnly, Map<?, ?> options) throws InterruptedException;

	/** Options for the transactions that undo and redo commands. */
	Map<?, ?> getUndoRedoOptions();

	InternalTransaction getActiveTransaction();
}
