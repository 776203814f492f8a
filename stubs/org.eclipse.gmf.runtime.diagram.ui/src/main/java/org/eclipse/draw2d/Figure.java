/*
 * A plain stand-in for Draw2d's org.eclipse.draw2d.Figure (the renderer is served by no reachable
 * registry), written from its callers: paints itself (paintFigure) and then its children, in
 * absolute coordinates.
 */
package org.eclipse.draw2d;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

public class Figure implements IFigure {

	private Rectangle bounds = new Rectangle();
	private final List<IFigure> children = new ArrayList<IFigure>();

	public Rectangle getBounds() {
		return bounds;
	}

	public void setBounds(Rectangle rect) {
		bounds = new Rectangle(rect.x, rect.y, rect.width, rect.height);
	}

	public void add(IFigure figure) {
		children.add(figure);
	}

	public List<IFigure> getChildren() {
		return children;
	}

	/**
	 * Unlike Draw2d, paints no border and clips no child.
	 */
	public void paint(Graphics graphics) {
		paintFigure(graphics);
		paintChildren(graphics);
	}

	protected void paintFigure(Graphics graphics) {
	}

	protected void paintChildren(Graphics graphics) {
		for (IFigure child : children) {
			child.paint(graphics);
		}
	}
}
