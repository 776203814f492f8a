/*
 * A small working replacement of EMF Edit UI's ExtendedImageRegistry, written from the label providers
 * that use it: turns the image objects EMF item providers hand out (java.net.URL, ComposedImage,
 * ImageDescriptor or SWT Image) into SWT images, cached for the session.
 */
package org.eclipse.emf.edit.ui.provider;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

public class ExtendedImageRegistry {

	public static final ExtendedImageRegistry INSTANCE = new ExtendedImageRegistry();

	private final Map<Object, Image> table = new HashMap<Object, Image>();

	public Image getImage(Object object) {
		if (object instanceof Image) {
			return (Image) object;
		}
		// URLs are keyed by their text, so no host name lookup is made for the key
		Object key = object instanceof URL ? object.toString() : object;
		Image result = table.get(key);
		if (result == null) {
			ImageDescriptor descriptor = getImageDescriptor(object);
			if (descriptor != null) {
				result = descriptor.createImage(false);
				if (result != null) {
					table.put(key, result);
				}
			}
		}
		return result;
	}

	public ImageDescriptor getImageDescriptor(Object object) {
		if (object instanceof ImageDescriptor) {
			return (ImageDescriptor) object;
		} else if (object instanceof Image) {
			return ImageDescriptor.createFromImage((Image) object);
		} else if (object instanceof URL) {
			return ImageDescriptor.createFromURL((URL) object);
		} else if (object instanceof ComposedImage) {
			return new ComposedImageDescriptor((ComposedImage) object);
		}
		return null;
	}

	/** Draws the parts of a ComposedImage at the points the ComposedImage chooses. */
	private class ComposedImageDescriptor extends CompositeImageDescriptor {
		private final ComposedImage composedImage;
		private List<ImageData> imageDatas;

		ComposedImageDescriptor(ComposedImage composedImage) {
			this.composedImage = composedImage;
		}

		private List<ImageData> getImageDatas() {
			if (imageDatas == null) {
				imageDatas = new ArrayList<ImageData>();
				for (Object part : composedImage.getImages()) {
					Image image = getImage(part);
					if (image != null) {
						imageDatas.add(image.getImageData());
					}
				}
			}
			return imageDatas;
		}

		private List<ComposedImage.Size> getSizes() {
			List<ComposedImage.Size> sizes = new ArrayList<ComposedImage.Size>();
			for (ImageData data : getImageDatas()) {
				ComposedImage.Size size = new ComposedImage.Size();
				size.width = data.width;
				size.height = data.height;
				sizes.add(size);
			}
			return sizes;
		}

		@Override
		protected void drawCompositeImage(int width, int height) {
			List<ImageData> datas = getImageDatas();
			List<ComposedImage.Point> points = composedImage.getDrawPoints(composedImage.getSize(getSizes()));
			for (int i = 0; i < datas.size() && i < points.size(); i++) {
				drawImage(datas.get(i), points.get(i).x, points.get(i).y);
			}
		}

		@Override
		protected Point getSize() {
			ComposedImage.Size size = composedImage.getSize(getSizes());
			return new Point(size.width, size.height);
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof ComposedImageDescriptor && composedImage.equals(((ComposedImageDescriptor) o).composedImage);
		}

		@Override
		public int hashCode() {
			return composedImage.hashCode();
		}
	}
}
