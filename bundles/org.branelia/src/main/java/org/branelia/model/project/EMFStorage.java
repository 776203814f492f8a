/*
 * Keeps a UC project's model files in an EMF resource set owned by a transactional editing domain,
 * and keeps that set in step with the workspace. The domain is made on first use. The set is
 * filled on first access by loading each project file whose extension was declared through the
 * storagesExtensions extension point. Named storages are <id>.storage files at the project root,
 * loaded when present and otherwise created and saved empty. One workspace listener, added by
 * whichever storage is built first, loads added files and drops removed ones, routing each file to
 * its own project's storage through the UCProject adapter.
 */
package org.branelia.model.project;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.branelia.Activator;

public class EMFStorage {
	
	/**
	 * Extension given to named storages by getStorage; for example, id "project" maps to
	 * project.storage.
	 */
	private static final String STORAGE_EXTENSION = "storage";
	
	/**
	 * Extensions whose files are loaded into the resource set, shared by every instance; filled
	 * once by the first constructor call, then only grown.
	 */
	private static Set<String> registeredExtensions = null;
	
	private TransactionalEditingDomain domain;
	private UCProject project;
	/**
	 * Created together with the domain and bound to it.
	 */
	private WorkspaceSynchronizer synchronizer;
	
	public EMFStorage(UCProject project) {
		this.project = project;
		// Only the first instance reads the extension point; later instances reuse the shared set.
		if(registeredExtensions == null) {
			registeredExtensions = new HashSet<String>(); 
			registerDefaultExtensions();
		}
		
		registerUpdaterInWorkspace();
	}
	
	/**
	 * Collects the name attribute of each file_extension element in every extension. Values are
	 * stored as given, so a name with a leading dot never matches getFileExtension, which returns
	 * the extension without its dot.
	 */
	private void registerDefaultExtensions() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint("org.branelia", "storagesExtensions");
		
		IExtension[] extensions = extensionPoint.getExtensions();
		
		for(int i = 0; i < extensions.length; i++) {
			IExtension currentExtension = extensions[i];
			IConfigurationElement[] configElements = currentExtension.getConfigurationElements();
			
			for (int j = 0; j < configElements.length; j++) {
				IConfigurationElement currentElement = configElements[j];
								
				if(currentElement.getName().equals("file_extension")) {
					String name = currentElement.getAttribute("name");
					
					registeredExtension(name);
				}
			}
		}
	}
	
	/**
	 * Static, so one listener serves every project in the workspace; it is never removed.
	 */
	private static boolean registered = false;
	
	@SuppressWarnings("unused")
	public void registerUpdaterInWorkspace() {
		if(!registered) {
			// The updater is an inner instance of this storage, but it looks up each file's own
			// storage, so it serves all projects.
			ResourcesPlugin.getWorkspace().addResourceChangeListener(new EMFStorageUpdater());
			registered = true;
		}
	}
	
	public synchronized TransactionalEditingDomain getEditingDomain() {
		// Created lazily, with its workspace synchronizer, the first time any caller needs the
		// domain; synchronized so that threads asking at once get the same domain.
		if(domain == null) {
			domain = EditingDomainFactory.INSTANCE.createEditingDomain();
			synchronizer = new WorkspaceSynchronizer(domain);
		}
		
		return domain;
	}
	
	/**
	 * An empty set triggers a scan of the whole project. A project with no registered files is
	 * therefore rescanned on every call until something is loaded.
	 */
	public ResourceSet getResourceSet() {
		ResourceSet resourceSet = getEditingDomain().getResourceSet();
		
		if(resourceSet.getResources().size() == 0) {
			loadResources(resourceSet);
		}
		
		return resourceSet;
	}
	
	private void loadResources(final ResourceSet resourceSet) {
		try {
			getUCProject().getIProject().accept(new IResourceVisitor() {
				
				@Override
				public boolean visit(IResource resource) throws CoreException {
					
					// Files end the descent, while folders and the project return true so their
					// members are visited. A file with no extension gives a null extension and is
					// skipped unless null was registered.
					if(resource instanceof IFile) {
						if(getRegisteredExtensions().contains(resource.getProjectRelativePath().getFileExtension())) {
							URI uri = URI.createURI(resource.getLocationURI().toString());
							// Passing true loads the file now, so every matching file is parsed
							// during the first access.
							resourceSet.getResource(uri, true);
						}
						
						return false;
					}
					
					return true;
				}
			});
		} catch (CoreException e) {
			Activator.getDefault().getLog().log(e.getStatus());
		}
	}
	
	/**
	 * Loads <id>.storage when the file exists, and otherwise creates and saves an empty resource
	 * for it, so the result is never null.
	 */
	public Resource getStorage(String id) throws IOException, CoreException {
		IFile file = getUCProject().getIProject().getFile(id + "." + STORAGE_EXTENSION);
		
		Resource resource = null;
		
		if(file.exists()) {
			resource = loadResource(file);
		} else {
			resource = createResource(file, null);
		}
		
		assert resource != null;
		return resource;
	}
	
	/**
	 * Loads the set first if it is empty; the first IOException stops the loop and leaves later
	 * resources unsaved.
	 */
	public void saveAll() throws IOException {
		for (Resource resource : getResourceSet().getResources()) {
			resource.save(Collections.EMPTY_MAP);
		}
	}

	private UCProject getUCProject() {
		return project;
	}

	/**
	 * Creates and saves a resource at the file's location, optionally with one root object, then
	 * refreshes the workspace so the new file becomes visible.
	 */
	private Resource createResource(IFile file, EObject object) throws IOException, CoreException {
		URI uri = URI.createURI(file.getLocationURI().toString());

		Resource res;
		// Another thread (e.g. a label decorator asking for the project while it is being created,
		// or while it is closed and its files are already gone from the workspace) may ask for a
		// storage that is in the set: it gets that resource, and only the thread that made it saves
		// it (a save from a closing project wrote its unsaved changes).
		synchronized (this) {
			res = getResourceSet().getResource(uri, false);
			if (res != null) {
				return res;
			}
			res = getResourceSet().createResource(uri);
		}
		if (object != null) {
			res.getContents().add(object);
		}
		// The refresh that follows raises an ADDED delta. If "storage" is a registered extension,
		// fileAdded then gets this same resource from the set instead of loading a second copy.
		res.save(null);
		
		file.refreshLocal(IResource.DEPTH_ONE, null);
	
		return res;
	}

	/**
	 * Returns the shared static set itself, so additions through it affect every storage.
	 */
	public Set<String> getRegisteredExtensions() {
		return registeredExtensions;
	}

	public void registeredExtension(String storageExtension) {
		getRegisteredExtensions().add(storageExtension);
	}
	
	
	/**
	 * Loads the resource on the first request; later calls for the same file return the same
	 * instance from the set.
	 */
	public Resource loadResource(IFile file) {
		URI uri = URI.createURI(file.getLocationURI().toString());
		return getResourceSet().getResource(uri, true);
	}
	
	/**
	 * Called by the workspace listener for ADDED deltas; files with unregistered extensions are
	 * ignored.
	 */
	public void fileAdded(IFile file) {
		if(getRegisteredExtensions().contains(file.getProjectRelativePath().getFileExtension())) {
			loadResource(file);
		}
	}
	
	public void fileRemoved(IFile file) {
		if(getRegisteredExtensions().contains(file.getProjectRelativePath().getFileExtension())) {
			// Looks up the resource by URI without loading it, and drops the already loaded
			// instance from the set when one exists.
			URI uri = URI.createURI(file.getLocationURI().toString());
			Resource resource = getResourceSet().getResource(uri, false);
			if (resource != null) {
				getResourceSet().getResources().remove(resource);
			}
		}
	}
	
	public class EMFStorageUpdater implements IResourceChangeListener {

		private EMFStorageVisitor visitor = new EMFStorageVisitor();
		
		private EMFStorageUpdater() {}
		
		@Override
		public void resourceChanged(final IResourceChangeEvent event) {
			try {
				IResourceDelta delta = event.getDelta();
				if(delta != null) {
					delta.accept(visitor);
				}
			} catch (CoreException e) {
				Activator.log(e.getStatus());
			}
		}
		
		/**
		 * Returns true for every node, so the whole delta is walked; only files are acted on,
		 * whatever project they belong to.
		 */
		public class EMFStorageVisitor implements IResourceDeltaVisitor {

			@Override
			public boolean visit(IResourceDelta delta) throws CoreException {
				IResource deltaResource = delta.getResource();
				
				if(deltaResource instanceof IFile) {
					IFile file = (IFile)deltaResource;
				
					EMFStorage storageForFile = getEMFStorageForFile(file);
					
					if(storageForFile != null) {
						// Only ADDED and REMOVED are handled; a CHANGED delta leaves the loaded
						// resource as it is.
						if(delta.getKind() == IResourceDelta.ADDED) {
							storageForFile.fileAdded(file);
						}
						
						if(delta.getKind() == IResourceDelta.REMOVED) {
							storageForFile.fileRemoved(file);
						}
					}
				}
				
				return true;
			}
			
			/**
			 * Null when the file's project does not adapt to UCProject.
			 */
			public EMFStorage getEMFStorageForFile(IFile file) {
				UCProject ucProject = file.getProject().getAdapter(UCProject.class);
				
				if(ucProject != null) {
					return ucProject.getEMFStorage();
				}
				
				return null;
			}
		}
	}
}
