/*
 * Builds a tree of project security data with these levels: project, its Security, a Users node
 * and a Roles node, then users or roles, then a user's roles or a role's permissions. As an EMF
 * content adapter, it attaches to each project's Security when a workspace root becomes the input,
 * and also lazily in getChildren. It refreshes the viewer when the model changes. hasChildren lets
 * a Security expand only when the logged-in user has the manageUsers permission, which is why
 * login and logout notifications collapse and refresh that node. inputChanged must run before any
 * notification arrives, because notifyChanged uses the stored viewer.
 */
package org.branelia.ui.views.providers;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.branelia.model.project.UCProject;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;
import org.branelia.util.ResourceUtils;

public class UsersManagementContentProvider extends EContentAdapter implements ITreeContentProvider {

	/**
	 * Shared empty array returned for elements that have no children.
	 */
	private static final Object[] NO_CHILDREN = new Object[0];

	private TreeViewer viewer = null;
	
	public UsersManagementContentProvider() {}	

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IProject) {
			UCProject ucp = ResourceUtils.getUCProjectForObject(parentElement);
			if (ucp != null) {
				// observe the security of projects created after the input was set, too
				if (!ucp.getSecurity().eAdapters().contains(this))
					ucp.getSecurity().eAdapters().add(this);
				return new Object[] { ucp.getSecurity() };
			}
		}
		if (parentElement instanceof Security) {
			// New wrappers are created on every call. They compare equal by Security identity and
			// name, so the viewer can still match them to the items it already shows.
			Object[] virtualSecurityNodes = { 
					new VirtualSecurityWrapper(VirtualSecurityWrapper.USERS, (Security) parentElement),
					new VirtualSecurityWrapper(VirtualSecurityWrapper.ROLES, (Security) parentElement) 
				};
			return virtualSecurityNodes;
		}
		if (parentElement instanceof VirtualSecurityWrapper) {
			String name = ((VirtualSecurityWrapper) parentElement).getName();
			Security security = ((VirtualSecurityWrapper) parentElement).getSecurity();
			// A wrapper whose name matches neither constant falls through the checks below and
			// ends with NO_CHILDREN.
			if (name.equals(VirtualSecurityWrapper.USERS))
				return security.getUsers().toArray();			
			else if (name.equals(VirtualSecurityWrapper.ROLES)) 
				return security.getRoles().toArray();
		}
		if (parentElement instanceof User)
			return ((User) parentElement).getRoles().toArray();		
		// A user's children are its roles, and a role's children are its permissions.
		if (parentElement instanceof Role)
			return ((Role) parentElement).getPermissions().toArray();
		else
			return NO_CHILDREN;
	}


	/**
	 * Only a Security (its EMF container) and wrapper nodes report a parent. Users, roles and
	 * permissions return null.
	 */
	public Object getParent(Object element) {
		if (element instanceof Security)
			return ((Security) element).eContainer();
		if (element instanceof VirtualSecurityWrapper)
			return ((VirtualSecurityWrapper) element).getSecurity();
		return null;
	}
	

	public boolean hasChildren(Object element) {
		// An IProject without a UCProject falls through every later check and returns false.
		if (element instanceof IProject) {
			UCProject ucp = ResourceUtils.getUCProjectForObject(element);
			if (ucp != null) {
				return true;
			}
		}
		if (element instanceof Security) {
			Security security = (Security) element;
			// A Security node expands only for a logged-in user holding the manageUsers
			// permission. getChildren does not check this itself.
			if (security.getLoggedUser() != null
					&& security.getLoggedUser().hasPermissionWithId(
							"org.branelia.permissions.manageUsers"))
				return true;
			else
				return false;
		}
		if (element instanceof VirtualSecurityWrapper) {
			String name = ((VirtualSecurityWrapper) element).getName();
			Security security = ((VirtualSecurityWrapper) element).getSecurity();
			if (name.equals(VirtualSecurityWrapper.USERS))
				return !security.getUsers().isEmpty();			
			else if (name.equals(VirtualSecurityWrapper.ROLES)) 
				return !security.getRoles().isEmpty();
		}
		if (element instanceof User)
			return !((User) element).getRoles().isEmpty();		
		if (element instanceof Role)
			return !((Role) element).getPermissions().isEmpty();

		return false;
	}

	/**
	 * A null input yields an empty array. Any other input is treated as a parent element and goes
	 * through getChildren.
	 */
	public Object[] getElements(Object inputElement) {
		if (inputElement == null)
			return new Object[] {};
		return getChildren(inputElement);
	}

	public void dispose() {
		// the disposed viewer is no longer refreshed: detach from every project's security
		inputChanged(viewer, ResourcesPlugin.getWorkspace().getRoot(), null);
	}

	/**
	 * The viewer is stored first so that later notifications refresh it. The old root's projects
	 * lose this adapter before the new root's projects gain it. Projects without a UCProject or a
	 * Security are skipped on both sides.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = (TreeViewer) viewer;
		if (oldInput != null && oldInput instanceof IWorkspaceRoot) {
			IWorkspaceRoot root = (IWorkspaceRoot) oldInput;
			IProject[] projects = root.getProjects();
			for (int i = 0; i < projects.length; i++) {
				UCProject ucp = ResourceUtils.getUCProjectForObject(projects[i]);
				if (ucp != null && ucp.getSecurity()!=null) {
					ucp.getSecurity().eAdapters().remove(this);
				}
			}
		}
		if (newInput != null && newInput instanceof IWorkspaceRoot) {
			IWorkspaceRoot root = (IWorkspaceRoot) newInput;
			IProject[] projects = root.getProjects();
			for (int i = 0; i < projects.length; i++) {
				UCProject ucp = ResourceUtils.getUCProjectForObject(projects[i]);
				if (ucp != null && ucp.getSecurity()!=null) {
					ucp.getSecurity().eAdapters().add(this);
				}
			}
		}
	}
	
	@Override
	public void notifyChanged(Notification msg) {		
		// custom notifications of the model
		if(msg.getEventType() == Security.USER_LOGGED_IN || msg.getEventType() == Security.USER_LOGGED_OUT){
			// On login or logout the Security node is collapsed fully (level -1) before being
			// refreshed, because whether it has children depends on the logged user's permission.
			viewer.collapseToLevel(msg.getNotifier(),-1);						
			viewer.refresh(msg.getNotifier(), true);
		}
		if(msg.getEventType() == Notification.ADD || msg.getEventType() == Notification.REMOVE || msg.getEventType() == Notification.SET
				|| msg.getEventType() == Notification.ADD_MANY || msg.getEventType() == Notification.REMOVE_MANY){
			// Expanded elements are captured before the refresh so that the expansion of the Users
			// and Roles nodes can be restored afterwards. Matching uses wrapper names only, so an
			// expanded Users node re-expands every new Users node built here.
			Object[] expanded = viewer.getExpandedElements();
			viewer.refresh(msg.getNotifier(), true);			
			if(msg.getNotifier() instanceof Security){				
				// The children come from the viewer's current content provider. For a Security
				// they are the two wrappers, which the cast below relies on.
				Object[] nodes = ((ITreeContentProvider)viewer.getContentProvider()).getChildren(msg.getNotifier());
				for(int i = 0 ; i<nodes.length;i++){
					String nodeName = ((VirtualSecurityWrapper) nodes[i]).getName();
					for(int j = 0;j<expanded.length;j++){
						if(expanded[j] instanceof VirtualSecurityWrapper){
							String expNodeName = ((VirtualSecurityWrapper) expanded[j]).getName();
							if(expNodeName.equals(nodeName))
								viewer.setExpandedState(nodes[i],true);							
						}
					}
					
				}
			}
		}			
		// The superclass call keeps this content adapter attached to objects added to or removed
		// from the observed model tree.
		super.notifyChanged(msg);
	}
}
