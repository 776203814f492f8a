package org.branelia.ui.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.branelia.Activator;

/**
 * Class for disposing obliged resources based on their disposal obligations (images, fonts and colors).
 */
public class DisposalObligedResourcesManager {
	
	/**
	 * Stores registered images
	 */
	private static Map<Display, ImageRegistry> imageRegistries = new HashMap<Display, ImageRegistry>();

	/**
	 * Stores registered fonts
	 */
	private static Map<Display, FontRegistry> fontRegistries = new HashMap<Display, FontRegistry>();
	
	/**
	 * Stores registered colors
	 */
	private static Map<Display, ColorRegistry> colorRegistries = new HashMap<Display, ColorRegistry>();
	
	/**
	 * Get the image from the  image registry of the given display
	 * @param uiPlugin Plugin, that is asking for the image
	 * @param pluginName Name of the plugin that image belongs to
	 * @param imageName Name of the image to get
	 * @param otherwiseDefault If true and the image was not found, default image is returned
	 * @return Image (or default image -> based on otherwiseDefault flag); a RuntimeException is thrown otherwise
	 */
	public static Image getImage(AbstractUIPlugin uiPlugin, String pluginName, String imageName,
			boolean otherwiseDefault) {
		
		// Registries are kept per display, so an image is only ever created for and shared on the
		// display it is drawn on.
		Display display = uiPlugin.getWorkbench().getDisplay();
		ImageRegistry imageRegistry = imageRegistries.get(display);
		
		// create an image registry for the display
		if (imageRegistry == null) {
			imageRegistry = new ImageRegistry(display);
			imageRegistries.put(display, imageRegistry);
		}

		// get image from registry
		String key = pluginName + ";" + imageName;
		Image image = imageRegistry.get(key);
		
		// if not found in registry, create the image descriptor
		if (image == null) {
			ImageDescriptor imageDescriptor = AbstractUIPlugin.imageDescriptorFromPlugin(pluginName, imageName);
			
			// if image descriptor was found, put it to registry
			if (imageDescriptor != null) {
				// The registry creates the image from the descriptor on the next get call.
				imageRegistry.put(key, imageDescriptor);
			}
			// image was not found
			else {
				// Log error in console
				Activator.logError(
						IStatus.ERROR,
						new Exception(new StringBuilder("Plugin: \"").append(pluginName).append("\" ")
								.append("Couldn't find image: \"").append(imageName)
								.append("\"").toString()));
				
				if (otherwiseDefault) {
					// image has not been found, if asked for, return default image
					key = "default";
					imageDescriptor = imageRegistry.getDescriptor(key);
					if (imageDescriptor == null) {
						imageDescriptor = ImageDescriptor.getMissingImageDescriptor();
						imageRegistry.put(key, imageDescriptor);
					}
				}
			}
			// Reached when the image was not found and no default was requested, so the caller
			// gets an exception instead of null.
			if (imageDescriptor == null) {
				throw new RuntimeException(
						new StringBuilder("Unable to load default image in call for: '").append(imageName)
								.append("' in plugin: ").append(pluginName).toString()
						);
			}
			image = imageRegistry.get(key);
		}
		return image;
	}

	/**
	 * Dispose specific image, say, when a part close is being made.
	 * 
	 * @param uiPlugin
	 *            The calling plugin activator.
	 * @param pluginName
	 *            The plugin which the referenced image is relative to.
	 * @param imageName
	 *            The image name to be disposed
	 * 
	 */
	public static void disposeImage(AbstractUIPlugin uiPlugin, String pluginName, String imageName) {
		
		Display display = uiPlugin.getWorkbench().getDisplay();
		
		String key = pluginName + ";" + imageName;
		
		ImageRegistry imageRegistry = imageRegistries.get(display);
		// Throws NullPointerException if no image has been requested yet for this display, because
		// the registry is then absent.
		imageRegistry.remove(key);
	}

	/**
	 * Disposes of all images allocated by this manager on the display of the given plugin.
	 * Avoid calling this if you can.
	 * 
	 * @param uiPlugin
	 *            The calling plugin activator.
	 */
	// FIXME: there may be problems, if you create an object, which uses
	// images, and you call this method, when the object is still working...
	public static void disposeAllImages(AbstractUIPlugin uiPlugin) {
		ImageRegistry imageRegistry = imageRegistries.get(uiPlugin.getWorkbench().getDisplay());
		if (imageRegistry != null) {
			// The registry stays in the map after disposal.
			imageRegistry.dispose();
		}
	}

	/**
	 * Disposes of all images allocated by this manager.
	 * Avoid calling this if you can.
	 * 
	 */
	// FIXME: there may be problems, if you create an object, which uses
	// images, and you call this method, when the object is still working...
	public static void disposeAllImages() {
		
		for (Display display : imageRegistries.keySet()) {
			imageRegistries.get(display).dispose();
		}
	}

	/**
	 * Get the font from the font registry of the given display
	 * @param uiPlugin Plugin, that is asking for the font
	 * @param fontData FontData of the font to get
	 * @return Font of the given FontData
	 */
	public static Font getFont(AbstractUIPlugin uiPlugin, FontData[] fontData) {
		
		Display display = uiPlugin.getWorkbench().getDisplay();
		FontRegistry fontRegistry = fontRegistries.get(display);
		
		// create font registry for the display
		if (fontRegistry == null) {
			fontRegistry = new FontRegistry(display, true);
			fontRegistries.put(display, fontRegistry);
		}
		
		String fontDataString = "";
		for (FontData fd : fontData) {
			// Key lists name, height and style of each entry, e.g. "Arial,10,1;" for a single bold
			// 10pt Arial.
			fontDataString += fd.getName() + "," + fd.getHeight() + "," + fd.getStyle() + ";";
		}
		
		Font font = fontRegistry.get(fontDataString);
		// FontRegistry returns its default font for an unknown key, not null, so that is the sign
		// the font has to be registered first.
		if (font == fontRegistry.defaultFont()) {
			fontRegistry.put(fontDataString, fontData);
			font = fontRegistry.get(fontDataString);
		}

		return font;
	}

	/**
	 * Get the color from the color registry of the given display
	 * @param uiPlugin Plugin, that is asking for the color
	 * @param rgb Color definition
	 * @return Color
	 */
	public static Color getColor(AbstractUIPlugin uiPlugin, RGB rgb) {
		
		Display display = uiPlugin.getWorkbench().getDisplay();
		ColorRegistry colorRegistry = colorRegistries.get(display);
		
		// create color registry for the display
		if (colorRegistry == null) {
			colorRegistry = new ColorRegistry(display, true);
			colorRegistries.put(display, colorRegistry);
		}
		
		// Key is the three components, e.g. "255,0,0" for red.
		String colorString = rgb.red + "," + rgb.green + "," + rgb.blue;
		
		Color color = colorRegistry.get(colorString);
		// Unlike FontRegistry, ColorRegistry returns null for an unknown key.
		if (color == null) {
			colorRegistry.put(colorString, rgb);
			color = colorRegistry.get(colorString);
		}
		
		return color;
	}

}
