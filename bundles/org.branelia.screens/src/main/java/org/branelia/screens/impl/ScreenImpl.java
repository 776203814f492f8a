/*
 * Models a screen as an image path, a name and an owned list of components, and wires them into
 * EMF's reflective access by feature id. The component list is created on first use and is a
 * containment list, so adding a component makes this screen its container and removing it clears
 * that link through eInverseRemove. Attribute setters notify adapters with old and new values;
 * eSet and eUnset on the list refill or empty it in place rather than swapping the list object.
 */
package org.branelia.screens.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.branelia.screens.Component;
import org.branelia.screens.Screen;
import org.branelia.screens.ScreensPackage;

/**
 * The root object of a screen file: Image Path (0), Name (1) and the contained Components (2).
 */
public class ScreenImpl extends EObjectImpl implements Screen {
	/**
	 * The default value of the '{@link #getImagePath() <em>Image Path</em>}' attribute.
	 * @see #getImagePath()
	 */
	protected static final String IMAGE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImagePath() <em>Image Path</em>}' attribute.
	 * @see #getImagePath()
	 */
	protected String imagePath = IMAGE_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getComponents() <em>Components</em>}' containment reference list.
	 * @see #getComponents()
	 */
	protected EList components = null;

	protected ScreenImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.SCREEN;
	}

	public String getImagePath() {
		return imagePath;
	}

	/**
	 * Sends a SET notification carrying the old and new path when adapters need it, even for an
	 * unchanged value.
	 */
	public void setImagePath(String newImagePath) {
		final String oldImagePath = imagePath;
		imagePath = newImagePath;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ScreensPackage.SCREEN__IMAGE_PATH, oldImagePath,
					imagePath));
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		final String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ScreensPackage.SCREEN__NAME, oldName, name));
		}
	}

	/**
	 * Creates the list on the first call, so the field stays null until this getter, eGet, eSet or
	 * eUnset touches it; the list is typed to Component and reports changes under this screen's
	 * components feature id.
	 */
	public EList getComponents() {
		if (components == null) {
			components = new EObjectContainmentEList(Component.class, this, ScreensPackage.SCREEN__COMPONENTS);
		}
		return components;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ScreensPackage.SCREEN__COMPONENTS :
				// Called by EMF when a contained component is detached, for example when it is
				// added to another container; basicRemove drops it from the list without starting
				// the inverse update again.
				return ((InternalEList) getComponents()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ScreensPackage.SCREEN__IMAGE_PATH :
				return getImagePath();
			case ScreensPackage.SCREEN__NAME :
				return getName();
			case ScreensPackage.SCREEN__COMPONENTS :
				return getComponents();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ScreensPackage.SCREEN__IMAGE_PATH :
				setImagePath((String) newValue);
				return;
			case ScreensPackage.SCREEN__NAME :
				setName((String) newValue);
				return;
			case ScreensPackage.SCREEN__COMPONENTS :
				// Clearing first and then adding keeps the same list instance, so holders of
				// getComponents() see the new contents; newValue must be a Collection.
				getComponents().clear();
				getComponents().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ScreensPackage.SCREEN__IMAGE_PATH :
				setImagePath(IMAGE_PATH_EDEFAULT);
				return;
			case ScreensPackage.SCREEN__NAME :
				setName(NAME_EDEFAULT);
				return;
			// Empties the list but keeps the list object, creating it first if it did not exist.
			case ScreensPackage.SCREEN__COMPONENTS :
				getComponents().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ScreensPackage.SCREEN__IMAGE_PATH :
				return IMAGE_PATH_EDEFAULT == null ? imagePath != null : !IMAGE_PATH_EDEFAULT.equals(imagePath);
			case ScreensPackage.SCREEN__NAME :
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ScreensPackage.SCREEN__COMPONENTS :
				// A list that was never created or is empty counts as unset, so eUnset followed by
				// eIsSet gives false.
				return components != null && !components.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (imagePath: ");
		result.append(imagePath);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //ScreenImpl
