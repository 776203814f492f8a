package org.branelia.notification;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.branelia.model.project.UCProject;

/**
 * Interface to notification service for listeners. Additional methods for
 * informing listeners of model changes.
 *
 */
public interface NotificationService {
	/**
	 * The constants are not used by any method of this interface.
	 */
	enum Action {
		CHANGED, REMOVED, ADDED
	};
	/**
	 * Add listener that implement {@link IUCProjectListener}
	 * @param listener
	 */
	void addUCProjectListener(IUCProjectListener listener);

	/**
	 * Remove listener that implement {@link IUCProjectListener}
	 * @param listener
	 */
	void removeUCProjectListener(IUCProjectListener listener);

	/**
	 * Checks is object modified in the model
	 *
	 * @param object
	 *            to check
	 * @return modified in the model
	 */
	boolean isChanged(EObject object);

	/**
	 * Checks is object modified in the model
	 * @param object object to check
	 * @param project project which contains model
	 * @return true if is modified
	 * @see EObject
	 */
	boolean isChanged(EObject object, UCProject project);

	/**
	 * Is object changed in the workspace
	 * @param object object to check
	 * @param project project containing model
	 * @return is modified in model
	 * @see EObject
	 */
	boolean isChanged(EObject object, IProject project);

	/**
	 * Is project changed in the workspace
	 * @param project name to check
	 * @return is model was changed
	 */
	boolean isChanged(IProject project);

	/**
	 * Clear all recorded changes from the storage
	 * @param project project to clean
	 */
	void clear(IProject project);

}
