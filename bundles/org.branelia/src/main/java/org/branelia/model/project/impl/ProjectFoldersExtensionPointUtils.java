/*
 * Holds the obligatory project folders declared by folder elements of the org.branelia
 * projectFolders extension point, with each folder's description and optional icon path, and
 * creates those folders in projects. A lazily made singleton reads the registry once. All later
 * lookups go by folder name only, so any folder with a declared name counts, at whatever depth and
 * in whatever project. Folders are created in workspace operations, and failures are printed
 * rather than rethrown.
 */
package org.branelia.model.project.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;

public class ProjectFoldersExtensionPointUtils {

	private static ProjectFoldersExtensionPointUtils uniqueInstance = null;
	/**
	 * Sorted, so createObligatoryFolders makes folders in name order.
	 */
	private Set<String> obligatoryFolderNames = new TreeSet<String>();
	/**
	 * Keyed by folder name; only folders that declare an icon have an entry.
	 */
	private Map<String, String> obligatoryFoldersIconsPaths = new HashMap<String, String>();
	/**
	 * Every declared folder has an entry, falling back to generated text.
	 */
	private Map<String, String> obligatoryFoldersDescriptions = new HashMap<String, String>();

	private ProjectFoldersExtensionPointUtils() {
		loadExtensionPoint();
	}

	@SuppressWarnings("unused")
	private void loadExtensionPoint() {

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint("org.branelia", "projectFolders");

		IExtension[] extensions = extensionPoint.getExtensions();

		for (int i = 0; i < extensions.length; i++) {
			IExtension currentExtension = extensions[i];

			IConfigurationElement[] configElements = currentExtension.getConfigurationElements();

			for (int j = 0; j < configElements.length; j++) {
				IConfigurationElement currentElement = configElements[j];

				// Other element names are ignored. A repeated name keeps one set entry, while its
				// later description, and any later non-null icon, overwrite the earlier ones.
				if (currentElement.getName().equals("folder")) {
					String name = currentElement.getAttribute("name");
					String desc = currentElement.getAttribute("description");

					obligatoryFolderNames.add(name);

					if (desc != null && !desc.equals("")) {
						obligatoryFoldersDescriptions.put(name, desc);
					} else {
						// For example, name "src" with no description gives "Folder src is
						// obligatory project folder."
						obligatoryFoldersDescriptions.put(name, "Folder " + name + " is obligatory project folder.");
					}

					String icon = currentElement.getAttribute("icon");

					if (icon != null) {
						obligatoryFoldersIconsPaths.put(name, icon);
					}
				}
			}
		}
	}

	/**
	 * Built on the first call and kept for the process, so the registry is read only once.
	 */
	public static ProjectFoldersExtensionPointUtils getDefault() {
		if (uniqueInstance == null) {
			uniqueInstance = new ProjectFoldersExtensionPointUtils();
		}

		return uniqueInstance;
	}

	/**
	 * Always returns the handle. Only a missing obligatory folder is created; an undeclared name
	 * may give a handle to a folder that does not exist.
	 */
	public IFolder getFolderForProject(String folderName, IProject project) {
		IFolder folder = project.getFolder(folderName);

		if (!folder.exists() && obligatoryFolderNames.contains(folderName)) {
			createFolder(folder);
		}

		return folder;
	}

	public void createObligatoryFolders(IProject project) {
		for (String folderName : obligatoryFolderNames) {
			IFolder folder = project.getFolder(folderName);

			// Existing folders are left alone, so repeated calls only create the folders that are
			// missing.
			if (!folder.exists()) {
				createFolder(folder);
			}
		}
	}

	/**
	 * Runs under the workspace root rule with AVOID_UPDATE, so listeners hear of the change once
	 * it ends. On failure the trace is printed and the folder stays missing.
	 */
	private void createFolder(final IFolder folder) {
		try {
			ResourcesPlugin.getWorkspace().run(new IWorkspaceRunnable() {
				@Override
				public void run(IProgressMonitor monitor) throws CoreException {
					folder.create(true, true, null);
				}
			}, ResourcesPlugin.getWorkspace().getRoot(), IWorkspace.AVOID_UPDATE, null);
		} catch (CoreException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Null for folders without a declared icon and for undeclared names.
	 */
	public String getIconPath(IFolder folder) {
		return (obligatoryFoldersIconsPaths.containsKey(folder.getName())) ? 
				obligatoryFoldersIconsPaths.get(folder.getName()) 
				: null;
	}

	public boolean isProjectFolder(IFolder folder) {
		return obligatoryFolderNames.contains(folder.getName());
	}

	/**
	 * Null for names not declared as obligatory folders.
	 */
	public String getFolderDescription(IFolder folder) {
		return obligatoryFoldersDescriptions.get(folder.getName());
	}
}
