/*
 * A small working replacement of EMF Transaction's RollbackException, written from its callers:
 * thrown by a commit that rolled the transaction back.
 */
package org.eclipse.emf.transaction;

public class RollbackException extends Exception {

	private static final long serialVersionUID = 1L;

	public RollbackException(String message) {
		super(message);
	}
}
