package org.branelia.ui.navigator.content;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.Saveable;
import org.eclipse.ui.navigator.SaveablesProvider;
import org.branelia.model.project.UCProject;
import org.branelia.notification.IUCProjectListener;
import org.branelia.ui.navigator.NavigatorActivator;
import org.branelia.util.ResourceUtils;

/**
 * Tracks one saveable per UCProject and tells the navigator when saveables are opened, dirtied or
 * closed.
 */
public class UCWSaveablesProvider extends SaveablesProvider implements IUCProjectListener {

	private Set<Class<?>> supported = new HashSet<Class<?>>();

	/**
	 * Map<UCProject, UCWSaveable>
	 */
	private Map<UCProject, UCWSaveable> saveables;

	private UCWSaveable saveable;

	private Object cachedKey;

	private TreeViewer viewer;

	public UCWSaveablesProvider(TreeViewer viewer) {
		supported.add(EObject.class);
		supported.add(IProject.class);
		saveables = new HashMap<UCProject, UCWSaveable>();
		this.viewer = viewer;
	}

	@Override
	public Object[] getElements(Saveable saveable) {
		if (saveable instanceof UCWSaveable) {
			return ((UCWSaveable) saveable).getElements();
		}
		return new Object[0];
	}

	@Override
	public Saveable getSaveable(Object element) {
		final UCProject project = ResourceUtils.getUCProjectForObject(element);
		// Identity cache for the last element queried while it stays in the same project (a
		// reopened project is a new one); the project lookup above still runs on every call.
		if (this.cachedKey == element && saveable != null && saveable.getProject() == project) {
			return saveable;
		}
		this.cachedKey = element;
		if (project != null) {
			saveable = prepareSaveable(project);
			return saveable;
		}
		return null;
	}

	@Override
	public Saveable[] getSaveables() {
		return saveables.values().toArray(new Saveable[0]);
	}

	@Override
	public Set<Class<?>> getSupportedTypes() {
		return Collections.unmodifiableSet(supported);
	}

	@Override
	public boolean isSupportedType(Object element) {
		// Only true when a Class object is passed, and it tests that Class against the supported
		// types.
		if (element != null && element instanceof Class) {
			for (Class<?> type : supported) {
				if (type.isAssignableFrom((Class<?>) element))
					return true;
			}
		}
		return false;
	}

	@Override
	public void notifyChange(Object changed) {
		Object source = null;

		if (changed instanceof Notification) {
			final Notification notification = (Notification) changed;
			source = notification.getNotifier();
		}

		final UCProject project = ResourceUtils.getUCProjectForObject(source);
		if (project != null) {
			final Saveable saveable = prepareSaveable(project);
			// Any model notification marks the owning project's saveable dirty, and creates that
			// saveable first if needed.
			this.fireSaveablesDirty(new Saveable[] { saveable });
		}

	}

	/**
	 * Retrieve a cached {@link UCWSaveable}, or prepare a new one.
	 * 
	 * @param project
	 * @return a non-null {@link UCWSaveable}
	 */
	private UCWSaveable prepareSaveable(UCProject project) {
		UCWSaveable saveable = saveables.get(project);
		if (saveable == null) {
			// the saveable of the same project before it was closed and reopened is closed
			for (final UCWSaveable old : saveables.values().toArray(new UCWSaveable[0])) {
				if (old.getProject().getIProject().equals(project.getIProject())) {
					saveables.remove(old.getProject());
					this.safeRun(() -> fireSaveablesClosed(new Saveable[] { old }));
				}
			}
			saveable = new UCWSaveable(project, this);
			saveables.put(project, saveable);
			// Registers the saveable before the open event is posted, so lookups succeed at once.
			fireSaveablesOpen(new Saveable[] { saveable });
		}
		return saveable;
	}

	/**
	 * Notify {@link UCWSaveablesProvider} listeners of dirty saves.
	 * 
	 * @param saveables
	 */
	private void fireSaveablesDirty(final Saveable[] saveables) {
		this.safeRun(new Runnable() {

			@Override
			public void run() {
				fireSaveablesDirtyChanged(saveables);
			}

		});
	}

	/**
	 * Notify {@link UCWSaveablesProvider} listeners of opened saveables.
	 * 
	 * @param saveables
	 */
	private void fireSaveablesOpen(final Saveable[] saveables) {
		this.safeRun(new Runnable() {

			@Override
			public void run() {
				fireSaveablesOpened(saveables);
			}

		});
	}

	/**
	 * Runs the given runnable synchronously on the current display from a new
	 * thread; does nothing when called outside the UI thread.
	 * 
	 * @param runnable
	 */
	private void safeRun(Runnable runnable) {
		// With no current display, meaning a call off the UI thread, the event is dropped
		// silently.
		final Display d = Display.getCurrent();
		if (d == null)
			return;

		final Thread thread = new Thread() {
			@Override
			public void run() {
				// syncExec runs on a helper thread so the caller on the UI thread does not block;
				// the listeners therefore run after this method returns, unless the viewer (and with
				// it this provider) has been disposed by then, e.g. at exit.
				d.syncExec(() -> {
					if (viewer == null || !viewer.getControl().isDisposed())
						runnable.run();
				});
			}
		};
		thread.start();
	}

	/**
	 * Forget all states and clear internal cache.
	 */
	public void clear() {
		NavigatorActivator.debug("cleaning up...", UCWSaveablesProvider.class);
		// The array is copied before clearing so the closed event still reports the former
		// saveables.
		final Saveable[] array = saveables.values().toArray(new Saveable[0]);
		saveables.clear();
		cachedKey = null;
		this.safeRun(new Runnable() {
			@Override
			public void run() {
				fireSaveablesClosed(array);
			}
		});
	}

	public void setViewer(TreeViewer viewer) {
		this.viewer = viewer;
	}
	
	public void refresh(UCWSaveable saveable) {
		if (viewer != null) {
			viewer.refresh(saveable.getProject().getIProject());
		}
		// After a save, listeners re-read isDirty, which now reports clean; told at once on the UI
		// thread, so that a view closed with Save is clean before it is disposed.
		if (Display.getCurrent() != null)
			fireSaveablesDirtyChanged(new Saveable[] { saveable });

	}
}
