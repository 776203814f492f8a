/*
 * A plain stand-in for Draw2d's org.eclipse.draw2d.IFigure (the renderer is served by no reachable
 * registry), written from its callers: a figure with bounds and children that paints itself.
 */
package org.eclipse.draw2d;

import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

public interface IFigure {

	Rectangle getBounds();

	void setBounds(Rectangle rect);

	void add(IFigure figure);

	List<IFigure> getChildren();

	void paint(Graphics graphics);
}
