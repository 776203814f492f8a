package org.branelia.ui.navigator.view;

import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.Saveable;
import org.eclipse.ui.navigator.CommonNavigator;
import org.branelia.notification.IUCProjectListener;

public class UCNavigatorView extends CommonNavigator implements IUCProjectListener {
	/**
	 * Saving only prints a message; nothing is written.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		System.out.println("saving");
	}

	/**
	 * Always reports dirty, so the workbench always treats this view as having unsaved changes.
	 */
	@Override
	public boolean isDirty() {
		return true;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}
	@Override
	public void saveState(IMemento memento) {
		super.saveState(memento);
	}

	/**
	 * Returns null and rejects every element, so this view takes no project change notifications.
	 */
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
