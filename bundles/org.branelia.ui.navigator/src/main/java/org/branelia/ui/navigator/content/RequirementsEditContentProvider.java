/*
 * Supplies the Project Explorer tree for requirements projects. A project that adapts to UCProject
 * shows its requirement specification, and the specification shows the artifacts of its main
 * module. Deeper model objects are handed to a transactional EMF content provider cached per
 * editing domain. inputChanged stores the viewer that those delegated providers and the refresher
 * use, and it creates the saveables provider that getAdapter returns. One content adapter is
 * attached to each shown specification and turns model notifications into asynchronous viewer
 * updates on the UI thread; dispose detaches it.
 */
package org.branelia.ui.navigator.content;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.ui.provider.TransactionalAdapterFactoryContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.SaveablesProvider;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.module.Module;
import org.branelia.model.module.provider.ModuleItemProviderAdapterFactory;
import org.branelia.model.project.UCProject;
import org.branelia.notification.NotificationActivator;
import org.branelia.notification.NotificationService;
import org.branelia.ui.navigator.NavigatorActivator;
import org.branelia.util.ResourceUtils;

public class RequirementsEditContentProvider implements ITreeContentProvider, IAdaptable {

	private TreeViewer viewer;
	/**
	 * One delegated content provider per editing domain, created for the first EObject of that
	 * domain and reused afterward, so that first element stays its input.
	 */
	private Map<EditingDomain, ITreeContentProvider> projectMap = new HashMap<EditingDomain, ITreeContentProvider>();
	private NavigatorRefresher navigatorRefresher;
	/**
	 * Specifications that already carry the refresher; the set keeps the attach from repeating and
	 * lets dispose find each one to detach.
	 */
	private Set<RequirementSpecification> refreshed = new HashSet<RequirementSpecification>();
	private UCWSaveablesProvider saveablesProvider;

	public RequirementsEditContentProvider() {
		super();
	}

	@Override
	public Object[] getChildren(Object element) {
		if (element instanceof IProject) {
			final UCProject ucp = getUCProject(element);

			// A project that does not adapt to UCProject has no children here, and the answer is
			// null rather than an empty array.
			if (ucp == null) {
				return null;
			} else {
				final RequirementSpecification specification = ucp.getProject().getRequirementSpecification();

				// The one NavigatorRefresher is attached once to each specification shown; dispose
				// detaches it.
				if (refreshed.add(specification)) {
					specification.eAdapters().add(getNavigatorRefresher());
				}

				return new Object[] { specification };
			}
		} else if (element instanceof RequirementSpecification) {
			return getChildren((RequirementSpecification) element);
		} else if (element instanceof EObject) {
			// Any other model object is answered by the content provider of its project's editing
			// domain.
			final UCProject project = ResourceUtils.getUCProjectForEObject((EObject) element);
			return getModelContentProvider(project.getEMFStorage().getEditingDomain(), (EObject) element)
					.getChildren(element);
		}
		return null;
	}
	
	private Object[] getChildren(RequirementSpecification spec) {
		Module moduleMain = spec.getModuleMain();
		assert moduleMain != null;
		int size = moduleMain.getArtifacts().size() + moduleMain.getModules().size();
		ArrayList<Object> objects = new ArrayList<Object>(size);
		
		// Only the artifacts of the main module become children; for example, a main module with 3
		// artifacts and 2 submodules yields 3 children.
		objects.addAll(moduleMain.getArtifacts());

		return objects.toArray();
	}

	@Override
	public Object getParent(Object element) {
		// Only a specification reports a parent, its Eclipse project; every other element answers
		// null.
		if (element instanceof RequirementSpecification) {
			final EObject eobject = (EObject) element;
			final UCProject project = ResourceUtils.getUCProjectForEObject(eobject);
			if (project != null) {
				return project.getIProject();
			}
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof IProject) {
			// Every project is reported as expandable without checking that it adapts to
			// UCProject; getChildren then returns null for other projects.
			return true;
		} else if (element instanceof RequirementSpecification) {
			// Builds the whole child array only to test whether it is empty.
			if (getChildren((RequirementSpecification) element).length > 0)
				return true;
			else
				return false;
		}else if (element instanceof EObject) {
			final UCProject project = ResourceUtils.getUCProjectForEObject((EObject) element);
			if (project == null)
				return false;
			else
				return getModelContentProvider(project.getEMFStorage().getEditingDomain(), (EObject) element)
						.hasChildren(element);
		}
		return false;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return null;
	}

	@Override
	public void dispose() {
		for (RequirementSpecification specification : refreshed) {
			specification.eAdapters().remove(navigatorRefresher);
		}
		NotificationActivator.getDefault().getNotificationService().removeUCProjectListener(saveablesProvider);
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Reacts only to a different viewer; a new input for the same viewer changes nothing.
		if (this.viewer != viewer) {
			this.viewer = (TreeViewer) viewer;
			final NotificationService service = NotificationActivator.getDefault().getNotificationService();

			// The saveables provider is created and registered with the notification service once,
			// bound to the first viewer seen; each later viewer change only clears it.
			if (saveablesProvider == null) {
				saveablesProvider = new UCWSaveablesProvider(this.viewer);
				service.addUCProjectListener(saveablesProvider);
			}
			// this will clean up any left over saveables
			saveablesProvider.clear();
		}
	}

	private static UCProject getUCProject(Object element) {
		if (element instanceof IProject) {
			final UCProject ucp = ((IProject) element).getAdapter(UCProject.class);

			// The nature check runs only in debug mode.
			if (NavigatorActivator.getDefault().isDebugging()) {
				boolean hasNature = false;
				try {
					hasNature = ((IProject) element).hasNature("org.branelia.UCNature");
				} catch (CoreException e) {
					// should never reach
				}
				// Asserts that the nature and the adapter agree: with the nature but no UCProject,
				// true ^ false is true and the assertion fails; with neither, false ^ false
				// passes.
				Assert.isTrue(!(hasNature ^ ucp != null));
			}
			return ucp;
		}
		return null;
	}

	private ITreeContentProvider getModelContentProvider(TransactionalEditingDomain editingDomain, EObject element) {
		// this may be unnecessary, only works when the content provider is a
		// singleton across all projects.
		ITreeContentProvider cached = projectMap.get(editingDomain);
		if (cached == null) {
			final AdapterFactory factory = getAdapterFactory();
			final TransactionalAdapterFactoryContentProvider provider = new TransactionalAdapterFactoryContentProvider(
					editingDomain, factory);

			// The new provider gets this content provider's viewer and the requesting element as
			// its input.
			provider.inputChanged(viewer, null, element);
			projectMap.put(editingDomain, provider);
			cached = provider;
		}
		return cached;
	}

	private AdapterFactory getAdapterFactory() {
		final Collection<AdapterFactory> factories = new ArrayList<AdapterFactory>();
		// A new composed factory is built on each cache miss, so each editing domain gets its own
		// item providers.
		factories.add(new ModuleItemProviderAdapterFactory() { // creates a new
					// one
					// for edit each time
				});
		return new ComposedAdapterFactory(factories);
	}

	private NavigatorRefresher getNavigatorRefresher() {
		if (navigatorRefresher == null) {
			navigatorRefresher = new NavigatorRefresher();
		}
		return navigatorRefresher;
	}

	/**
	 * This is required for the top level tree node in the Project Explorer
	 * tree.
	 */
	private class NavigatorRefresher extends EContentAdapter {

		/**
		 * The last notifier that was refreshed or updated; the later UI runnable reads it to
		 * choose between updating one object and updating its whole container chain.
		 */
		private EObject lastNotified;

		@Override
		public void notifyChanged(final Notification notification) {
			// EContentAdapter's own handling attaches this adapter to objects added to the
			// contained tree and removes it from removed ones, so one adapter on the specification
			// covers all its contents.
			super.notifyChanged(notification);

			// Detaching this refresher (dispose) changes no element shown, and the viewer may be gone.
			if (!(notification.getNotifier() instanceof EObject) || notification.getEventType() == Notification.REMOVING_ADAPTER)
				return;

			// we do not need full refresh for every feature.
			// there's probably a distinct way to tell whether or not
			// we are affected by this notification.
			EObject toRefresh = (EObject) notification.getNotifier();
			// A direct child of the specification is lifted to the specification, because that
			// node's child list is the one that must be rebuilt.
			if (toRefresh.eContainer() instanceof RequirementSpecification) {
				toRefresh = toRefresh.eContainer();
			}

			final EObject aRefresh = toRefresh;

			if (toRefresh instanceof RequirementSpecification) {
				lastNotified = toRefresh;
				// A change at the top level needs a full refresh of the specification node.
				safeRun(new Runnable() {

					@Override
					public void run() {
						viewer.refresh(aRefresh);
					}

				});
				return;
			}

			safeRun(new Runnable() {

				@Override
				public void run() {
					// The node plus all of its containers, so that ancestor labels reflect the
					// change.
					final EObject[] affectedObjects = findAffectedObjects(aRefresh);

					switch (notification.getEventType()) {
						case Notification.ADD:
						case Notification.ADD_MANY: {
							// An added child expands the changed node by one level so the new
							// element becomes visible.
							viewer.expandToLevel(aRefresh, 1);
							break;
						}
					}

					// A repeated notification on the same object updates only that object, while a
					// new object updates it and every ancestor. For example, two changes in a row
					// to one artifact: the first updates the artifact, its module and the
					// specification, and the second updates only the artifact.
					if (lastNotified != aRefresh)
						viewer.update(affectedObjects, null);
					else
						viewer.update(lastNotified, null);

					lastNotified = aRefresh;

					// for some strange reason, this forces the viewer to
					// refresh
					viewer.setSelection(viewer.getSelection());
				}

			});
		}

		private void safeRun(Runnable runnable) {
			// asyncExec queues the work on the UI thread and returns at once, so the viewer is
			// touched only on that thread and only after notifyChanged has returned.
			Display.getDefault().asyncExec(runnable);
		}

		private EObject[] findAffectedObjects(EObject node) {
			if (node == null)
				return null;
			final List<EObject> affected = new ArrayList<EObject>(10);
			// Example: an artifact in a module in a specification gives [artifact, module,
			// specification], and the list continues upward if the specification has a container.
			EObject parent = node.eContainer();
			affected.add(node);

			while (parent != null) {
				affected.add(parent);
				parent = parent.eContainer();
			}
			return affected.toArray(new EObject[0]);
		}

	}

	@Override
	public Object getAdapter(Class adapter) {
		// Null until inputChanged has created the provider.
		if (SaveablesProvider.class.equals(adapter))
			return saveablesProvider;
		return null;
	}

}
