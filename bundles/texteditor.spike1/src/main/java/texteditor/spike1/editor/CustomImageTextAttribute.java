/*
 * Text attribute carrying an image. CustomDamageRepairer turns it into a one-character
 * ImageStyleRange sized to the image, or adds nothing when the image is null.
 */
package texteditor.spike1.editor;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class CustomImageTextAttribute extends TextAttribute {
	private Image image;
	
	public CustomImageTextAttribute(Color foreground, Image image) {
		super(foreground);
		this.image = image;
	}
	
	public Image getImage() {
		return image;
	}

	/**
	 * Equal when the base attributes match and the images are equal or both null.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof CustomImageTextAttribute) {
			CustomImageTextAttribute imattr = (CustomImageTextAttribute) o;
			if (image == null) {
				if (!super.equals(o) || imattr.image != null)
					return false;
			} else if (!super.equals(o) || !image.equals(imattr.image))
				return false;
			return true;
		}
		return false;
	}
	
}
