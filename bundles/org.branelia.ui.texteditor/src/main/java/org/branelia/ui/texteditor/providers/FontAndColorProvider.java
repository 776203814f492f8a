package org.branelia.ui.texteditor.providers;

import java.io.File;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Fonts, colours and images of the use-case editor. Fonts, colours and bundle icons are shared and
 * cached for the session; callers never dispose them.
 */
public class FontAndColorProvider {

	public static final FontData NORMAL = new FontData("Sans", 10, SWT.NORMAL);
	public static final FontData NORMAL_BOLD = new FontData("Sans", 10, SWT.BOLD);
	public static final FontData H1 = new FontData("Sans", 14, SWT.NORMAL);
	public static final FontData H1_BOLD = new FontData("Sans", 14, SWT.BOLD);
	public static final FontData H2 = new FontData("Sans", 12, SWT.BOLD);

	public static final RGB BLACK = new RGB(0, 0, 0);
	public static final RGB EXTENSION_COLOR = new RGB(0, 0, 128);
	public static final RGB STRANGE = new RGB(128, 0, 128);
	public static final RGB NUMBERGRAY = new RGB(128, 128, 128);
	public static final RGB BROWN = new RGB(139, 69, 19);

	/**
	 * Created on first use on the default display and kept for the session. They own every
	 * resource they hand out.
	 */
	private static ColorRegistry colors;
	private static FontRegistry fonts;
	private static ImageRegistry images;

	public static Color getColor(RGB rgb) {
		if (colors == null) {
			colors = new ColorRegistry(Display.getDefault());
		}
		// Keyed by the RGB's string form, so equal RGB values share one Color.
		String key = rgb.toString();
		if (!colors.hasValueFor(key)) {
			colors.put(key, rgb);
		}
		return colors.get(key);
	}

	public static Font getFont(FontData fontData) {
		if (fonts == null) {
			fonts = new FontRegistry(Display.getDefault());
		}
		// Keyed by the FontData's string form, so equal font data share one Font.
		String key = fontData.toString();
		if (!fonts.hasValueFor(key)) {
			fonts.put(key, new FontData[] { fontData });
		}
		return fonts.get(key);
	}

	/**
	 * An icon of this bundle, by its path from the bundle root (e.g. "icons/ext7r_16x16.gif").
	 */
	public static Image getImage(String path) {
		if (images == null) {
			images = new ImageRegistry(Display.getDefault());
		}
		Image image = images.get(path);
		if (image == null) {
			ImageDescriptor descriptor = AbstractUIPlugin.imageDescriptorFromPlugin("org.branelia.ui.texteditor", path);
			// A path missing from the bundle gets the missing-image placeholder, cached under that
			// path like any other icon.
			if (descriptor == null) {
				descriptor = ImageDescriptor.getMissingImageDescriptor();
			}
			images.put(path, descriptor);
			image = images.get(path);
		}
		return image;
	}

	/**
	 * A new image from a file on disk, owned by the caller; null when the file does not exist.
	 */
	public static Image loadImage(String filePath) {
		if (filePath == null || !new File(filePath).isFile()) {
			return null;
		}
		// A new Image on each call, not cached, unlike getImage.
		return new Image(Display.getDefault(), filePath);
	}
}
