/*
 * Navigator view whose save writes each of the view's saveables in turn. Save As is refused, and
 * dirty state, saved state and the saveable lists come from the parent view. As a project listener
 * it returns null for its supported types, treats no element as supported, and ignores change
 * notices.
 */
package org.branelia.ui.navigator.view;

import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.Saveable;
import org.eclipse.ui.navigator.CommonNavigator;
import org.branelia.notification.IUCProjectListener;
import org.branelia.ui.navigator.NavigatorActivator;

public class UCNavigatorView extends CommonNavigator implements IUCProjectListener {
	/**
	 * Saves the saveables of the view (one per UC project).
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		for (Saveable saveable : getSaveables()) {
			try {
				saveable.doSave(monitor);
			} catch (CoreException e) {
				// Logging the status instead of rethrowing means one failing saveable does not
				// stop the rest from being saved.
				NavigatorActivator.log(e.getStatus());
			}
		}
	}

	/**
	 * Dirty while one of the saveables is dirty.
	 */
	@Override
	public boolean isDirty() {
		return super.isDirty();
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}
	@Override
	public void saveState(IMemento memento) {
		super.saveState(memento);
	}

	@Override
	public Set<Class<?>> getSupportedTypes() {
		return null;
	}

	@Override
	public boolean isSupportedType(Object element) {
		return false;
	}

	@Override
	public void notifyChange(Object changed) {}
	
	@Override
	public Saveable[] getActiveSaveables() {
		return super.getActiveSaveables();
	}
	
	@Override
	public Saveable[] getSaveables() {
		return super.getSaveables();
	}
	
}
