/*
 * Turns scanner tokens into style ranges, handling three custom attribute types before falling
 * back to the default behavior. Font attributes become ordinary styled ranges with an optional
 * font. Image and control attributes become one-character ranges whose glyph metrics reserve room
 * for the embedded object, and their token length is ignored.
 */
package texteditor.spike1.editor;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.GlyphMetrics;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;

public class CustomDamageRepairer extends DefaultDamagerRepairer {

	public CustomDamageRepairer(ITokenScanner scanner) {
		super(scanner);
	}

	@Override
	protected void addRange(TextPresentation presentation, int offset,
			int length, TextAttribute attr) {
		if (attr instanceof CustomFontTextAttribute) {
			int style = attr.getStyle();
			// Keeps only the two lowest bits, which are bold and italic in SWT. Strikethrough and
			// underline live in higher flag bits and are copied below as booleans.
			int fontStyle = style & 3;
			StyleRange styleRange = new StyleRange(offset, length,
					attr.getForeground(), attr.getBackground(), fontStyle);
			styleRange.strikeout = (style & CustomFontTextAttribute.STRIKETHROUGH) != 0;
			styleRange.underline = (style & CustomFontTextAttribute.UNDERLINE) != 0;
			if(((CustomFontTextAttribute) attr).getFont() != null)
				styleRange.font = ((CustomFontTextAttribute) attr).getFont();
			presentation.addStyleRange(styleRange);
		} else if (attr instanceof CustomImageTextAttribute) {
			CustomImageTextAttribute imattr = (CustomImageTextAttribute) attr;
			Image image = imattr.getImage();
			if(image == null)
				return; // nothing to draw
			ImageStyleRange styleRange = new ImageStyleRange(offset, image);
			Rectangle rect = image.getBounds();
			// Ascent is the image height, descent is zero and width is the image width. A 16-wide,
			// 20-tall image therefore reserves a 16-pixel slot and makes its line at least 20
			// pixels high.
			styleRange.metrics = new GlyphMetrics(rect.height, 0, rect.width);
			presentation.addStyleRange(styleRange);
		} else if (attr instanceof CustomControlTextAttribute) {
			CustomControlTextAttribute cattr = (CustomControlTextAttribute) attr;
			ControlStyleRange styleRange = new ControlStyleRange(offset, cattr.getControl());
			// The control is shown, and its current bounds become the glyph size, the same way an
			// image's bounds do above.
			cattr.getControl().setVisible(true);
			Rectangle rect = cattr.getControl().getBounds();
			styleRange.metrics = new GlyphMetrics(rect.height, 0, rect.width);
			presentation.addStyleRange(styleRange);
		} else {
			super.addRange(presentation, offset, length, attr);
		}
	}
}
