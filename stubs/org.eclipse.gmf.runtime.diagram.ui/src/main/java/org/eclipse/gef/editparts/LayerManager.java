/*
 * A plain stand-in for GEF's org.eclipse.gef.editparts.LayerManager (the renderer is served by no
 * reachable registry), written from its callers: finds a layer figure by key; registered in the
 * viewer's registry under ID.
 */
package org.eclipse.gef.editparts;

import org.eclipse.draw2d.IFigure;

public interface LayerManager {

	Object ID = LayerManager.class;

	IFigure getLayer(Object key);
}
