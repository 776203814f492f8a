package org.branelia.ui.util;

import java.util.Iterator;

import javax.imageio.ImageIO;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Utility methods for fitting images into a drawing area
 */
public class ImageDrawingUtils {
	
	/**
	 * Scales image to fit panel bounds
	 * @param imageWidth Image width
	 * @param imageHeight Image height
	 * @param fieldWidth Panel width
	 * @param fieldHeight Panel height
	 * @return Rectangle with the scaled image size
	 */
	public static Rectangle scaleImage(int imageWidth, int imageHeight, int fieldWidth, int fieldHeight) {
		
		// if the image fits into the field, do nothing
		if (imageWidth <= fieldWidth && imageHeight <= fieldHeight) {
			// Images are never enlarged; ones that already fit keep their size.
			return new Rectangle(0, 0, imageWidth, imageHeight);
		}
		
		// calculate the width ratio
		double widthRatio = (double) imageWidth / (double) fieldWidth;
		
		// calculate the height ratio
		double heightRatio = (double) imageHeight / (double) fieldHeight;
		
		// right and bottom bounds
		int right, bottom;
		
		// The larger ratio is the limiting side, and dividing both sides by it keeps the aspect
		// ratio. E.g. 400x100 in 200x200: ratios 2 and 0.5, so the result is 200x50.
		if (widthRatio > heightRatio) {
			// scale the image according to the width ratio (bigger)
			right = (int)Math.round((double) imageWidth / widthRatio);
			bottom = (int)Math.round((double) imageHeight / widthRatio);
		} else {
			// scale the image according to the height ratio (bigger)
			right = (int)Math.round((double) imageWidth / heightRatio);
			bottom = (int)Math.round((double) imageHeight / heightRatio);
		}
		
		// create and return the rectangle
		return new Rectangle(0, 0, right, bottom);
	}
	
	/**
	 * Starting point to draw image to the panel, so the images are centered
	 * @param imageWidth Image width
	 * @param imageHeight Image height
	 * @param fieldWidth Panel width
	 * @param fieldHeight Panel height
	 * @return Point, which to use as drawing base
	 */
	public static Point countDrawingPoint(int imageWidth, int imageHeight, int fieldWidth, int fieldHeight) {
		
		// Integer division centres with the odd pixel to the left or top; the values are negative
		// when the image is larger than the field.
		int left = (fieldWidth - imageWidth) / 2;
		int top = (fieldHeight - imageHeight) / 2;
		
		return new Point(left, top);
	}
	
	/**
	 * Checks, if extension of the image is supported by ImageIO - checks for the existence of the reader
	 * @param fileExt Extension to support wanted
	 * @return True, if extension is supported, false otherwise
	 */
	public static boolean canReadExtension(String fileExt) {
		// Gets list of ImageReaders that understand the fileExt
        Iterator iter = ImageIO.getImageReadersBySuffix(fileExt);
        // True if at least one registered reader accepts the suffix.
        return iter.hasNext();
	}
}
