package org.branelia.ui.tooltips;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Class displays image information on mouseover events on the specific controls
 */
public class ImagePropertiesWindowToolTip extends PropertiesWindowToolTip {
	
	/**
	 * One registry key shared by every instance, so setting an image on one tooltip replaces the
	 * image shown by all of them.
	 */
	protected String IMAGE_ID = "org.eclipse.jface.ImagePropertiesWindowToolTip"; //$NON-NLS-1$

	protected int maxHeight = 250;
	protected int maxWidth = 350;
	
	
	public ImagePropertiesWindowToolTip(Control control) {
		super(control);
	}


	@Override
	protected Composite createContentUnderProperties(Composite comp) {
		// Creating a control
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		// The canvas is sized to the image as it is after scaling, so setImagePath must be called
		// before content is created.
		layoutData.heightHint = JFaceResources.getImage(IMAGE_ID).getBounds().height;
		layoutData.widthHint = JFaceResources.getImage(IMAGE_ID).getBounds().width;
		layoutData.horizontalAlignment=GridData.CENTER;
		Canvas canvas = new Canvas(comp, SWT.NONE);
		canvas.setLayoutData(layoutData);
		canvas.setBackground(contentBackgroundColor);
		
		
		canvas.addPaintListener(new PaintListener(){

			@Override
			public void paintControl(PaintEvent e) {
				e.gc.drawImage(JFaceResources.getImage(IMAGE_ID), 0, 0);
				// Draw borderline
				Rectangle rect = JFaceResources.getImage(IMAGE_ID).getBounds();
				// Shrinking by one pixel keeps the right and bottom border lines inside the image
				// area; for a 350x200 image the rectangle spans 0..349 by 0..199.
				rect.height--;
				rect.width--;
				e.gc.drawRectangle(rect);
			}

		});

		return super.createContentUnderProperties(comp);
	}
	
	/**
	 * Set image path to the image for tooltip
	 * @param imageURL
	 */
	public void setImagePath(URL imageURL){
		// The old entry is removed first because the registry rejects a put for a key that already
		// exists.
		JFaceResources.getImageRegistry().remove(IMAGE_ID);
		JFaceResources.getImageRegistry().put(IMAGE_ID,ImageDescriptor.createFromURL(imageURL));		
		scaleImage();
		
	}
	
	/**
	 * Scale image to meet the max width and height parameters
	 */
	private void scaleImage(){
		int width = JFaceResources.getImage(IMAGE_ID).getBounds().width;
		int height = JFaceResources.getImage(IMAGE_ID).getBounds().height;
	
		// Scales by the smaller ratio so both limits hold and the aspect ratio is kept. With a
		// 700x300 image and limits 350x250, the ratios are 0.5 and 0.83, so the result is 350x150.
		if(width>maxWidth ||height>maxHeight){
			// Scale image
			double xRatio=(double)maxWidth/(double)width;
			double yRatio=(double)maxHeight/(double)height;
			if(xRatio<yRatio){
				width=(int)(width*xRatio);
				height=(int)(height*xRatio);
			}else{
				width=(int)(width*yRatio);
				height=(int)(height*yRatio);
			}
			
			// Builds the scaled image on the tooltip's display and replaces the registry entry
			// with it.
			Image image = new Image(parentShell.getDisplay(), JFaceResources.getImage(IMAGE_ID).getImageData().scaledTo(width, height));
			JFaceResources.getImageRegistry().remove(IMAGE_ID);
			JFaceResources.getImageRegistry().put(IMAGE_ID,image);
		}
	}
	
	
	
	/**
	 * Get image max height
	 * @return
	 */
	public int getMaxHeight() {
		return maxHeight;
	}

	/**
	 * Set image max height
	 * @param maxHeight
	 */
	public void setMaxHeight(int maxHeight) {
		// New limits apply only at the next setImagePath, because scaling happens there.
		this.maxHeight = maxHeight;
	}

	/**
	 * Get image max width
	 * @return
	 */
	public int getMaxWidth() {
		return maxWidth;
	}

	/**
	 * Set image max width
	 * @param maxWidth
	 */
	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

}
