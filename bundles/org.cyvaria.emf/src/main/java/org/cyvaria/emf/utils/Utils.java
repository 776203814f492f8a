package org.cyvaria.emf.utils;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

import texteditor.spike1.editor.StructuredDocument;

public class Utils {
	/**
	 * Gets the top level object from the resource set of a document.
	 * 
	 * @param doc
	 *            a document
	 * 
	 */
	public static Object getTopLevelObject(StructuredDocument doc) {
		try {
			ResourceSet rset = (ResourceSet)doc.getModel();
			// Takes the first root object of the first resource; a wrong model type or empty list
			// gives null.
			return rset.getResources().get(0).getContents().get(0);
		}
		catch (Exception e) {
			return null;
		}
	}	
	
	
	/**
	 * Converts a platform resource URI or an absolute file URI into a workspace resource.
	 * Returns null if no matching resource is found.
	 */
	 public static IResource getIResource(URI uri) {
		    IResource resource = null;
		    if (uri.isPlatformResource()) {
		        Path resourcePathPlatformResourceURI = new Path(URI.decode(uri.path()));
		        
		        // drop the leading "resource" segment to get a workspace-relative path
		        IPath path = resourcePathPlatformResourceURI.removeFirstSegments(1);
		        resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
		    }
		    else if (uri.isFile() && !uri.isRelative()) {
		        // Relative file URIs are skipped because they cannot be mapped to a location on
		        // disk.
		        resource = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(uri.toFileString()));
		    }
		    return resource;
		}
}
