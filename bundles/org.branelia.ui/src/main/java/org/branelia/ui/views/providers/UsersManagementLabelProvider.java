/*
 * Gives labels and icons for the users-management tree. A Security, users, roles, permissions and
 * virtual nodes each get their own text. A Security's text, its icon for a privileged user, and
 * the labels of other model objects come from an EMF label provider built over the user item
 * provider factory. Each element's project is looked up to reach its editing domain, but the EMF
 * provider is created once and cached, so only the first domain is used. Without the manageUsers
 * permission, a Security gets a fixed icon and a suffix on its text.
 */
package org.branelia.ui.views.providers;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.ui.provider.TransactionalAdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.Permission;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;
import org.branelia.model.user.provider.UserItemProviderAdapterFactory;
import org.branelia.ui.Activator;
import org.branelia.ui.util.DisposalObligedResourcesManager;
import org.branelia.util.ResourceUtils;

public class UsersManagementLabelProvider implements ILabelProvider {

	/**
	 * Created lazily by getModelLabelProvider and reused for every element afterwards.
	 */
	private ILabelProvider modelLabelProvider;

	public UsersManagementLabelProvider() {
	}


	public Image getImage(Object element) {
		if (element instanceof Security) {
			Security security = (Security) element;
			// Precondition: the Security must belong to a UCProject whose EMF storage is reachable
			// when the privileged branch below runs.
			UCProject project = ResourceUtils.getUCProjectForEObject(security);
			if (security.getLoggedUser() != null
					&& security.getLoggedUser().hasPermissionWithId(
							"org.branelia.permissions.manageUsers"))
				// Logged in user has privileges to manage roles and users
				return getModelLabelProvider(
						project.getEMFStorage().getEditingDomain()).getImage(
						element);
			else
				return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.ui", "icons/obj16/dSecurity.gif", false);
		} else if (element instanceof EObject) {
			UCProject project = ResourceUtils
					.getUCProjectForEObject((EObject) element);
			return getModelLabelProvider(
					project.getEMFStorage().getEditingDomain()).getImage(
					element);
		} else if (element instanceof VirtualSecurityWrapper) {
			// Wrapper names are compared with the localized USERS and ROLES constants. Any other
			// name gets no image.
			String name = (((VirtualSecurityWrapper) element).getName());
			if (name.equals(VirtualSecurityWrapper.USERS))
				return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.ui", "icons/obj16/users.gif", true);
			else if (name.equals(VirtualSecurityWrapper.ROLES))
				return DisposalObligedResourcesManager.getImage(Activator.getDefault(), "org.branelia.ui", "icons/obj16/roles.gif", true);
			else
				return null;
		} else {
			return null;
		}
	}

	
	public String getText(Object element) {
		if (element instanceof Security) {
			Security security = (Security) element;
			UCProject project = ResourceUtils.getUCProjectForEObject(security);
			// The model text is fetched before the permission check so both branches share it. For
			// an unprivileged user, the result is that text followed by the
			// insufficient-privileges message.
			String securityLabel = getModelLabelProvider(
					project.getEMFStorage().getEditingDomain()).getText(element);
			if (security.getLoggedUser() != null
					&& security.getLoggedUser().hasPermissionWithId(
							"org.branelia.permissions.manageUsers"))
				// Logged in user has privileges to manage roles and users
				return securityLabel;
			else
				return securityLabel + Messages.UsersManagementLabelProvider_insufficientPrivileges;
		} else if (element instanceof VirtualSecurityWrapper) {
			return (((VirtualSecurityWrapper) element).getName());
		} else if (element instanceof User) {
			// Users are shown by id; roles and permissions are shown by name after a localized
			// prefix.
			return ((User) element).getId();
		} else if (element instanceof Role) {
			return Messages.UsersManagementLabelProvider_role + ((Role) element).getName();
		} else if (element instanceof Permission) {
			return Messages.UsersManagementLabelProvider_permission + ((Permission) element).getName();
		} else if (element instanceof EObject) {
			// Other model objects fall back to the EMF label provider, reached through their
			// project's editing domain.
			UCProject project = ResourceUtils
					.getUCProjectForEObject((EObject) element);
			return getModelLabelProvider(
					project.getEMFStorage().getEditingDomain()).getText(element);
		} else {
			// Anything else is shown with its toString.
			return element.toString();
		}
	}


	/**
	 * Listeners are not stored, so this provider never fires label-change events. Labels update
	 * when the content provider refreshes with label updates enabled.
	 */
	public void addListener(ILabelProviderListener listener) {	
	}


	public void dispose() {
	}


	/**
	 * Returning false means property changes alone never trigger relabelling.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}


	public void removeListener(ILabelProviderListener listener) {
	}
	
	/**
	 * The editing domain matters only on the first call. Later calls return the cached provider
	 * whatever domain is passed.
	 */
	private ILabelProvider getModelLabelProvider(
			TransactionalEditingDomain editingDomain) {
		if (modelLabelProvider == null)
			modelLabelProvider = new TransactionalAdapterFactoryLabelProvider(
					editingDomain, getAdapterFactory());
		return modelLabelProvider;
	}

	/**
	 * Wraps a new UserItemProviderAdapterFactory in a composed factory. It is called only when the
	 * cached label provider is first created.
	 */
	private AdapterFactory getAdapterFactory() {
		final Collection<AdapterFactory> factories = new ArrayList<AdapterFactory>();
		factories.add(new UserItemProviderAdapterFactory());
		return new ComposedAdapterFactory(factories);
	}

}
