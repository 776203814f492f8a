/*
 * A plain stand-in for Draw2d's org.eclipse.draw2d.geometry.Rectangle (the renderer is served by no
 * reachable registry), written from its callers: a rectangle with public x, y, width and height.
 */
package org.eclipse.draw2d.geometry;

public class Rectangle {

	public int x;
	public int y;
	public int width;
	public int height;

	public Rectangle() {
	}

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int right() {
		return x + width;
	}

	public int bottom() {
		return y + height;
	}
}
