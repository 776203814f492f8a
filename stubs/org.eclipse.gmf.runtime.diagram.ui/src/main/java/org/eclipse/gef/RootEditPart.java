/*
 * A plain stand-in for GEF's org.eclipse.gef.RootEditPart (the renderer is served by no reachable
 * registry), written from its callers: the root of a viewer's parts, holding its contents part.
 */
package org.eclipse.gef;

public interface RootEditPart extends EditPart {

	EditPart getContents();

	void setContents(EditPart contents);
}
