/*
 * Implements a UC project on top of a workspace project. The model lives in an EMFStorage built
 * with the instance, and the Project root is read from the project.storage resource. Creating a
 * project makes the workspace project with its nature. Then, inside a recording command on the
 * storage's editing domain, it puts a default Project with the default roles and permissions into
 * project.storage and saves everything. Reads return null instead of failing when the project is
 * inaccessible or its storage holds no Project.
 */
package org.branelia.model.project.impl;

import java.io.IOException;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.branelia.Activator;
import org.branelia.model.Factory;
import org.branelia.model.Project;
import org.branelia.model.project.EMFStorage;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;
import org.branelia.model.userImpl.RolesAndPermissionsExtensionPointUtils;
import org.branelia.nature.UCProjectNature;

public class UCProjectImpl implements UCProject {
	
	private static final String PROJECT_STORAGE_ID = "project";
	private IProject iProject;
	/**
	 * EMFStorage's constructor only keeps this reference, which matters because iProject is still
	 * null when this initialiser runs.
	 */
	EMFStorage emfStorage = new EMFStorage(this);

	public UCProjectImpl(IProject project) {
		this.iProject = project;
	}

	public static UCProject createUCProject(String name) throws CoreException, IOException {
		return createUCProject(name, null);
	}

	public static UCProject createUCProject(final String name, final java.net.URI location) throws CoreException, IOException {
		// One-element arrays carry the project and an IOException out of the runnable, whose run
		// may throw only CoreException.
		final UCProjectImpl[] created = new UCProjectImpl[1];
		final IOException[] failure = new IOException[1];
		// One workspace operation: views, and the label decorators that read the model from their own
		// thread, hear of the project only once its nature and storage are complete (one asking in
		// between made a second nature, whose storage wrote project.storage too).
		ResourcesPlugin.getWorkspace().run(new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				IProject iproject = UCProjectNature.createProjectWithNature(name, location);

				final UCProjectImpl project = (UCProjectImpl)UCProjectNature.getNature(iproject).getUCProject();

				// Create storage
				TransactionalEditingDomain domain = project.getEMFStorage().getEditingDomain();
				// The change runs in a recording command so the transactional domain allows
				// writing to its resource set; createProjectStorage logs its failures rather than
				// throwing them.
				domain.getCommandStack().execute(new RecordingCommand(domain) {
					@Override
					protected void doExecute() {
						project.createProjectStorage();
					}
				});

				// Save created storage files
				try {
					// getStorage already saved project.storage while it was empty; this save
					// writes the default Project into it.
					project.getEMFStorage().saveAll();
				} catch (IOException e) {
					failure[0] = e;
				}
				created[0] = project;
			}
		}, ResourcesPlugin.getWorkspace().getRoot(), IWorkspace.AVOID_UPDATE, null);
		
		// Rethrown after the workspace operation has ended, so the project and its nature exist
		// even when the save failed.
		if (failure[0] != null) {
			throw failure[0];
		}
		return created[0];
	}
	
	@Override
	public EMFStorage getEMFStorage() {
		return emfStorage;
	}
	
	@Override
	public IProject getIProject() {
		return iProject;
	}
	
	@Override
	public Project getProject() {
		Project result = null;
		// A closed or deleted project (e.g. one a decorator still has queued) has no storage to read.
		if (!getIProject().isAccessible()) {
			return result;
		}

		try {
			// Creates and saves an empty project.storage if the file is missing, so reading such a
			// project makes a new empty file and returns null.
			Resource main = getEMFStorage().getStorage(PROJECT_STORAGE_ID);

			if (main != null && main.getContents().size() > 0) {
				// The first root object is taken as the Project; a file whose first root has
				// another type throws ClassCastException here.
				result = (Project) main.getContents().get(0);
			}
		} catch (IOException e) {
			assert false;
			IStatus status = new Status(IStatus.ERROR, "org.branelia", e.getMessage(), e);
			Activator.log(status);
		} catch (CoreException e) {
			assert false;
			Activator.log(e.getStatus());
		}

		return result;
	}
	
	/**
	 * Runs inside the recording command of createUCProject; returns the new Project, or null if
	 * the storage could not be obtained.
	 */
	private EObject createProjectStorage() {
		Project result = null;

		try {
			Resource main = getEMFStorage().getStorage(PROJECT_STORAGE_ID);

			assert main != null;
			
			result = createDefaultProject(main);

		} catch (IOException e) {
			assert false;
			IStatus status = new Status(IStatus.ERROR, "org.branelia", e.getMessage(), e);
			Activator.log(status);
		} catch (CoreException e) {
			assert false;
			Activator.log(e.getStatus());
		}

		return result;
	}
	
	private Project createDefaultProject(Resource main) {
		Project project = Factory.eINSTANCE.createProject();
		// In a freshly created, empty resource this becomes the first root, which is the one
		// getProject reads.
		main.getContents().add(project);
		updateDefaultSecurity(project.getSecurity());
		return project;
	}
	
	private void updateDefaultSecurity(Security security) {
		// Fills the new Project's security with the defaults held by
		// RolesAndPermissionsExtensionPointUtils.
		RolesAndPermissionsExtensionPointUtils
			.getDefault()
			.populateSecurityWithDefaultRolesAndPermissions(security);
	}
	
	@Override
	public IFolder getFolder(String folderName) {
		// Obligatory folders are created on request; other names just give a handle.
		return ProjectFoldersExtensionPointUtils.getDefault().getFolderForProject(folderName, getIProject());
	}

	@Override
	public void createObligatoryFolders() {
		ProjectFoldersExtensionPointUtils.getDefault().createObligatoryFolders(getIProject());
	}
	
	@Override
	public User getCurrentUser() {
		// No user once the project is closed or deleted (it has no security then).
		Security security = getSecurity();
		return security == null ? null : security.getLoggedUser();
	}
	
	@Override
	public Security getSecurity() {
		// Null while the storage holds no Project yet (a project being created).
		Project project = getProject();
		return project == null ? null : project.getSecurity();
	}
}
