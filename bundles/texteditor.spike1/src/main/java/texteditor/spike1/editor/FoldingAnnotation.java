/*
 * Base annotation for foldable model elements, painted from an image that subclasses supply. It
 * keeps the model element plus collapsed and range-indication flags. paint draws the image at the
 * top center of the given rectangle and, when range indication is on, adds a gray bracket below
 * it.
 */
package texteditor.spike1.editor;

import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationPresentation;
import org.eclipse.jface.text.source.ImageUtilities;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Display;

public abstract class FoldingAnnotation extends Annotation implements
		IAnnotationPresentation {

	/**
	 * Annotation type shared by every instance and passed to the base constructor.
	 */
	public static final String TYPE = "org.cyvaria.folding";
	private static final int COLOR = SWT.COLOR_GRAY;

	private boolean fIsCollapsed = false;
	private boolean fIsRangeIndication = false;
	private Object modelElement = null;

	public FoldingAnnotation(Object modelElement) {
		this(modelElement, false);
	}

	public FoldingAnnotation(Object modelElement, boolean collapsed) {
		super(TYPE, false, null);
		fIsCollapsed = collapsed;
		this.modelElement = modelElement;
	}

	public void setRangeIndication(boolean rangeIndication) {
		fIsRangeIndication = rangeIndication;
	}

	private void drawRangeIndication(GC gc, Canvas canvas, Rectangle r) {
		Color fg = gc.getForeground();
		gc.setForeground(canvas.getDisplay().getSystemColor(COLOR));
		gc.setLineWidth(1);

		// The vertical line runs at x + 7 from y + 12 down to this height, capped at the canvas.
		// For r at (0, 0) sized 16x40 on a 30-pixel canvas it ends at 30, then the line runs right
		// to x 13.
		int height = Math.min(r.y + r.height - 3, canvas.getSize().y);
		gc.drawLine(r.x + 7, r.y + 12, r.x + 7, height);
		gc.drawLine(r.x + 7, height, r.x + r.width - 3, height);
		gc.setForeground(fg);
	}

	public int getLayer() {
		return 0;
	}

	public void paint(GC gc, Canvas canvas, Rectangle rectangle) {
		Image image = getImage(canvas.getDisplay());
		if (image != null) {
			ImageUtilities.drawImage(image, gc, canvas, rectangle, SWT.CENTER,
					SWT.TOP);

			if (fIsRangeIndication) {
				FontMetrics fontMetrics = gc.getFontMetrics();
				// Shifts the rectangle down by half the gap between the font height and the image
				// height; 16 and 10 give 3. The caller's rectangle is modified.
				int delta = (fontMetrics.getHeight() - image.getBounds().height) / 2;
				rectangle.y += delta;
				rectangle.height -= delta;
				drawRangeIndication(gc, canvas, rectangle);
			}

		}
	}

	public boolean isCollapsed() {
		return fIsCollapsed;
	}

	public void markCollapsed() {
		fIsCollapsed = true;
	}

	public void markExpanded() {
		fIsCollapsed = false;
	}

	public Object getModelElement() {
		return modelElement;
	}

	protected abstract Image getImage(Display display);
}
