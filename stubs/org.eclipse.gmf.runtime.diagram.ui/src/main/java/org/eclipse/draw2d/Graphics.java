/*
 * A plain stand-in for Draw2d's org.eclipse.draw2d.Graphics (the renderer is served by no reachable
 * registry), written from its callers: what figures draw with.
 */
package org.eclipse.draw2d;

import org.eclipse.swt.graphics.Color;

public abstract class Graphics {

	public abstract void setForegroundColor(Color color);

	public abstract void setBackgroundColor(Color color);

	public abstract void fillRectangle(int x, int y, int width, int height);

	public abstract void drawRectangle(int x, int y, int width, int height);

	public abstract void drawText(String text, int x, int y);

	public abstract void dispose();
}
