/*
 * Dispatches workspace and model changes to IUCProjectListener instances, and records which model
 * objects changed in each project. Listeners come from the "ucprojectListeners" extension point or
 * from addUCProjectListener, and are indexed by each type they support. A workspace resource
 * listener walks every delta and starts or stops a ModelChangeListener on a project's editing
 * domain as projects are added, opened, closed or removed. Both kinds of change reach
 * notifyChange, which picks listeners by matching the changed object's class, its superclasses and
 * its direct interfaces against that index. The isChanged and clear queries read the per-project
 * ModelChangeListener sets.
 */
package org.branelia.notification.internal;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.branelia.model.project.UCProject;
import org.branelia.notification.IUCProjectListener;
import org.branelia.notification.NotificationActivator;
import org.branelia.notification.NotificationService;

/**
 * This class encapsulates all the action with notification of the change in the
 * project. It registers the listeners and tracks all the events of the change
 * occurred in the the workspace
 */
@SuppressWarnings("unchecked")
public class NotificationServiceImpl implements NotificationService {

	/**
	 * Keyed by the exact supported type; a listener with several supported types sits in several
	 * sets.
	 */
	private Map<Class<?>, Set<IUCProjectListener>> listeners;
	/**
	 * Holds one ModelChangeListener per project, and only for projects that adapt to UCProject.
	 */
	private Map<IProject, ModelChangeListener> modelListeners;
	/**
	 * Holds the result of the last getListeners lookup; it is valid only while cachedClass equals
	 * the queried class.
	 */
	private Set<IUCProjectListener> cachedListeners = null;
	private Class<?> cachedClass = null;
	private static final String EXT_ID = "ucprojectListeners";

	/**
	 * Clearing cachedClass alone is enough, because getListeners compares the queried class with
	 * it before it returns cachedListeners.
	 */
	private synchronized void invalidateCache() {
		cachedClass = null;
	}

	private boolean registered;

	public NotificationServiceImpl() {
		listeners = new HashMap<Class<?>, Set<IUCProjectListener>>();
		modelListeners = new HashMap<IProject, ModelChangeListener>();

		// Order matters: extension listeners are indexed before any workspace or model event can
		// be dispatched to them.
		loadExtensionPoints();
		registerUpdaterInWorkspace();
		registerModelListenersInProjects();
	}

	@Override
	public synchronized void addUCProjectListener(IUCProjectListener listener) {
		if (listener == null)
			return;
		if (NotificationActivator.NOTIFICATIONS_TRACKING) {
			System.out.println("adding new listener "
					+ listener.toString());
		}
		// The cached set was built from the old map, so without this step a class looked up just
		// before would miss the new listener.
		invalidateCache();
		Set<Class<?>> types = listener.getSupportedTypes();
		for (Class<?> type : types) {
			Set<IUCProjectListener> l = listeners.get(type);
			if (l == null) {
				l = new HashSet<IUCProjectListener>();
				listeners.put(type, l);
			}
			l.add(listener);
		}
	}

	@Override
	public synchronized void removeUCProjectListener(IUCProjectListener listener) {
		if (listener == null)
			return;
		if (NotificationActivator.NOTIFICATIONS_TRACKING) {
			System.out.println("removing new listener "
					+ listener.toString());
		}
		invalidateCache();
		Set<Class<?>> types = listener.getSupportedTypes();
		for (Class<?> type : types) {
			Set<IUCProjectListener> l = listeners.get(type);
			if (l == null)
				continue;
			l.remove(listener);
			// Empty sets are dropped, so the map holds only types that still have listeners.
			if (l.isEmpty())
				listeners.remove(type);
		}
	}

	private void loadExtensionPoints() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint(
				NotificationActivator.PLUGIN_ID, EXT_ID);
		IExtension[] extensions = extensionPoint.getExtensions();
		IConfigurationElement[] configurationElements;
		int counter = 0;
		for (IExtension extension : extensions) {
			configurationElements = extension.getConfigurationElements();
			for (IConfigurationElement element : configurationElements) {
				try {
					counter++;
					// If creation fails, the CoreException is logged and the loop goes on; counter
					// still counts that element.
					IUCProjectListener listener = (IUCProjectListener) element
							.createExecutableExtension("listener");
					addUCProjectListener(listener);
				} catch (CoreException e) {
					NotificationActivator.getDefault().getLog()
							.log(e.getStatus());
				}
			}
		}
		if (NotificationActivator.NOTIFICATIONS_TRACKING)
			System.out.println("There was "+counter+" extensions registered");
	}

	private void notifyChange(Object object) {
		if(object==null)
			return;
		Class<?> clazz = null;
		// The class to match is the resource's class for a delta and the notifier's class for a
		// model notification; any other object leaves clazz null, so no listener is called.
		if (object instanceof IResourceDelta) {
			clazz = ((IResourceDelta) object).getResource().getClass();
		} else if (object instanceof Notification) {
			clazz = ((Notification) object).getNotifier().getClass();
		}
		Set<IUCProjectListener> l = getListeners(clazz);
		for (IUCProjectListener listener : l)
			try {
				listener.notifyChange(object);
			} catch (Exception e) {
				NotificationActivator.getDefault().log(IStatus.WARNING,
						"exception from listener", e);
			}
	}

	private synchronized Set<IUCProjectListener> getListeners(Class<?> clazz) {
		if(clazz==null)
			return new HashSet<IUCProjectListener>();
		// Consecutive changes on objects of the same class, as is common within one transaction,
		// reuse the cached set and skip the hierarchy walk.
		if (clazz.equals(cachedClass)) {
			return cachedListeners;
		}
		// For example, class C extends B implements I, and B implements J, gives {C, I, B, J}; the
		// union of the listener sets for those four keys is the result.
		Set<Class<?>> classes = getClasses(clazz);
		cachedClass = clazz;
		cachedListeners = new HashSet<IUCProjectListener>();
		for (Class<?> c : classes) {
			Set<IUCProjectListener> ls = listeners.get(c);
			if (ls != null)
				cachedListeners.addAll(ls);
		}
		return cachedListeners;
	}

	private Set<Class<?>> getClasses(Class<?> c) {
		Set<Class<?>> result = new HashSet<Class<?>>();
		if (c == null)
			return result;

		Class<?> clazz = c;
		// Object.class itself is never added, and each class contributes only its direct
		// interfaces, not the interfaces they extend.
		while (clazz != Object.class) {
			result.addAll(new HashSet(Arrays.asList(clazz.getInterfaces())));
			result.add(clazz);
			clazz = clazz.getSuperclass();
		}
		return result;
	}

	private void addListener(IProject project) {
		if (project == null)
			return;
		UCProject ucp = project.getAdapter(UCProject.class);
		if (ucp == null) {
			NotificationActivator.getDefault().log(
					IStatus.WARNING,
					"project " + project.getName() + " doesn't have UCP nature",
					null);
			return;
		}
		// A project that is reported as opened or described again keeps its one existing listener.
		if (modelListeners.containsKey(project))
			return;
		ModelChangeListener cL = new ModelChangeListener(this);
		TransactionalEditingDomain domain = ucp.getEMFStorage()
				.getEditingDomain();
		domain.addResourceSetListener(cL);
		modelListeners.put(project, cL);
		// A UCProject is neither a delta nor a Notification, so notifyChange finds no class here
		// and notifies no one.
		notifyChange(ucp);
		if (NotificationActivator.NOTIFICATIONS_TRACKING) {
			System.out.println("start listen on project "
					+ project.getName());
		}
	}

	private void removeListener(IProject project) {
		// The map entry is removed even when the project no longer adapts to UCProject, so that
		// project's recorded changes are dropped.
		ModelChangeListener remove = modelListeners.remove(project);
		UCProject ucp = project.getAdapter(UCProject.class);
		if ((remove == null) || (ucp == null))
			return;
		ucp.getEMFStorage().getEditingDomain().removeResourceSetListener(remove);
		if (NotificationActivator.NOTIFICATIONS_TRACKING) {
			System.out.println("stop listening on: " + project.getName());
		}
		remove=null;
	}

	/**
	 * Is registered any listeners to track this class of the object
	 *
	 * @param c
	 *            class of the object to check
	 * @return true if it will be accepted by at least one registered listener
	 */
	boolean isObservable(Class<?> c) {
		if (c == null)
			return false;
		// This also fills the cache, so the notifyChange that follows for the same class reuses
		// it.
		Set<IUCProjectListener> l = getListeners(c);
		if (l.size() > 0)
			return true;
		return false;
	}

	/**
	 * Handle model change notification
	 *
	 * @param notification
	 *            model change to pass to the listeners
	 */
	void notify(Notification notification) {
		// The check runs only when assertions are enabled.
		assert (notification.getNotifier() instanceof EObject);
		notifyChange(notification);
		// Unlike the other traces, this line prints even when NOTIFICATIONS_TRACKING is off.
		System.out.println("notified "
				+ notification.getNotifier().toString());
	}

	private void registerUpdaterInWorkspace() {
		// The flag keeps the workspace listener from being added twice.
		if (!registered) {
			System.out.println("listen for workspace changes");
			ResourcesPlugin.getWorkspace().addResourceChangeListener(
					new ResourceListener());

			registered = true;
		}

	}

	/**
	 * This class is used to track the events in the workspace. It passes every
	 * resource change to the listeners and starts or stops listening on the
	 * models of added, opened, closed and removed projects.
	 */
	private class ResourceListener implements IResourceChangeListener {
		private IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() {
			public boolean visit(IResourceDelta resource) throws CoreException {
				IResource r = resource.getResource();
				if (NotificationActivator.NOTIFICATIONS_TRACKING) {
					System.out.println("change in: " + resource.toString());
				}
				// Each delta node, down to single files, reaches listeners before any project
				// handling happens.
				notifyChange(resource);
				if (r instanceof IProject) {
					IProject project = (IProject) r;
					// Kind is a bit mask, so either removal bit stops listening on the project.
					if ((resource.getKind() & (IResourceDelta.REMOVED | IResourceDelta.REMOVED_PHANTOM)) > 0) {
						removeListener(project);
					} else if (resource.getKind() == IResourceDelta.ADDED || (resource.getFlags() & (IResourceDelta.OPEN | IResourceDelta.DESCRIPTION)) > 0) {
						if (project.isOpen()) {
							addListener(project);
						} else
							removeListener(project);
					}
				}
				
				// files have no children to visit
				if(r instanceof IFile) {
					return false;
				}
				// Returning true makes the visitor descend into the children of projects and
				// folders.
				return true;
			}
		};

		public void resourceChanged(IResourceChangeEvent event) {
			try {
				IResourceDelta delta = event.getDelta();
				// Event types that carry no delta are ignored.
				if (delta != null)
					delta.accept(visitor);
			} catch (CoreException e) {
				NotificationActivator.getDefault().log(e.getStatus());
			}
		}
	}
	private void registerModelListenersInProjects() {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IProject[] projects = root.getProjects();
		for(IProject project:projects) {
			UCProject ucp = project.getAdapter(UCProject.class);
			if (ucp != null) {
				addListener(project);
				System.out.println("listen on project changes in "+project.getName());
			}
		}
		
	}

	@Override
	public boolean isChanged(EObject object) {
		// Reports true if any project has recorded the object.
		for(ModelChangeListener modelListener:modelListeners.values()) {
			boolean changed=modelListener.isChanged(object);
			if(changed)
				return true;
		}
		return false;
	}

	@Override
	public boolean isChanged(EObject object, UCProject project) {
		IProject p=project.getIProject();
		return isChanged(object, p);
	}

	@Override
	public boolean isChanged(EObject object, IProject project) {
		if((object==null)||(project==null))
			return false;
		// Projects without an attached listener report no changes.
		ModelChangeListener listener=modelListeners.get(project);
		if(listener==null)
			return false;
		return listener.isChanged(object);
	}

	@Override
	public boolean isChanged(IProject project) {
		if(project==null)
			return false;
		ModelChangeListener listener=modelListeners.get(project);
		if(listener==null)
			return false;
		// A project counts as changed when at least one object has been recorded for it.
		return !listener.isEmpty();
	}

	@Override
	public void clear(IProject project) {
		ModelChangeListener listener=modelListeners.get(project);
		// Only the recorded set is emptied; the listener stays attached and keeps recording.
		if(listener!=null)
			listener.clear();
	}
}
