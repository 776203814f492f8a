/*
 * A small working replacement of EMF Transaction's ResourceSetListener, written from its callers:
 * a listener told, after each commit, of the notifications of the committed transaction.
 */
package org.eclipse.emf.transaction;

public interface ResourceSetListener {

	void resourceSetChanged(ResourceSetChangeEvent event);

	boolean isPostcommitOnly();
}
