/*
 * A small working replacement of EMF Transaction's TransactionalCommandStackImpl, written from its
 * callers: EMF's BasicCommandStack whose execute, undo and redo each run in a write transaction of
 * the domain, so the domain's listeners hear of the changes (a failed command is rolled back).
 */
package org.eclipse.emf.transaction.impl;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.RollbackException;

public class TransactionalCommandStackImpl extends BasicCommandStack {

	private TransactionalEditingDomainImpl domain;
	private boolean failed;

	void setDomain(TransactionalEditingDomainImpl domain) {
		this.domain = domain;
	}

	private interface Step {
		void run();
	}

	private void inTransaction(Step step) {
		InternalTransaction tx;
		try {
			tx = domain.startTransaction(false, domain.getUndoRedoOptions());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return;
		}
		boolean wasFailed = failed;
		failed = false;
		try {
			step.run();
		} finally {
			if (failed) {
				// The failed command's changes stay made here; EMF Transaction would undo them.
				tx.rollback();
			} else {
				try {
					tx.commit();
				} catch (RollbackException e) {
					handleError(e);
				}
			}
			failed = wasFailed;
		}
	}

	@Override
	public void execute(final Command command) {
		inTransaction(new Step() {
			public void run() {
				TransactionalCommandStackImpl.super.execute(command);
			}
		});
	}

	@Override
	public void undo() {
		inTransaction(new Step() {
			public void run() {
				TransactionalCommandStackImpl.super.undo();
			}
		});
	}

	@Override
	public void redo() {
		inTransaction(new Step() {
			public void run() {
				TransactionalCommandStackImpl.super.redo();
			}
		});
	}

	@Override
	public boolean canRedo() {
		Command next = getRedoCommand();
		if (next instanceof RecordingCommand && !((RecordingCommand) next).canRedo()) {
			return false;
		}
		return super.canRedo();
	}

	@Override
	protected void handleError(Exception exception) {
		failed = true;
		super.handleError(exception);
	}
}
