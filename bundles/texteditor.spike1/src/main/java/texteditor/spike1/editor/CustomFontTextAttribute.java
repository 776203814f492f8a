/*
 * Text attribute that can also carry an SWT font, which CustomDamageRepairer copies onto the style
 * range it creates.
 */
package texteditor.spike1.editor;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class CustomFontTextAttribute extends TextAttribute {
	/**
	 * May be null, in which case the repairer leaves the style range's font unset.
	 */
	private Font font;
	
	public CustomFontTextAttribute(Color foreground) {
		super(foreground);
	}
	
	public CustomFontTextAttribute(Color foreground, Color background, int style) {
		super(foreground, background, style);
	}
	
	public CustomFontTextAttribute(Color foreground, Color background, int style, Font font) {
		super(foreground, background, style);
		this.font = font;
	}
	
	public Font getFont() {
		return font;
	}
	
	public void setFont(Font font) {
		this.font = font;
	}	
}
