/*
 * Labels workspace folders in a viewer. The text is the folder name. The image is looked up in the
 * shared JFace image registry, and on first use it is registered from an icon path supplied for
 * that folder.
 */
package org.branelia.ui.views.providers;

import java.net.URL;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.branelia.Activator;
import org.branelia.model.project.impl.ProjectFoldersExtensionPointUtils;

public class ProjectFoldersLabelProvider extends LabelProvider {

	public ProjectFoldersLabelProvider() {
		super();
	}
	
	@Override
	public Image getImage(Object element) {
		Image returnValue = null;
		if(element instanceof IFolder){
			// The registry key comes from the folder name, so a folder named src gives
			// org.eclipse.jface.srcFolderIcon. Each distinct name is registered once, and later
			// calls find it in the registry.
			String imageId = "org.eclipse.jface." + ((IFolder)element).getName() + "FolderIcon";
			returnValue = JFaceResources.getImage(imageId);
			
			if(returnValue==null){
				String path = ProjectFoldersExtensionPointUtils.getDefault().getIconPath((IFolder)element);
				if(path!=null){
					URL iconURL = Activator.getDefault().getBundle().getResource(path);
					// When the bundle has no resource at that path nothing is registered, so the
					// next call for the same name repeats the lookup.
					if(iconURL!=null){
						JFaceResources.getImageRegistry().put(imageId, ImageDescriptor.createFromURL(iconURL));
						returnValue = JFaceResources.getImage(imageId);
					}
				}
			}
		}
		return returnValue;
	}
	
	@Override
	public String getText(Object element) {
		String returnValue = null;
		// Elements that are not folders get null text.
		if(element instanceof IFolder){
			returnValue = ((IFolder)element).getName();
		}
		return returnValue;
	}
}
