/*
 * A plain stand-in for GEF's org.eclipse.gef.editparts.ScalableFreeformRootEditPart (the renderer is
 * served by no reachable registry), written from its callers: the root part; its figure is a
 * Viewport holding the printable layer, and the contents' figure goes into that layer. Like a
 * freeform layer, the printable layer's bounds reach from the origin to the far corner of its
 * children.
 */
package org.eclipse.gef.editparts;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.RootEditPart;

public class ScalableFreeformRootEditPart implements RootEditPart, GraphicalEditPart, LayerManager {

	private final Viewport viewport = new Viewport();
	private final Figure printableLayers = new Figure() {
		@Override
		public Rectangle getBounds() {
			Rectangle extent = new Rectangle();
			for (IFigure child : getChildren()) {
				extent.width = Math.max(extent.width, child.getBounds().right());
				extent.height = Math.max(extent.height, child.getBounds().bottom());
			}
			return extent;
		}
	};
	private EditPart contents;

	public ScalableFreeformRootEditPart() {
		viewport.add(printableLayers);
	}

	public IFigure getFigure() {
		return viewport;
	}

	public IFigure getLayer(Object key) {
		// Only the printable layer is known here; any other key gives null, unlike GEF, which also
		// has primary, connection and handle layers.
		if (LayerConstants.PRINTABLE_LAYERS.equals(key)) {
			return printableLayers;
		}
		return null;
	}

	public EditPart getContents() {
		return contents;
	}

	public void setContents(EditPart contents) {
		this.contents = contents;
		printableLayers.getChildren().clear();
		if (contents != null) {
			contents.setParent(this);
			if (contents instanceof GraphicalEditPart) {
				printableLayers.add(((GraphicalEditPart) contents).getFigure());
			}
		}
	}

	public RootEditPart getRoot() {
		return this;
	}

	public void setParent(EditPart parent) {
	}
}
