/*
 * Renders the printable layers of a GEF viewer into an SWT image and writes it beside a model
 * file. It also converts between SWT image-format constants and file extensions. createScreenshot
 * paints and then calls saveImage, which builds the target path through createImageFilePath and
 * changeFileExtensions. The builder and ScreenFileUtils use the extension and format helpers to
 * agree on the image file name.
 */
package org.branelia.screens.ui.util;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.URI;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Display;

public class ImageSaveUtil {

	/**
	 * Takes a screenshot of the viewer's contents and saves it to a file
	 * @param fileURI
	 * @param viewer
	 * @throws Exception 
	 */
	public static void createScreenshot(URI fileURI, int format,
			EditPartViewer viewer) throws Exception {
		
		//Initialize objects for disposing in finally block
		GC gc = null;
		SWTGraphics g = null;
		Image image = null;
		
		try {
			//Getting the viewport
			ScalableFreeformRootEditPart part = (ScalableFreeformRootEditPart) viewer.getContents().getRoot();
			LayerManager manager = (LayerManager) viewer.getEditPartRegistry().get(LayerManager.ID);
			IFigure layer = manager.getLayer(LayerConstants.PRINTABLE_LAYERS);
			// The image size comes from the printable layers' bounds, but the whole root viewport
			// figure is painted into it.
			Rectangle r = layer.getBounds();
			Viewport port = (Viewport) part.getFigure();
			
			//Preparing to draw on an Image
			int free_width = r.width;
			int free_height = r.height;
			// SWT image and GC creation must happen on the display thread; ScreenFileUtils calls
			// this inside syncExec.
			image = new Image(Display.getDefault(), free_width, free_height);
			gc = new GC(image);
			g = new SWTGraphics(gc);

			port.paint(g);
			
			saveImage(fileURI, format, image);
			
		} catch (SWTException e) {
			// SWTException is wrapped in a checked Exception. The finally block disposes graphics,
			// GC and image in reverse creation order, each only if it was created.
			throw new Exception(e);
		} finally {
			if (g != null) {
				g.dispose();
			}
			if (gc != null) {
				gc.dispose();
			}
			if (image != null) {
				image.dispose();
			}
		}
	}

	private static void saveImage(URI fileURI, int format, Image image) {
		ImageLoader imageLoader = new ImageLoader();
		// The saved file holds a single frame taken from the painted image.
		imageLoader.data = new ImageData[] {image.getImageData()};
		String filePath = createImageFilePath(fileURI, format);
		imageLoader.save(filePath, format);
	}

	/**
	 * Gives null for any value that is not one of the five formats, including the -1 that
	 * getImageFormat returns.
	 */
	public static String getImageFileExtension(int format) {
		if(format == SWT.IMAGE_BMP) {
			return "bmp";
		} else if(format == SWT.IMAGE_GIF) {
			return "gif";
		} else if(format == SWT.IMAGE_ICO) {
			return "ico";
		} else if(format == SWT.IMAGE_JPEG) {
			return "jpg";
		} else if(format == SWT.IMAGE_PNG) {
			return "png";
		}
		return null;
	}
	
	/**
	 * Matching ignores case, so "PNG" also gives SWT.IMAGE_PNG. Unknown extensions give -1.
	 */
	public static int getImageFormat(String extension) {
		if("bmp".equalsIgnoreCase(extension)) {
			return SWT.IMAGE_BMP;
		} else if("gif".equalsIgnoreCase(extension)) {
			return SWT.IMAGE_GIF;
		} else if("ico".equalsIgnoreCase(extension)) {
			return SWT.IMAGE_ICO;
		} else if("jpg".equalsIgnoreCase(extension)) {
			return SWT.IMAGE_JPEG;
		} else if("png".equalsIgnoreCase(extension)) {
			return SWT.IMAGE_PNG;
		}
		return -1;
	}

	public static String createImageFilePath(URI fileURI, int format) {
		// construct a file path
		String screenPathName = fileURI.toFileString();
		// create the original image File
		return changeFileExtensions(screenPathName, format);
	}
	
	private static String changeFileExtensions(String path, int format) {
		// find the last index of '.'
		int extensionIndex = path.lastIndexOf(".");
		String filePath = path.substring(0, extensionIndex + 1);
		// append the image file name with new extension
		filePath += ImageSaveUtil.getImageFileExtension(format);
		return filePath;
	}
}
