/*
 * Widget drawn as an image that stands in the document as one U+FFFC character; subclasses supply
 * the image.
 */
package texteditor.spike1.editor.widgets;

import org.eclipse.swt.graphics.Image;

public abstract class ImageWidget extends AbstractVisualComponent {
	public static final String IMAGE_TEXT = "\ufffc";

	public ImageWidget(Object element) {
		super(element);
	}

	public int getLength() {
		return 1;
	}

	public String getText() {
		return IMAGE_TEXT;
	}
	
	public abstract Image getImage();
}
