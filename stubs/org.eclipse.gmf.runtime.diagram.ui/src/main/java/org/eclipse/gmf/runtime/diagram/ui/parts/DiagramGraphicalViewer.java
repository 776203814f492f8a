/*
 * A plain stand-in for GMF's org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer (the
 * renderer is served by no reachable registry), written from its callers: a canvas that paints the
 * root part's figure through SWTGraphics; the root part is registered under LayerManager.ID.
 */
package org.eclipse.gmf.runtime.diagram.ui.parts;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class DiagramGraphicalViewer implements IDiagramGraphicalViewer {

	private final ScalableFreeformRootEditPart root = new ScalableFreeformRootEditPart();
	private final Map<Object, Object> registry = new HashMap<Object, Object>();
	private Canvas canvas;

	public DiagramGraphicalViewer() {
		registry.put(LayerManager.ID, root);
	}

	public Control createControl(Composite parent) {
		canvas = new Canvas(parent, SWT.DOUBLE_BUFFERED);
		canvas.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// Paints the root figure straight onto a plain canvas, without the scrolling FigureCanvas
		// the GEF viewer builds.
		canvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				SWTGraphics graphics = new SWTGraphics(e.gc);
				root.getFigure().paint(graphics);
				graphics.dispose();
			}
		});
		return canvas;
	}

	public Control getControl() {
		return canvas;
	}

	public EditPart getContents() {
		return root.getContents();
	}

	public void setContents(EditPart contents) {
		root.setContents(contents);
		if (canvas != null) {
			canvas.redraw();
		}
	}

	public Map<Object, Object> getEditPartRegistry() {
		return registry;
	}
}
