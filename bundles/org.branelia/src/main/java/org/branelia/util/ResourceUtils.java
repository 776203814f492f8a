package org.branelia.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.osgi.framework.Bundle;
import org.branelia.model.project.UCProject;

public class ResourceUtils {
	private static boolean debug = true;

	/**
	 * 
	 * Convert the supplied (proposed) name to a valid filename by removing
	 * whitespace and replacing polish signs.
	 * 
	 */
	@SuppressWarnings("nls")
	public static String convertToValidFilename(String filename) {
		if (filename == null) {
			return null;
		}

		// All whitespace is dropped rather than replaced, so "my file" becomes "myfile".
		filename = filename.replaceAll("\\s", "");

		return removePolishSigns(filename);
	}

	/**
	 * Remove all polish sings from given text and replace them to replacement
	 * string.
	 * 
	 * @param text
	 *            - input text
	 * @return string that has no polish signs
	 */
	@SuppressWarnings("nls")
	public static String removePolishSigns(String text) {
		StringBuffer newText = new StringBuffer();
		for (int i = 0; i < text.length(); ++i) {
			switch (text.charAt(i)) {
			case '\u0142':
				newText.append('l');
				break;
			case '\u0141':
				newText.append('L');
				break;
			case '\u0105':
				newText.append('a');
				break;
			case '\u0104':
				newText.append('A');
				break;
			case '\u0107':
				newText.append('c');
				break;
			case '\u0106':
				newText.append('C');
				break;
			case '\u0119':
				newText.append('e');
				break;
			case '\u0118':
				newText.append('E');
				break;
			case '\u00f3':
				newText.append('o');
				break;
			case '\u00d3':
				newText.append('O');
				break;
			case '\u0144':
				newText.append("n");
				break;
			case '\u0143':
				newText.append("N");
				break;
			case '\u015b':
				newText.append('s');
				break;
			case '\u015a':
				newText.append('S');
				break;
			case '\u017c':
				newText.append('z');
				break;
			case '\u017b':
				newText.append('Z');
				break;
			// Unlike the other letters, this one maps to two characters, so the output can be
			// longer than the input.
			case '\u017a':
				newText.append("zi");
				break;
			case '\u0179':
				newText.append("Zi");
				break;
			default:
				newText.append(text.charAt(i));
				break;
			}
		}

		return newText.toString();
	}

	/**
	 * This method creates a folder (with recursive invocation) as well as
	 * setting it to be a derived element if specified.
	 * 
	 * @param folder
	 *            The folder structure to create.
	 * @param derived
	 *            A flag indicating whether the folder should be marked as
	 *            derived.
	 * @throws CoreException
	 */
	public static void createFolderRecursive(IFolder folder, boolean derived)
			throws CoreException {
		// Nothing to do if the folder already exists
		if (folder.exists()) {
			return;
		}

		// Ensure parent folders exist
		IContainer parent = folder.getParent();
		// A folder is marked derived only when its parent already exists. Folders created after
		// recursing into a missing parent are left unmarked.
		if (parent.exists()) {
			folder.create(true, true, null);
			folder.setDerived(derived);
		} else {
			// A parent that is missing and not a folder, such as a project, is not created, and
			// the create call below then fails.
			if (parent instanceof IFolder) {
				createFolderRecursive((IFolder) parent, derived);
			}
			folder.create(true, true, null);
		}
	}

	/**
	 * @param sourcePath
	 *            path relative to plugin root
	 * @param destPath -
	 *            path within the target project
	 * @throws CoreException
	 */
	public static void copyResource(String pluginId, IPath sourcePath,
			IProject targetProject, IPath destPath) throws CoreException {

		// The last segment is used as the file pattern for findEntries, so a single named file is
		// copied without recursion.
		String file = sourcePath.lastSegment();
		IPath srcPath = sourcePath.removeLastSegments(1);
		copyResources(pluginId, srcPath, file, false, targetProject, destPath,
				null);
	}

	/**
	 * <p>
	 * An example of usage is: <br>
	 * ...platform:/plugin/org.circuitverse/webdoc <br>
	 * ...sourcePath would be webdoc
	 * 
	 * @param sourcePath
	 *            source path *relative* to plugin root eg. "/webdoc"
	 * 
	 * @param targetProject
	 *            the destination project to which we copy the resources
	 * @param filePattern
	 *            which files do you want eg "*.xml" copies all xml's
	 * @param recurse
	 *            whether or not to recurse deeply into the sourcePath.
	 * 
	 * 
	 */
	@SuppressWarnings("all")
	public static void copyResources(String pluginId, IPath sourcePath,
			String filePattern, boolean recurse, IProject targetProject,
			IPath destPath, IProgressMonitor pm) throws CoreException {
		Bundle bundle = Platform.getBundle(pluginId);
		// A missing bundle for pluginId makes bundle null, and this call throws.
		Enumeration entries = bundle.findEntries(sourcePath.toString(),
				filePattern, recurse);
		if (entries == null) {
			System.err.println("Couldn't find entries for '" + filePattern
					+ "' in " + sourcePath.toString());
			return;
		}

		while (entries.hasMoreElements()) {
			URL url = (URL) entries.nextElement();
			String fileURL = url.getFile();
			Path resourcePath = new Path(fileURL);
			// The entry's bundle path is made relative by removing the source path's segments,
			// then appended to destPath. This assumes the entry path begins with sourcePath.
			String pathSuffix = resourcePath.removeFirstSegments(
					sourcePath.segmentCount()).toString();
			IPath destinationPath = destPath.append(pathSuffix);

			// Entries that end in "/" are directories inside the bundle.
			if (fileURL.lastIndexOf("/") == fileURL.length() - 1) {
				IFolder destFolder = targetProject.getFolder(destinationPath);
				// Existing folders and files are skipped and never overwritten.
				if (destFolder.exists())
					continue;
				// Make sure the parent of the folder exists!
				if (destFolder.getParent() instanceof IFolder) {
					IFolder folder = (IFolder) destFolder.getParent();
					createFolderRecursive(folder, false);
				}
				destFolder.create(true, false, pm);
			} else {
				IFile destFile = targetProject.getFile(destinationPath);
				if (destFile.exists())
					continue;
				// Make sure the parent of the folder exists!
				if (destFile.getParent() instanceof IFolder) {
					IFolder folder = (IFolder) destFile.getParent();
					createFolderRecursive(folder, false);
				}
				try {
					InputStream is = url.openConnection().getInputStream();
					destFile.create(is, true, pm);
				} catch (IOException e) {
					// A failed read is only printed; the loop goes on with the next entry.
					e.printStackTrace();
				}
			}
		}
	}

	/*
	 * TODO: What are these constants!?!?!!? Define proper fields!!!!
	 */
	private static class URIMapper {
		public URIMapper() {
		}

		private Map<String, UCProject> uriToProject = new HashMap<String, UCProject>();

		public synchronized UCProject getUCProject(URI uri)
				throws IllegalArgumentException {
			if (uri == null)
				throw new IllegalArgumentException();
			int count = uri.segmentCount();
			// The URI's folder is the cache key, so at least two segments are needed; a cached
			// project that is no longer the adapter of its IProject (closed, reopened) is looked up again.
			assert (count > 1);

			String folderUri = uri.trimSegments(1).toString();
			UCProject project = uriToProject.get(folderUri);
			if (project == null || project != project.getIProject().getAdapter(UCProject.class)) {
				project = getUCProjectForURI(uri);
				// Only found projects are cached, so a failed lookup is retried on every call.
				if (project != null)
					uriToProject.put(folderUri, project);
				System.out.println("looking for upc for project: "
						+ folderUri);
			}
			return project;
		}

		private UCProject getUCProjectForURI(URI uri) {
			// toFileString is null for URIs that are not file URIs, such as platform URIs, and
			// those yield null.
			String resourceLocation = uri.toFileString();

			if (resourceLocation != null) {
				IFile[] files = ResourcesPlugin.getWorkspace().getRoot()
						.findFilesForLocation(new Path(resourceLocation));
				// The lookup succeeds only when the location maps to exactly one workspace file.
				// Zero or several matches give null.
				if (files.length == 1) {
					return files[0].getProject().getAdapter(
							UCProject.class);
				}
			}
			return null;
		}

	}

	// TODO: inline the use of this variable?
	private static URIMapper uriMapper;

	/**
	 * Returns the project owning the resource of the given object. Found
	 * projects are cached by the resource's folder URI.
	 * 
	 * @param object
	 *            to determine the owning project
	 * @return UCProject
	 */
	public static UCProject getUCProjectForEObject(EObject object) {

		if (object == null) {
			return null;
		}

		if (object.eResource() == null) {
			return null;
		}

		URI uri = object.eResource().getURI();

		// The mapper is created lazily and without a lock, so the cache may be built more than
		// once under concurrent first calls.
		if (uriMapper == null)
			uriMapper = new URIMapper();

		return uriMapper.getUCProject(uri);
	}

	public static void deleteUCProjectCache() {
		// Dropping the mapper discards every cached project; the next lookup builds a new cache.
		if (uriMapper != null)
			uriMapper = null;
	}

	// TODO: delete this method or finish implementation!!!!
	@SuppressWarnings("unused")
	public static boolean deleteFolder(IPath path, boolean recurse,
			IProject project, IProgressMonitor pm) {
		IFolder folder = project.getFolder(path);
		try {
			folder.delete(true, pm);
			return true;
		} catch (CoreException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 
	 * Return the UCProject for the supplied object. The object will be
	 * interrogated to try and determine it's fileName which should then allow
	 * this method to return the project.
	 * 
	 * @param elem -
	 *            A Resource or EObject that allows the project to be returned
	 * @return the retrieved UCProject
	 * 
	 */
	public static UCProject getUCProjectForObject(Object elem) {
		// The order matters, since a type can match several branches: a UCProject is returned as
		// is, and EObject is checked before the general IAdaptable.
		if (elem instanceof UCProject) {
			return (UCProject) elem;
		} else if (elem instanceof EObject) {
			return getUCProjectForEObject((EObject) elem);
		} else if (elem instanceof IResource) {
			IProject project = ((IResource) elem).getProject();
			// The adapter may return null when the project has no UCProject adapter.
			return project.getAdapter(UCProject.class);
		} else if (elem instanceof IAdaptable) {
			return ((IAdaptable) elem).getAdapter(UCProject.class);
		} else

			return null;
	}

}
