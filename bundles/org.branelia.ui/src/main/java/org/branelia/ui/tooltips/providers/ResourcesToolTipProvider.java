/*
 * Supplies tooltip content for workspace resources, meaning any IResource or anything adapting to
 * one. The title is the resource name. Text, image and a property map of name, path, modified time
 * and encoding depend on whether the element is a project, a registered project folder, an image
 * file or another file. Only for files whose extension ImageDrawingUtils can read does it build
 * its own ImagePropertiesWindowToolTip, filling it through the init helpers before activating it.
 */
package org.branelia.ui.tooltips.providers;

import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.branelia.model.project.impl.ProjectFoldersExtensionPointUtils;
import org.branelia.ui.tooltips.ImagePropertiesWindowToolTip;
import org.branelia.ui.util.ImageDrawingUtils;
import org.branelia.ui.views.providers.ProjectFoldersLabelProvider;

public class ResourcesToolTipProvider extends AbstractToolTipProvider {

	/**
	 * These initializers run after the superclass constructor has already called
	 * registerSupportedTypes, so that method must not use them.
	 */
	protected ProjectFoldersLabelProvider projectFolderLabelProvider = new ProjectFoldersLabelProvider();
	protected WorkbenchLabelProvider defaultLabelProvider = new WorkbenchLabelProvider();
	
	/**
	 * @see AbstractToolTipProvider#registerSupportedTypes()
	 */
	@Override
	protected void registerSupportedTypes() {
		supportedTypes.add(IResource.class);
	}

	/**
	 * @see IToolTipProvider#getTitle(Object)
	 */
	@Override
	public String getTitle(Object element) {
	
		if(element instanceof IResource) {
			IResource res = (IResource) element;
			return res.getName();
		}
		
		return super.getTitle(element);
	}

	@Override
	public String getText(Object element) {
		
		// IProject, IFolder and IFile are tested before the generic IResource branch, which
		// therefore catches only other resource kinds such as the workspace root.
		if(element instanceof IProject) {
			return Messages.ResourcesToolTipProvider_projectFolderText;
		}
		
		if(element instanceof IFolder) {
			IFolder folder = (IFolder) element;
			// A folder registered through the extension point shows that folder's own description
			// instead of the generic folder text.
			if(ProjectFoldersExtensionPointUtils.getDefault().isProjectFolder(folder))
				return ProjectFoldersExtensionPointUtils.getDefault().getFolderDescription((IFolder) element);
			else
				return Messages.ResourcesToolTipProvider_folderText;
		}
		
		if(element instanceof IFile) {
			IFile f = (IFile) element;
			// The same extension test decides isProvidingOwnToolTipFor, so image text and the
			// custom image tooltip always go together.
			if(ImageDrawingUtils.canReadExtension(f.getFileExtension()))
				return Messages.ResourcesToolTipProvider_imageText;
			else
				return Messages.ResourcesToolTipProvider_fileText;
		}
		
		if(element instanceof IResource) {
			IResource res = (IResource) element;
			return res.getName();
		}
		
		return super.getText(element);
	}
	
	@Override
	public Image getImage(Object element) {
		
		// Registered project folders take their icon from ProjectFoldersLabelProvider, and every
		// other resource uses the workbench icon.
		if(element instanceof IFolder && ProjectFoldersExtensionPointUtils.getDefault().isProjectFolder((IFolder) element))
			return projectFolderLabelProvider.getImage(element);
		
		if(element instanceof IResource) {
			IResource res = (IResource) element;
			return defaultLabelProvider.getImage(res);
		}
		
		return super.getImage(element);
	}
	
	@Override
	public Map<String, String> getProperties(Object element) {
		// LinkedHashMap keeps insertion order, so rows appear as name, path, modified, encoding; a
		// later put on the path key replaces the value without moving its row. A non-resource gets
		// an empty map, not null.
		Map<String, String> properties = new LinkedHashMap<String, String>();
		
		if(element instanceof IResource) {
			IResource res = (IResource) element;
			properties.put(Messages.ResourcesToolTipProvider_name, res.getName());
			// This is the absolute file-system path; for folders and files it is overwritten below
			// with the project-relative one, so only other resources such as projects keep it.
			properties.put(Messages.ResourcesToolTipProvider_path, res.getLocation().toOSString());
			
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat(Messages.ResourcesToolTipProvider_dateFormat);
			// getLocalTimeStamp is in milliseconds since the epoch and is formatted with the
			// pattern taken from the messages bundle.
			properties.put(Messages.ResourcesToolTipProvider_modified, simpleDateFormat.format(new Date(res.getLocalTimeStamp())));
		}
		
		// replacing the path with the project relative one
		if(element instanceof IFolder) {
			IFolder f = (IFolder) element;
			properties.put(Messages.ResourcesToolTipProvider_path, f.getProjectRelativePath().toOSString());
		}
		
		// adding encoding
		if(element instanceof IFile) {
			IFile f = (IFile) element;
			try {
				// With false, only an encoding set explicitly on the file is returned, so the
				// value may be null; a CoreException leaves the encoding row out.
				properties.put(Messages.ResourcesToolTipProvider_encoding, f.getCharset(false));
			} catch (CoreException e) {
				// ignore
			}
			properties.put(Messages.ResourcesToolTipProvider_path, f.getProjectRelativePath().toOSString());
		}
		
		return properties;
	}

	/**
	 * @see IToolTipProvider#isProvidingOwnToolTipFor(Object)
	 */
	@Override
	public boolean isProvidingOwnToolTipFor(Object element) {
		if(element instanceof IFile) {
			IFile f = (IFile) element;
			if(ImageDrawingUtils.canReadExtension(f.getFileExtension())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public ToolTip getProducedToolTipFor(Control parent, Object element) {
		if(element instanceof IFile) {
			IFile f = (IFile) element;
			if(ImageDrawingUtils.canReadExtension(f.getFileExtension())) {
			
				ImagePropertiesWindowToolTip toolTip = new ImagePropertiesWindowToolTip(parent);
				
				try {
					// A malformed URL is only printed, and the tooltip is still built without an
					// image path.
					toolTip.setImagePath(f.getLocationURI().toURL());
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				
				// Shift, delays, title and text are set first, then the icon and the property
				// rows.
				initStandardWindowToolTip(element, toolTip);
				initImageWindowToolTip(element, toolTip);
				initPropertiesWindowToolTip(element, toolTip);
				
				toolTip.activate();
				
				return toolTip;
			}
		}
		return super.getProducedToolTipFor(parent, element);
	}

	protected void initImageWindowToolTip(Object element, ImagePropertiesWindowToolTip toolTip) {
		Image i = getImage(element);
		if(i!=null) {
			toolTip.setIcon(i);
		}
	}
	
	protected void initPropertiesWindowToolTip(Object element, ImagePropertiesWindowToolTip toolTip) {
		Map<String, String> properties = getProperties(element);
		if(properties!=null) {
			toolTip.setProperties(properties);
		}
	}
	
	protected void initStandardWindowToolTip(Object element, ImagePropertiesWindowToolTip toolTip) {
		Point p = getToolTipShift(element);
		// With no shift from getToolTipShift, the tooltip is placed 5 pixels right of and 15 below
		// the pointer.
		if(p==null) {
			toolTip.setShift(new Point(5, 15));
		}
		else {
			toolTip.setShift(p);
		}
		
		toolTip.setHideOnMouseDown(false);
		toolTip.setHideDelay(getToolTipTimeDisplayed(element));
		toolTip.setPopupDelay(getToolTipDisplayDelayTime(element));
		
		// A null title or text is not passed on, so the tooltip keeps whatever it had before.
		String title = getTitle(element);
		if(title!=null) {
			toolTip.setTitle(title);
		}
		String text = getText(element);
		if(text!=null) {
			toolTip.setText(text);
		}
	}
	
	
}
