/*
 * Supplies no tree content of its own; it only uses the viewer passed to inputChanged to attach
 * hover tooltips to that viewer's tree. inputChanged moves a mouse-track listener and a paint
 * listener from any previous tree to the new one. On hover, the listener finds the item under the
 * pointer and skips it if it was the last item handled. Otherwise it deactivates the previous
 * tooltip and asks the ToolTipLabelProvider for a new one when that provider supports the item's
 * data. Any repaint clears the remembered item, so the same item can produce a tooltip again.
 */
package org.branelia.ui.views.providers;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.TreeItem;
import org.branelia.ui.tooltips.providers.ToolTipLabelProvider;

/**
 * The content provider for the tooltips shown when hovering an item in a
 * TreeViewer.
 * 
 */
public class ToolTipContentProvider implements ITreeContentProvider {

	/**
	 * A reference to the viewer to be associated with this provider
	 */
	private TreeViewer viewer = null;

	private ToolTipLabelProvider toolTipProvider = new ToolTipLabelProvider();

	/**
	 * Item whose hover was handled last. Both listeners share it, and every paint event resets it
	 * to null.
	 */
	private TreeItem lastItem = null;

	private PaintListener changeListener = new PaintListener() {
		public void paintControl(PaintEvent e) {
			lastItem = null;
		}
	};

	private MouseTrackListener treeTooltipListener = new MouseTrackListener() {

		private ToolTip tooltip = null;

		public void mouseEnter(MouseEvent e) {
		}

		public void mouseExit(MouseEvent e) {
			// Clears the tree's native tooltip text when the pointer leaves the tree.
			viewer.getTree().setToolTipText(null);
		}

		public void mouseHover(MouseEvent e) {
			TreeItem item = viewer.getTree().getItem(new Point(e.x, e.y));
			if (item == null
					|| item == lastItem)
				return;
			lastItem = item;
			Object data = item.getData();
			// The previous item's tooltip is deactivated before the provider check, so it is
			// dropped even when the new data has no tooltip provider.
			if (tooltip != null)
				tooltip.deactivate();
			if (toolTipProvider.isToolTipProviderFor(data)) {
				tooltip = toolTipProvider.getProducedToolTipFor(
						viewer.getControl(), data);
				
			} else {
				// Items without a custom tooltip have the native tree tooltip text cleared.
				viewer.getTree().setToolTipText(null);
			}
		}
	};

	public ToolTipContentProvider() {
		super();
	}

	/**
	 * Returns null: this provider contributes no elements, only tooltip behaviour.
	 */
	public Object[] getChildren(Object element) {
		return null;
	}

	public Object[] getElements(Object element) {
		return null;
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return false;
	}

	public void dispose() {
	}

	/**
	 * Listeners are removed from the previous tree first, so reusing the provider with a new
	 * viewer does not handle events twice. The cast throws ClassCastException if the viewer is not
	 * a TreeViewer.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (this.viewer != null) {
			this.viewer.getTree()
					.removeMouseTrackListener(treeTooltipListener);
			this.viewer.getTree().removePaintListener(changeListener);
		}
		this.viewer = (TreeViewer) viewer;
		this.viewer.getTree().addMouseTrackListener(treeTooltipListener);
		this.viewer.getTree().addPaintListener(changeListener);
	}

}
