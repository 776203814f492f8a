package org.branelia.nlp.ui.views;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Per-type colors and swatch images, kept in static registries for the lifetime of the class and
 * shared by every caller.
 */
public class AnnotationsColorsRegister {
	
	
	// colors assigned to annotation types, created on first request
	private static ColorRegistry colors = new ColorRegistry();
	// small images filled with the color of each annotation type
	private static ImageRegistry images = new ImageRegistry();
	
	
	
	public static Color getColor(String annType) {
		if(!colors.hasValueFor(annType)) {
			createColorFor(annType);			
		}
		return colors.get(annType);
	}

	public static Image getColorImage(String annType) {
		// Images are created lazily and never disposed here; the registry holds them from then on.
		if(images.get(annType)==null) {
			createColorImageFor(annType);			
		}
		return images.get(annType);
	}

	
	private static void createColorImageFor(String annType) {
		PaletteData paletteData = new PaletteData(new RGB[]{getColor(annType).getRGB()});
		// A 14x14 image with a 1-bit depth and a one-color palette, so every pixel gets the type's
		// color.
		ImageData imageData = new ImageData (14, 14, 1, paletteData);		
		Image image = new Image(Display.getDefault(), imageData);		
		images.put(annType, image);	
	}

	/**
	 * Derives a color from the annotation type string alone, so the same type always gets the same
	 * color. All three sums run to the end of the string and start at 0, length/3+1 and
	 * 2*(length/3)+1. Each sum is taken mod 255, so it falls in 0..254.
	 */
	private static void createColorFor(String annType) {
		int r=0;
		int g=0;
		int b=0;
		int length = annType.length();
		int start = 0;
		int end = 0;
		
		end = length/3;
		for(int i=start; i<length; i++) {
			r += (int) annType.charAt(i);
		}
		r = r % 255;		
		start = end + 1;
		end = start + length/3;
		for(int i=start; i<length; i++) {
			g += (int) annType.charAt(i);
		}
		g = g % 255;		
		start = end + 1;
		end = start + length/3;
		for(int i=start; i<length; i++) {
			b += (int) annType.charAt(i);
		}
		b = b % 255;		
		RGB rgb = new RGB(r, g, b);		
		// convert RGB to HSB
		float[] hsb = java.awt.Color.RGBtoHSB(rgb.red, rgb.green, rgb.blue, null);
		// Hue and saturation are kept, and brightness is replaced by (length%20)*1.5+20 cast to
		// int, which gives 20..48, scaled into HSB's 0..1 range.
		java.awt.Color awtColor = new java.awt.Color(java.awt.Color.HSBtoRGB(hsb[0], hsb[1], (int) (annType.length()%20*1.5+20)/48f));		
		colors.put(annType, new RGB(awtColor.getRed(), awtColor.getGreen(), awtColor.getBlue()));
	}

}
