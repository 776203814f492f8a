/*
 * Implements a component that owns an ordered list of radio buttons, built on first access as an
 * EMF containment list typed to RadioButton. Adding a button makes this group its container and
 * detaches it from any earlier container. Reflective calls keyed by
 * RADIO_BUTTON_GROUP__RADIO_BUTTONS go to that list, and all other ids go to the superclass.
 */
package org.branelia.screens.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.branelia.screens.RadioButton;
import org.branelia.screens.RadioButtonGroup;
import org.branelia.screens.ScreensPackage;

public class RadioButtonGroupImpl extends ComponentImpl implements RadioButtonGroup {
	/**
	 * The cached value of the '{@link #getRadioButtons() <em>Radio Buttons</em>}' containment reference list.
	 * @see #getRadioButtons()
	 */
	protected EList radioButtons = null;

	protected RadioButtonGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.RADIO_BUTTON_GROUP;
	}

	public EList getRadioButtons() {
		if (radioButtons == null) {
			radioButtons = new EObjectContainmentEList(RadioButton.class, this,
					ScreensPackage.RADIO_BUTTON_GROUP__RADIO_BUTTONS);
		}
		return radioButtons;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ScreensPackage.RADIO_BUTTON_GROUP__RADIO_BUTTONS :
				// EMF calls this when a contained button is moved elsewhere. basicRemove drops the
				// button locally without calling back into it.
				return ((InternalEList) getRadioButtons()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ScreensPackage.RADIO_BUTTON_GROUP__RADIO_BUTTONS :
				return getRadioButtons();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ScreensPackage.RADIO_BUTTON_GROUP__RADIO_BUTTONS :
				// Replacing clears every current button before adding the new ones, so each
				// cleared button loses this group as its container.
				getRadioButtons().clear();
				getRadioButtons().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ScreensPackage.RADIO_BUTTON_GROUP__RADIO_BUTTONS :
				getRadioButtons().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ScreensPackage.RADIO_BUTTON_GROUP__RADIO_BUTTONS :
				// An allocated but empty list reports unset, which matches what eUnset leaves
				// behind.
				return radioButtons != null && !radioButtons.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //RadioButtonGroupImpl
