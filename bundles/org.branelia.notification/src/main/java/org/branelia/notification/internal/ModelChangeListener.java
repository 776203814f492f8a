package org.branelia.notification.internal;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.branelia.model.Artifact;
import org.branelia.model.user.Security;

/**
 * This class is used to track the Change in the model and to mark
 * them
 *
 */
public class ModelChangeListener extends ResourceSetListenerImpl {

	/**
	 * Set of recorded changes
	 */
	private Set<EObject> changedObjects;
	/**
	 * Only Artifact and Security instances (the latter for its users and roles) and their subtypes
	 * are recorded as changed, although notifications for every observable object still reach the
	 * service.
	 */
	private Set<Class<?>> allowed=new HashSet<Class<?>>();
	{
		allowed.add(Artifact.class);
		allowed.add(Security.class);
	}
	
	private NotificationServiceImpl parent;

	ModelChangeListener(NotificationServiceImpl parent) {
		changedObjects = new HashSet<EObject>();
		this.parent = parent;
	}

	@Override
	public void resourceSetChanged(ResourceSetChangeEvent event) {
		List<Notification> notifications = event.getNotifications();
		for (Notification notification : notifications) {
			if (notification.getNotifier() instanceof EObject) {
				EObject changed = (EObject) notification.getNotifier();
				// a change of a transient feature (the logged user) is not saved, so not recorded;
				// other changes are recorded also while no listener cares about the changed type
				if (!(notification.getFeature() instanceof EStructuralFeature
						&& ((EStructuralFeature) notification.getFeature()).isTransient()))
					addToSet(changed);
				if (parent.isObservable(changed.getClass()))
					parent.notify(notification);
			}
		}
	}

	private void addToSet(EObject changed) {
		if (changed == null)
			return;
		boolean allow= false;
		for(Class<?> c:allowed) {
			if(c.isAssignableFrom(changed.getClass())) {
				allow=true;
				break;
			}
		}
		if(allow) {
			changedObjects.add(changed);
		}
		// The walk continues up the containment tree, so a change to a nested object also marks
		// every Artifact that contains it; it stops when eContainer returns null at the root.
		addToSet(changed.eContainer());
	}

	public boolean isChanged(EObject object) {
		return changedObjects.contains(object);
	}

	public boolean isEmpty() {
		if(changedObjects.size()==0) {
			return true;
		}
		return false;
	}

	public void clear() {
		changedObjects.clear();
	}

	@Override
	public boolean isPostcommitOnly() {
		// Events arrive only after a transaction commits, never for rolled-back changes.
		return true;
	}
}
