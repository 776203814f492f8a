package org.branelia.model.project.impl;

import java.io.IOException;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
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
	 * Created during field initialization, before the constructor assigns iProject, so EMFStorage
	 * must not use the project in its constructor.
	 */
	EMFStorage emfStorage = new EMFStorage(this);

	public UCProjectImpl(IProject project) {
		this.iProject = project;
	}

	public static UCProject createUCProject(String name) throws CoreException, IOException {
		return createUCProject(name, null);
	}

	public static UCProject createUCProject(String name, java.net.URI location) throws CoreException, IOException {
		IProject iproject = UCProjectNature.createProjectWithNature(name, location);
		
		// Assumes the new project's nature returns a UCProjectImpl; any other implementation
		// causes a ClassCastException.
		final UCProjectImpl project = (UCProjectImpl)UCProjectNature.getNature(iproject).getUCProject();
		
		// Create storage
		TransactionalEditingDomain domain = project.getEMFStorage().getEditingDomain();
		// The model is changed inside a RecordingCommand because a transactional domain rejects
		// writes made outside a transaction.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				project.createProjectStorage();
			}
		});
		
		// Save created storage files
		project.getEMFStorage().saveAll();
		
		return project;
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
			// Creates and saves an empty project.storage when the file is missing, so the result
			// may be null for a new project.
			Resource main = getEMFStorage().getStorage(PROJECT_STORAGE_ID);

			if (main != null && main.getContents().size() > 0) {
				// The Project is expected as the first root object of the project storage.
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
	
	private EObject createProjectStorage() {
		Project result = null;

		try {
			Resource main = getEMFStorage().getStorage(PROJECT_STORAGE_ID);

			assert main != null;
			
			// Runs inside the command's transaction, so the resource gets a new Project whose
			// security holds the default roles and permissions.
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
		main.getContents().add(project);
		updateDefaultSecurity(project.getSecurity());
		return project;
	}
	
	private void updateDefaultSecurity(Security security) {
		RolesAndPermissionsExtensionPointUtils
			.getDefault()
			.populateSecurityWithDefaultRolesAndPermissions(security);
	}
	
	@Override
	public IFolder getFolder(String folderName) {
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
