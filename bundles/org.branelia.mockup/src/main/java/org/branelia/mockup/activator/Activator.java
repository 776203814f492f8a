/*
 * Keeps a static reference to the running plugin, set in start and cleared in stop, and serves
 * images from the bundle through a shared registry. getImage creates the registry on the workbench
 * display the first time it is called, then fetches each image from the cache or loads it from the
 * bundle entry of that path. Both image methods go through getDefault, so they work only while the
 * plugin is started.
 */
package org.branelia.mockup.activator;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "org.branelia.mockup";
	private static Activator plugin;
	private static ImageRegistry imageRegistry;	
	
	public void start (BundleContext context) throws Exception {
		super.start(context);
		plugin = this;		
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}	

	/**
	 * Returns the image with the given name, loading and caching it on first use.
	 *
	 * @param imageName - path of the image inside the bundle
	 * @return Image
	 */
	public static Image getImage(String imageName) {			
		// The registry is created once and shared by all callers, so it is bound to the display
		// found on the first call.
		if (imageRegistry == null) {
			Display display = getDefault().getWorkbench().getDisplay();				
			imageRegistry = new ImageRegistry(display);
		}

		Image image = imageRegistry.get(imageName);
		if (image == null) {
			image = loadImage(imageName);
			// A failed load is not cached, so a missing entry is looked up again on every call.
			if (image != null) {
				imageRegistry.put(imageName, image);
			}
		}
		
		return image;
	}	
	
	private static Image loadImage(String imageName) {
		if (imageName == null) {
			return null;
		}
		
		Image result = null;
		Display display = getDefault().getWorkbench().getDisplay();			
		
		InputStream is = null;
		try {
			URL url = getDefault().getBundle().getEntry(imageName);
			if (url == null) {
				return null;
			}
			is = url.openStream();
			try {
				result = new Image(display, is);
			} finally {
				is.close();		
			}
		} catch (IOException e) {			
			return null;
		}
		
		return result;
	}
	
}
