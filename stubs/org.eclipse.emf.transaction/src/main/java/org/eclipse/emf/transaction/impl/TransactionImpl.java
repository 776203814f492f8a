/*
 * A small working replacement of EMF Transaction's TransactionImpl, written from its callers:
 * collects the notifications made while it is open; nested transactions hand theirs to the parent.
 */
package org.eclipse.emf.transaction.impl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.RollbackException;

public class TransactionImpl implements InternalTransaction {

	private final TransactionalEditingDomainImpl domain;
	final TransactionImpl parent;
	private final boolean readOnly;
	final List<Notification> notifications = new ArrayList<Notification>();
	private boolean closed;

	TransactionImpl(TransactionalEditingDomainImpl domain, TransactionImpl parent, boolean readOnly) {
		this.domain = domain;
		this.parent = parent;
		this.readOnly = readOnly;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	void add(Notification notification) {
		notifications.add(notification);
	}

	public void commit() throws RollbackException {
		if (closed) {
			throw new RollbackException("transaction already closed");
		}
		closed = true;
		domain.endTransaction(this, false);
	}

	/**
	 * Drops only the notifications and keeps the changes, whereas EMF Transaction's rollback
	 * undoes them.
	 */
	public void rollback() {
		if (!closed) {
			closed = true;
			domain.endTransaction(this, true);
		}
	}
}
