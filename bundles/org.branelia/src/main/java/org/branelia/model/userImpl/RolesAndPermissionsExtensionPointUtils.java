package org.branelia.model.userImpl;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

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
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.branelia.model.project.EditingDomainFactory;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.Permission;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.branelia.model.user.UserFactory;
import org.branelia.util.ResourceUtils;

public class RolesAndPermissionsExtensionPointUtils {

	/**
	 * Singleton unique instance variable
	 */
	private static RolesAndPermissionsExtensionPointUtils uniqueInstance = null;

	/**
	 * The default security instance with roles and permissions populated
	 * according to project's extension point defined by UC Workbench2
	 */
	private static Security defaultSecurity = null;
	
	/**
	 * Private Constructor
	 */
	private RolesAndPermissionsExtensionPointUtils() {
		TransactionalEditingDomain ed = EditingDomainFactory.INSTANCE.createEditingDomain();
		ed.getCommandStack().execute(new RecordingCommand(ed) {
			@Override
			public void doExecute() {
				// The default model is built once, inside a recording command on its own editing
				// domain, so every later reader sees the result of this constructor.
				defaultSecurity = UserFactory.eINSTANCE.createSecurity();
				IExtensionRegistry registry = Platform.getExtensionRegistry();
				IExtensionPoint point = registry
						.getExtensionPoint("org.branelia",
								"defaultRolesPermissions");
				// Two passes over the same extensions: the first creates every role and
				// permission, the second links them, so a reference to an element declared in a
				// later extension still resolves.
				IExtension[] extensions = point.getExtensions();
				for (int i = 0; i < extensions.length; i++) {
					IExtension currentExtension = extensions[i];
					IConfigurationElement[] configElements = currentExtension
							.getConfigurationElements();
					for (int j = 0; j < configElements.length; j++) {
						IConfigurationElement currentElement = configElements[j];
						if (currentElement
								.getName()
								.equals("role")) {
							// If a role with this id already exists, there is
							// nothing to be done!
							String id = currentElement
									.getAttribute("id");
							// The first declaration of an id wins; later elements with the same id
							// add nothing, and their name and description are ignored.
							if (defaultSecurity.getRoleById(id) == null) {
								// Fill these attributes for role
								Role role = UserFactory.eINSTANCE.createRole();
								role.setId(id);
								role.setName(currentElement
										.getAttribute("name"));
								role.setDescription(currentElement
										.getAttribute("description"));
								defaultSecurity.getRoles().add(role);
							}
						}

						// Add all the permissions with their attributes to
						// current internal list of permissions
						if (currentElement
								.getName()
								.equals("permission")) {
							// If a permission with this id already exists,
							// there is nothing to be done!
							String id = currentElement
									.getAttribute("id");
							if (defaultSecurity.getPermissionById(id) == null) {
								// Fill these attributes for permission
								Permission perm = UserFactory.eINSTANCE
										.createPermission();
								perm.setId(currentElement
										.getAttribute("id"));
								perm.setName(currentElement
										.getAttribute("name"));
								perm.setDescription(currentElement
										.getAttribute("description"));
								defaultSecurity.getPermissions().add(perm);
							}
						}
					}
				}

				// If it is needed, this is used to resolve the dependencies
				// between permissions and roles
				for (int i = 0; i < extensions.length; i++) {
					IExtension currentExtension = extensions[i];
					IConfigurationElement[] configElements = currentExtension
							.getConfigurationElements();
					for (int j = 0; j < configElements.length; j++) {
						IConfigurationElement currentElement = configElements[j];
						if (currentElement
								.getName()
								.equals("role")) {
							// Links are read from both sides, under a role and under a permission,
							// and each side skips ids that are unknown or already linked, so
							// declaring a link twice is harmless.
							addToThisRolePermissions(currentElement,
									defaultSecurity);
						}

						if (currentElement
								.getName()
								.equals("permission")) {
							addThisPermissionToRoles(currentElement,
									defaultSecurity);
						}
					}
				}
			}
		});
	}

	/**
	 * If the system is checked at launch for number of permissions and roles,
	 * it is needed to synchronize any project loaded at launch with the default
	 * extension point configurations.
	 */
	public void synchronizePermissionsInProjects() {
		try {
			ResourcesPlugin.getWorkspace().run(new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException {
					final IProject[] allProjects = ResourcesPlugin
							.getWorkspace().getRoot().getProjects();
					for (int index = 0; index < allProjects.length; index++) {
						try {
							final UCProject ucProject = ResourceUtils
									.getUCProjectForObject(allProjects[index]);
							if (ucProject != null) {
								if (ucProject.getSecurity() != null) {
									// A count mismatch is the only trigger, so a project holding
									// the same number of permissions with different ids is left
									// untouched by both steps.
									if (getAvailablePermissionsNumber() != ucProject
											.getSecurity().getPermissions()
											.size()) {
										addNewPermissions(ucProject
												.getSecurity());
									}
									// The count is checked again because adding may already have
									// made the sizes equal; removal only runs if the project still
									// differs.
									if (getAvailablePermissionsNumber() != ucProject
											.getSecurity().getPermissions()
											.size()) {
										removeUnnecessaryPermissions(ucProject
												.getSecurity());
									}
								}
								// Saved even when nothing changed or the project has no security.
								ucProject.getEMFStorage().saveAll();
							}
						} catch (IOException e) {
						} catch (Exception e) {
						}
					}
				}
			}, ResourcesPlugin.getWorkspace().getRoot(),IWorkspace.AVOID_UPDATE, null);
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the unique instance of this class
	 */
	public static RolesAndPermissionsExtensionPointUtils getDefault() {
		// Lazy and unsynchronised: two threads calling this at once could each run the constructor
		// and rebuild the default security.
		if (uniqueInstance == null)
			uniqueInstance = new RolesAndPermissionsExtensionPointUtils();
		return uniqueInstance;
	}

	/**
	 * Adds the default permissions and roles to the given security.
	 * 
	 * @param security
	 */
	public void populateSecurityWithDefaultRolesAndPermissions(Security security) {
		// Copies are added (roles keep their links to the copied permissions), so the defaults
		// stay in the default security for the next project.
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		Collection<Permission> permissions = copier.copyAll(defaultSecurity.getPermissions());
		Collection<Role> roles = copier.copyAll(defaultSecurity.getRoles());
		copier.copyReferences();
		security.getPermissions().addAll(permissions);
		security.getRoles().addAll(roles);
	}

	/**
	 * @param roleElement
	 * @param security
	 */
	private void addToThisRolePermissions(
			IConfigurationElement roleElement, Security security) {
		IConfigurationElement[] permissionReferences = roleElement.getChildren();
		String roleId = roleElement
				.getAttribute("id");
		Role role = security.getRoleById(roleId);
		if (role == null)
			return;
		for (int i = 0; i < permissionReferences.length; i++) {
			IConfigurationElement currentElement = permissionReferences[i];
			if (currentElement
					.getName()
					.equals("permission_reference")) {
				Permission permission = security
						.getPermissionById(currentElement
								.getAttribute("id"));
				// A permission reference to an id that does not exist in the security is dropped
				// silently.
				if (permission != null && !role.getPermissions().contains(permission))
					role.getPermissions().add(permission);
			}
		}
	}

	/**
	 * @param permissionElement
	 * @param security
	 */
	private void addThisPermissionToRoles(
			IConfigurationElement permissionElement, Security security) {
		IConfigurationElement[] rolesReferences = permissionElement.getChildren();
		String permissionId = permissionElement
				.getAttribute("id");
		Permission permission = security.getPermissionById(permissionId);
		if (permission == null)
			return;
		for (int i = 0; i < rolesReferences.length; i++) {
			IConfigurationElement currentElement = rolesReferences[i];
			if (currentElement
					.getName()
					.equals("role_reference")) {
				Role role = security
						.getRoleById(currentElement
								.getAttribute("id"));
				// Mirrors the role side: an unknown role id, or a link that already exists, leaves
				// the role unchanged.
				if (role != null && !role.getPermissions().contains(permission))
					role.getPermissions().add(permission);
			}
		}
	}

	/**
	 * @return the list of available roles from the extension point definitions
	 */
	public List<Role> getAvailableRoles() {
		return defaultSecurity.getRoles();
	}

	/**
	 * @return the number of available permissions from the extension point
	 *         definitions
	 */
	public int getAvailablePermissionsNumber() {
		return defaultSecurity.getPermissions().size();
	}
	
	/**
	 * Adds to the given security the default permissions it does not have yet.
	 * 
	 * @param security
	 */
	public void addNewPermissions(final Security security) {
		UCProject ucProject = ResourceUtils.getUCProjectForEObject(security);
		if (ucProject != null) {
			TransactionalEditingDomain ed = ucProject.getEMFStorage()
					.getEditingDomain();
			ed.getCommandStack().execute(new RecordingCommand(ed) {
				@Override
				public void doExecute() {
					// Fresh objects copy id, name and description, so the project's model never
					// shares instances with the default security; new permissions are not attached
					// to any role.
					for (Permission tmpPermission : defaultSecurity.getPermissions()) {
						if (security.getPermissionById(tmpPermission.getId()) == null) {
							Permission perm = UserFactory.eINSTANCE
									.createPermission();
							perm.setId(tmpPermission.getId());
							perm.setName(tmpPermission.getName());
							perm.setDescription(tmpPermission
									.getDescription());
							security.getPermissions().add(perm);
						}
					}
				}
			});
		}
	}
	
	/**
	 * Removes from the given security, and from its roles, the permissions
	 * that are not among the default ones.
	 * 
	 * @param security
	 */
	public void removeUnnecessaryPermissions(final Security security) {
		UCProject ucProject = ResourceUtils.getUCProjectForEObject(security);
		if (ucProject != null) {
			TransactionalEditingDomain ed = ucProject.getEMFStorage()
					.getEditingDomain();
			ed.getCommandStack().execute(new RecordingCommand(ed) {
				@Override
				public void doExecute() {
					// Indexed loop because elements are removed while iterating; for example,
					// removing index 2 of 5 shifts the old index 3 into 2, which is why i is
					// stepped back.
					for (int i=0; i<security.getPermissions().size(); i++) {
						Permission tmpPermission = security.getPermissions().get(i);
						if (defaultSecurity.getPermissionById(tmpPermission.getId()) == null) {
							// References from roles are dropped first so no role keeps a
							// permission that is no longer in the security.
							for (Role aRole : security.getRoles()) {
								if (aRole.getPermissions().contains(tmpPermission))
									aRole.getPermissions().remove(tmpPermission);
							}
							security.getPermissions().remove(tmpPermission);
							// The next permission has moved to index i
							i--;
						}
					}
				}
			});
				
		}
	}

}
