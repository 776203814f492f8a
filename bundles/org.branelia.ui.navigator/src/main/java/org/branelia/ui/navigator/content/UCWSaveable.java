package org.branelia.ui.navigator.content;

import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.Saveable;
import org.branelia.model.project.UCProject;
import org.branelia.notification.NotificationActivator;
import org.branelia.notification.NotificationService;
import org.branelia.ui.navigator.NavigatorActivator;

/**
 * Saveable unit for a whole UCProject; its dirty state comes from the notification service.
 */
public class UCWSaveable extends Saveable {

	private UCProject project;
	private NotificationService notificationService = NotificationActivator.getDefault().getNotificationService();
	private String name;
	private UCWSaveablesProvider saveablesProvider;

	/**
	 * Creates a new Saveable that can save a UCProject
	 * 
	 * @param project
	 * @param saveablesProvider
	 *            Used to update states of saveable widgets, and manage the
	 *            life-cycle of this Saveable
	 */
	public UCWSaveable(UCProject project, UCWSaveablesProvider saveablesProvider) {
		this.project = project;
		this.saveablesProvider = saveablesProvider;
	}

	@Override
	public void doSave(IProgressMonitor monitor) throws CoreException {
		try {
			this.project.getEMFStorage().saveAll();
			// The change flags are cleared only after a successful save, so a failed save keeps the
			// project marked changed.
			notificationService.clear(project.getIProject());
			NavigatorActivator.debug("project SAVED: " + project.getIProject().getName(), UCWSaveable.class);
			saveablesProvider.refresh(this);
		} catch (final IOException e) {
			final IStatus status = new Status(IStatus.ERROR, "org.branelia.ui.navigator", "error when saving", e);
			throw new CoreException(status);
		}
		// Not reached when saving throws.
		monitor.done();
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		// Equality is by hash only, meaning saveables for the same project are equal, and so are
		// any objects whose hash codes happen to collide.
		if (object != null && this.hashCode() == object.hashCode()) {
			return true;
		}
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return project.getProject().getName();
	}

	@Override
	public String getToolTipText() {
		return null;
	}

	@Override
	public int hashCode() {
		return project.hashCode();
	}

	@Override
	public boolean isDirty() {
		// the saveable of a closed (or closed and reopened) project has nothing left to save
		return project.getIProject().isAccessible() && project.getIProject().getAdapter(UCProject.class) == project
				&& notificationService.isChanged(project.getIProject());
	}

	public Object[] getElements() {
		return new Object[] { project.getIProject() };
	}
	
	public UCProject getProject() {
		return project;
	}
}
