/*
 * A plain stand-in for GEF's org.eclipse.gef.editparts.AbstractGraphicalEditPart (the renderer is
 * served by no reachable registry), written from its callers: a part whose figure is made once by
 * createFigure and whose root is its parent's root.
 */
package org.eclipse.gef.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.RootEditPart;

public abstract class AbstractGraphicalEditPart implements GraphicalEditPart {

	private EditPart parent;
	private IFigure figure;

	protected abstract IFigure createFigure();

	public IFigure getFigure() {
		if (figure == null) {
			figure = createFigure();
		}
		return figure;
	}

	public void setParent(EditPart parent) {
		this.parent = parent;
	}

	public RootEditPart getRoot() {
		return parent.getRoot();
	}
}
