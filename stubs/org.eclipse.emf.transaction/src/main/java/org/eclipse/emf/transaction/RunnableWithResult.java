/*
 * A small working replacement of EMF Transaction's RunnableWithResult, written from its callers:
 * a runnable for TransactionalEditingDomain.runExclusive that hands back a result and a status.
 */
package org.eclipse.emf.transaction;

import org.eclipse.core.runtime.IStatus;

public interface RunnableWithResult<T> extends Runnable {

	T getResult();

	void setStatus(IStatus status);

	IStatus getStatus();

	abstract class Impl<T> implements RunnableWithResult<T> {
		private T result;
		private IStatus status;

		public T getResult() {
			return result;
		}

		protected void setResult(T result) {
			this.result = result;
		}

		public IStatus getStatus() {
			return status;
		}

		public void setStatus(IStatus status) {
			this.status = status;
		}
	}
}
