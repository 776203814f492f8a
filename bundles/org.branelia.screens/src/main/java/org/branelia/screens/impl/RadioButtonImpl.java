/*
 * Adds a boolean Selected flag and a Text attribute to the inherited Name. Both setters notify
 * adapters with old and new values, and eGet, eSet, eUnset and eIsSet map the two feature ids onto
 * these accessors while any other id goes to ComponentImpl. The flag is stored per object, and
 * nothing here changes other radio buttons when one is selected.
 */
package org.branelia.screens.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.branelia.screens.RadioButton;
import org.branelia.screens.ScreensPackage;

/**
 * Component with a Selected flag (feature id 1, false by default) and a Text attribute (feature id 2).
 */
public class RadioButtonImpl extends ComponentImpl implements RadioButton {
	/**
	 * The default value of the '{@link #isSelected() <em>Selected</em>}' attribute.
	 * @see #isSelected()
	 */
	protected static final boolean SELECTED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSelected() <em>Selected</em>}' attribute.
	 * @see #isSelected()
	 */
	protected boolean selected = SELECTED_EDEFAULT;

	/**
	 * The default value of the '{@link #getText() <em>Text</em>}' attribute.
	 * @see #getText()
	 */
	protected static final String TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getText() <em>Text</em>}' attribute.
	 * @see #getText()
	 */
	protected String text = TEXT_EDEFAULT;

	protected RadioButtonImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.RADIO_BUTTON;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * A SET notification with the previous and new flag is sent whenever adapters need it, even if
	 * the flag did not change.
	 */
	public void setSelected(boolean newSelected) {
		final boolean oldSelected = selected;
		selected = newSelected;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ScreensPackage.RADIO_BUTTON__SELECTED, oldSelected, selected));
		}
	}

	public String getText() {
		return text;
	}

	public void setText(String newText) {
		final String oldText = text;
		text = newText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ScreensPackage.RADIO_BUTTON__TEXT, oldText, text));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ScreensPackage.RADIO_BUTTON__SELECTED :
				// Boxes the primitive flag to Boolean.TRUE or Boolean.FALSE for reflective
				// callers.
				return isSelected() ? Boolean.TRUE : Boolean.FALSE;
			case ScreensPackage.RADIO_BUTTON__TEXT :
				return getText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ScreensPackage.RADIO_BUTTON__SELECTED :
				// newValue must be a non-null Boolean; null fails on unboxing with
				// NullPointerException.
				setSelected(((Boolean) newValue).booleanValue());
				return;
			case ScreensPackage.RADIO_BUTTON__TEXT :
				setText((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ScreensPackage.RADIO_BUTTON__SELECTED :
				// Unsetting the flag sets it to false through setSelected, which notifies like any
				// other change.
				setSelected(SELECTED_EDEFAULT);
				return;
			case ScreensPackage.RADIO_BUTTON__TEXT :
				setText(TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ScreensPackage.RADIO_BUTTON__SELECTED :
				// Since the default is false, selected reports as set only while true; unsetting
				// and then asking gives false.
				return selected != SELECTED_EDEFAULT;
			case ScreensPackage.RADIO_BUTTON__TEXT :
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		// For a selected radio button named r1 with text Yes, the ComponentImpl part " (name: r1)"
		// is followed by " (selected: true, text: Yes)".
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (selected: ");
		result.append(selected);
		result.append(", text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}

} //RadioButtonImpl
