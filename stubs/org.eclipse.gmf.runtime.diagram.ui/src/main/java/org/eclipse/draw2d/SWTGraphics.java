/*
 * A plain stand-in for Draw2d's org.eclipse.draw2d.SWTGraphics (the renderer is served by no
 * reachable registry), written from its callers: Graphics that draws on an SWT GC (a canvas on
 * screen, or an Image that is then saved).
 */
package org.eclipse.draw2d;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

public class SWTGraphics extends Graphics {

	private final GC gc;

	public SWTGraphics(GC gc) {
		this.gc = gc;
	}

	@Override
	public void setForegroundColor(Color color) {
		gc.setForeground(color);
	}

	@Override
	public void setBackgroundColor(Color color) {
		gc.setBackground(color);
	}

	@Override
	public void fillRectangle(int x, int y, int width, int height) {
		gc.fillRectangle(x, y, width, height);
	}

	@Override
	public void drawRectangle(int x, int y, int width, int height) {
		gc.drawRectangle(x, y, width, height);
	}

	@Override
	public void drawText(String text, int x, int y) {
		gc.drawText(text, x, y, true);
	}

	/**
	 * The GC belongs to the caller, who disposes it.
	 */
	@Override
	public void dispose() {
	}
}
