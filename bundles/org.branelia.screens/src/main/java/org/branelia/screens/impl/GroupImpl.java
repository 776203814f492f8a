/*
 * Implements a group component that owns an ordered list of child components. The list is created
 * on first access as an EMF containment list, so each added child gets this group as its container
 * and leaves any previous container. Reflective get, set, unset and is-set calls keyed by
 * GROUP__COMPONENTS go to that list, and other ids fall through to the superclass.
 */
package org.branelia.screens.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.branelia.screens.Component;
import org.branelia.screens.Group;
import org.branelia.screens.ScreensPackage;

public class GroupImpl extends ComponentImpl implements Group {
	/**
	 * The cached value of the '{@link #getComponents() <em>Components</em>}' containment reference list.
	 * @see #getComponents()
	 */
	protected EList components = null;

	protected GroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.GROUP;
	}

	public EList getComponents() {
		if (components == null) {
			// Elements must be Component instances, and the containment list checks this type when
			// children are added.
			components = new EObjectContainmentEList(Component.class, this, ScreensPackage.GROUP__COMPONENTS);
		}
		return components;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ScreensPackage.GROUP__COMPONENTS :
				// EMF calls this when a child moves to another container. It removes the child
				// here without sending a second inverse call back to it.
				return ((InternalEList) getComponents()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ScreensPackage.GROUP__COMPONENTS :
				return getComponents();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ScreensPackage.GROUP__COMPONENTS :
				getComponents().clear();
				getComponents().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ScreensPackage.GROUP__COMPONENTS :
				getComponents().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ScreensPackage.GROUP__COMPONENTS :
				// A list that has been created but is empty still counts as unset.
				return components != null && !components.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //GroupImpl
