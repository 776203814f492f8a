/*
 * A plain stand-in for GEF's org.eclipse.gef.GraphicalEditPart (the renderer is served by no
 * reachable registry), written from its callers: an edit part shown by a figure.
 */
package org.eclipse.gef;

import org.eclipse.draw2d.IFigure;

public interface GraphicalEditPart extends EditPart {

	IFigure getFigure();
}
