/*
 * Styles the artifact property tree. Properties are shown in bold on their own background colour,
 * markers in the plain system font, and every row in black text. The bold font is derived once per
 * class from the system font and shared through a static FontRegistry.
 */
package org.branelia.ui.importWizards;

import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

/**
 * Label provider for artifact properties information.
 */
public class ArtifactPropertiesLabelProvider extends LabelProvider implements IColorProvider, IFontProvider {

	protected static FontRegistry FR = new FontRegistry();
	
	private static String FONT_BOLD = "font_bold"; //$NON-NLS-1$
	
	// initializer
	static {
		// Only the first FontData of the system font is used; setting BOLD on it gives the single
		// entry stored under FONT_BOLD.
		FontData fontData = Display.getDefault().getSystemFont().getFontData()[0];
		fontData.setStyle(SWT.BOLD);
		FR.put(FONT_BOLD, new FontData[] { fontData });
	}

	/**
	 * @see IColorProvider#getBackground(Object)
	 */
	public Color getBackground(Object element) {
		if (element instanceof ArtifactProperty) {
			return ((ArtifactProperty) element).getColor();
		}

		// Markers and other elements get no background of their own.
		return null;
	}

	/**
	 * @see IColorProvider#getForeground(Object)
	 */
	public Color getForeground(Object element) {
		return Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
	}

	/**
	 * @see IFontProvider#getFont(Object)
	 */
	public Font getFont(Object element) {
		if (element instanceof ArtifactProperty) {
			return FR.get(FONT_BOLD);
		}
		
		if (element instanceof TextMarker) {
			return Display.getDefault().getSystemFont();
		}

		// Null lets the viewer fall back to its default font.
		return null;
	}

}
