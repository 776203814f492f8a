/*
 * A plain stand-in for GEF's org.eclipse.gef.EditPart (the renderer is served by no reachable
 * registry), written from its callers: a part of a viewer that knows its root.
 */
package org.eclipse.gef;

public interface EditPart {

	RootEditPart getRoot();

	void setParent(EditPart parent);
}
