/*
 * Folding annotation that draws a collapse or expand arrow loaded from the plugin bundle. The two
 * arrow images are shared statically, loaded on first paint, and disposed when that display is
 * disposed. The static getImage offers a separate per-name cache through an ImageRegistry.
 */
package texteditor.spike1.editor;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

import texteditor.spike1.Activator;

public class DefaultFoldingAnnotation extends FoldingAnnotation {

	/**
	 * Created with the first display passed to the static getImage and reused afterwards.
	 */
	private static ImageRegistry imageRegistry;
	private static Image fgCollapsedImage;
	private static Image fgExpandedImage;

	private static class DisplayDisposeRunnable implements Runnable {
		public void run() {
			if (fgCollapsedImage != null) {
				fgCollapsedImage.dispose();
				fgCollapsedImage = null;
			}
			if (fgExpandedImage != null) {
				fgExpandedImage.dispose();
				fgExpandedImage = null;
			}
		}
	}

	public DefaultFoldingAnnotation(Object modelElement) {
		super(modelElement);
	}

	public DefaultFoldingAnnotation(Object modelElement, boolean collapsed) {
		super(modelElement, collapsed);
	}

	@Override
	protected Image getImage(Display display) {
		initializeImages(display);
		return isCollapsed() ? fgCollapsedImage : fgExpandedImage;
	}

	/**
	 * Loads both arrows only while the collapsed image is null, and registers one disposer with
	 * the display each time loading happens.
	 */
	private void initializeImages(Display display) {
		if (fgCollapsedImage == null) {
			fgCollapsedImage = loadImage("icons/icon_arrow_collapse.gif",
					display);
			fgExpandedImage = loadImage("icons/icon_arrow_expand.gif", display);
			display.disposeExec(new DisplayDisposeRunnable());
		}
	}

	/**
	 * Returns null when the bundle has no such entry or reading fails. The stream is closed even
	 * if image creation throws.
	 */
	private static Image loadImage(String imageName, Display display) {
		Image result = null;
		try {
			URL url = Activator.getDefault().getBundle().getEntry(imageName);
			if (url != null) {
				InputStream is = url.openStream();
				try {
					result = new Image(display, is);
				} finally {
					is.close();
				}
			}
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Image getImage(String imageName, Display display) {
		if (imageRegistry == null) {
			imageRegistry = new ImageRegistry(display);
		}
		// Only images that load successfully are cached, so a missing entry is tried again on
		// every call.
		Image image = imageRegistry.get(imageName);
		if (image == null) {
			image = loadImage(imageName, display);
			if (image != null)
				imageRegistry.put(imageName, image);
		}
		return image;
	}

}
