/*
 * Saves the storage of the project behind the navigator selection, and is enabled only while the
 * notification service reports that project as changed. selectionChanged resolves a UC project
 * from a model object, a resource or an adaptable, then calls prepareSaving, which captures the
 * storage and enables the action when there are changes. A listener registered in init runs
 * prepareSaving again when an artifact of the selected project changes, so the action becomes
 * enabled without a new selection. run saves, clears the change record, disables the action and
 * refreshes the navigator's saveable.
 */
package org.branelia.ui.navigator.actions;

import java.io.IOException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.SaveablesProvider;
import org.branelia.model.Artifact;
import org.branelia.model.project.EMFStorage;
import org.branelia.model.project.UCProject;
import org.branelia.notification.NotificationActivator;
import org.branelia.notification.NotificationService;
import org.branelia.notification.UCProjectListenerAdapter;
import org.branelia.ui.navigator.content.UCWSaveable;
import org.branelia.ui.navigator.content.UCWSaveablesProvider;
import org.branelia.util.ResourceUtils;

/**
 * This action saves all artifacts of the selected project.
 *
 */
public class SaveAllActionDelegate implements IViewActionDelegate {

	private static final String CONTENT_ID = "org.branelia.ui.navigator.requirementsContent";

	/**
	 * Null unless the view is a common navigator, in which case the saveable refresh after saving
	 * is skipped.
	 */
	private TreeViewer viewer;
	/**
	 * Set only when the selected project had changes at the last check; otherwise run saves
	 * nothing.
	 */
	private EMFStorage storage;
	private UCProject project;

	private NotificationService notificationService;
	/**
	 * The action from the last selectionChanged, kept because the change listener has no action of
	 * its own to enable.
	 */
	private IAction lastAction;

	@Override
	public void init(IViewPart view) {
		System.out.println("init save all");
		if (view instanceof CommonNavigator) {
			CommonNavigator navigator = (CommonNavigator) view;
			this.viewer = navigator.getCommonViewer();
		}
		notificationService = NotificationActivator.getDefault().getNotificationService();
		notificationService.addUCProjectListener(new UCProjectListenerAdapter() {
			
			@Override
			protected void registerSupportedTypes() {
				// Only notifications about artifacts reach notifyChange.
				this.supportedTypes.add(Artifact.class);
			}
			
			@Override
			public void notifyChange(Object changed) {
				// Before any selection, or when no UC project is selected, there is nothing to
				// enable.
				if (lastAction == null || project == null) return;
				assert(changed instanceof Notification);
				Notification notification = (Notification) changed;
				// notifier is always an Artifact
				Object notifier = notification.getNotifier();
				assert(notifier instanceof Artifact);
				UCProject changedProject = ResourceUtils.getUCProjectForEObject((Artifact) notifier);
				// Changes in other projects leave the action as it is; a change of the selected one
				// readies the save of its storage.
				if (project.equals(changedProject)) {
					prepareSaving(project, lastAction);
				}
			}
		});
	}

	@Override
	public void run(IAction action) {
		if (this.storage != null) {
			try {
				this.storage.saveAll();
				// Clearing the change record after a successful save keeps this action and the
				// shutdown prompt from treating the project as unsaved.
				notificationService.clear(this.project.getIProject());
				action.setEnabled(false);
				if (this.viewer != null) {
					// the provider refreshes the project and tells the view its saveable is clean (no "*")
					UCWSaveablesProvider provider = (UCWSaveablesProvider) ((IAdaptable) ((CommonViewer) this.viewer)
							.getNavigatorContentService().getContentExtensionById(CONTENT_ID).getContentProvider())
							.getAdapter(SaveablesProvider.class);
					provider.refresh((UCWSaveable) provider.getSaveable(this.project.getIProject()));
				}
			} catch (IOException e) {
				// A failed save skips the clear and the disabling, so the project still counts as
				// changed and the action stays enabled.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Reset first, so a selection that has no changed project leaves nothing to save.
		this.storage = null;
		this.project = null;
		this.lastAction = action;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			Object selected = structuredSelection.getFirstElement();
			if (selected instanceof EObject) {
				// A model object maps directly to its UC project.
				this.project = ResourceUtils.getUCProjectForEObject((EObject) selected);
			} else if (selected instanceof IResource || selected instanceof IAdaptable) { 
				
				IProject iProject = null;
				if (selected instanceof IResource) {
					iProject = ((IResource) selected).getProject();
				} else if (selected instanceof IAdaptable) {
					// Other adaptable elements are asked for their project.
					iProject = (IProject) ((IAdaptable) selected).getAdapter(IProject.class);
				}
				if (iProject != null) {
					// The project adapts to a UC project only when it is one; otherwise project
					// stays null and the action is disabled.
					this.project = iProject.getAdapter(UCProject.class);
				}
			}
			// The storage was captured and the action enabled; every other path falls through and
			// disables the action.
			if (prepareSaving(this.project, action)) return;
		}
		action.setEnabled(false);
	}
	
	private boolean prepareSaving(UCProject ucp, IAction action) {
		// With no project there is nothing to save, and the caller decides the action's state.
		if (ucp == null) return false;
		boolean changed = notificationService.isChanged(ucp.getIProject());
		// An unchanged project leaves storage untouched, and from the listener it also leaves the
		// action's state as it was.
		if (changed) {
			this.storage = ucp.getEMFStorage();
			action.setEnabled(true);
		}
		return changed;
	}
}
