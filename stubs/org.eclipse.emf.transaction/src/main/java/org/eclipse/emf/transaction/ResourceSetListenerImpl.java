/*
 * A small working replacement of EMF Transaction's ResourceSetListenerImpl, written from its callers:
 * the default listener that subclasses override.
 */
package org.eclipse.emf.transaction;

public class ResourceSetListenerImpl implements ResourceSetListener {

	public void resourceSetChanged(ResourceSetChangeEvent event) {
		// nothing by default
	}

	public boolean isPostcommitOnly() {
		return false;
	}
}
