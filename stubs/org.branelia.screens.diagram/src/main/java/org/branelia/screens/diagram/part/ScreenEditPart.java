/*
 * A plain stand-in for the screen edit part of the screens diagram editor (a GMF-generated renderer
 * absent from the tree), written from its callers: its figure draws the screen's name as a title and,
 * under it, one framed node per component (its type and name), in containment order.
 */
package org.branelia.screens.diagram.part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.branelia.screens.Component;
import org.branelia.screens.Screen;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

public class ScreenEditPart extends AbstractGraphicalEditPart {

	private static final int WIDTH = 240;
	private static final int LINE_HEIGHT = 24;
	private static final int MARGIN = 6;

	private final Screen screen;

	public ScreenEditPart(Screen screen) {
		this.screen = screen;
	}

	@Override
	protected IFigure createFigure() {
		return new ScreenFigure();
	}

	private class ScreenFigure extends Figure {

		private final List<String> nodes = new ArrayList<String>();

		ScreenFigure() {
			for (Iterator<EObject> it = screen.eAllContents(); it.hasNext();) {
				EObject object = it.next();
				if (object instanceof Component) {
					nodes.add(object.eClass().getName() + ": " + ((Component) object).getName());
				}
			}
			setBounds(new Rectangle(0, 0, WIDTH, LINE_HEIGHT * (nodes.size() + 1) + MARGIN));
		}

		@Override
		protected void paintFigure(Graphics graphics) {
			Display display = Display.getCurrent();
			Rectangle r = getBounds();
			graphics.setBackgroundColor(display.getSystemColor(SWT.COLOR_WHITE));
			graphics.fillRectangle(r.x, r.y, r.width, r.height);
			graphics.setForegroundColor(display.getSystemColor(SWT.COLOR_BLACK));
			graphics.drawText(screen.getName() == null ? "" : screen.getName(), r.x + MARGIN, r.y + MARGIN);
			int y = r.y + LINE_HEIGHT;
			for (String node : nodes) {
				graphics.drawRectangle(r.x + MARGIN, y, r.width - 2 * MARGIN, LINE_HEIGHT - 4);
				graphics.drawText(node, r.x + 2 * MARGIN, y + 2);
				y += LINE_HEIGHT;
			}
			graphics.setForegroundColor(display.getSystemColor(SWT.COLOR_DARK_GRAY));
			graphics.drawRectangle(r.x, r.y, r.width - 1, r.height - 1);
		}
	}
}
