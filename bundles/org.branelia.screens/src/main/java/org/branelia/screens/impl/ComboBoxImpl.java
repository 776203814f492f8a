/*
 * Implements the combo box component, keeping its entries in a list of strings that is created on
 * first access. Reflective EMF access by feature id sends the COMBO_BOX__LIST id to that list and
 * hands every other id to the superclass, so the name feature stays handled there.
 */
package org.branelia.screens.impl;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.branelia.screens.ComboBox;
import org.branelia.screens.ScreensPackage;

public class ComboBoxImpl extends ComponentImpl implements ComboBox {
	/**
	 * The cached value of the '{@link #getList() <em>List</em>}' attribute list.
	 * @see #getList()
	 */
	protected EList list = null;

	protected ComboBoxImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.COMBO_BOX;
	}

	/**
	 * Creates the list lazily. Because it is a unique data-type list owned by this object, adding
	 * a string that is already present is ignored, so adding a, a leaves just a.
	 */
	public EList getList() {
		if (list == null) {
			list = new EDataTypeUniqueEList(String.class, this, ScreensPackage.COMBO_BOX__LIST);
		}
		return list;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ScreensPackage.COMBO_BOX__LIST :
				return getList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ScreensPackage.COMBO_BOX__LIST :
				// Setting replaces the whole contents. The list is cleared first and then filled
				// from the given collection.
				getList().clear();
				getList().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ScreensPackage.COMBO_BOX__LIST :
				getList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ScreensPackage.COMBO_BOX__LIST :
				// Reports set only when the list exists and holds at least one entry, so an empty
				// list counts as unset.
				return list != null && !list.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (list: ");
		result.append(list);
		result.append(')');
		return result.toString();
	}

} //ComboBoxImpl
