package texteditor.spike1.editor;

import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.Image;

/**
 * this class overrides StyleRange to carry an image; it is kept in data, which StyleRange's
 * equals and similarTo compare, so ranges with different images are not merged.
 *
 */
public class ImageStyleRange extends StyleRange {

    public ImageStyleRange(int start, Image image) {
        // The range always covers exactly one character at start, with no foreground or background
        // color, and the image is meant to be drawn in that slot.
        super(start, 1, null, null);
        this.data = image;

    }

    /**
     * returns the image associated with this style range.
     * @return the image
     */
    public Image getImage() {
        return (Image) data;
    }
}
