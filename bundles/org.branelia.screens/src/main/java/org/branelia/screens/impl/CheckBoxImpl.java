/*
 * Adds a boolean Chcecked flag and a Text attribute to the inherited Name, each with a setter that
 * notifies adapters and with reflective access by feature id through eGet, eSet, eUnset and
 * eIsSet. Ids not handled here go to ComponentImpl, which handles Name and passes the rest to
 * EMF's base object.
 */
package org.branelia.screens.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.branelia.screens.CheckBox;
import org.branelia.screens.ScreensPackage;

/**
 * Component with a Chcecked flag (feature id 1, false by default) and a Text attribute (feature id 2).
 */
public class CheckBoxImpl extends ComponentImpl implements CheckBox {
	/**
	 * The default value of the '{@link #isChcecked() <em>Chcecked</em>}' attribute.
	 * @see #isChcecked()
	 */
	protected static final boolean CHCECKED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isChcecked() <em>Chcecked</em>}' attribute.
	 * @see #isChcecked()
	 */
	protected boolean chcecked = CHCECKED_EDEFAULT;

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

	protected CheckBoxImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.CHECK_BOX;
	}

	public boolean isChcecked() {
		return chcecked;
	}

	/**
	 * Notifies the old and new flag values as a SET event, even if they are equal; nothing is sent
	 * when no adapter needs notification.
	 */
	public void setChcecked(boolean newChcecked) {
		final boolean oldChcecked = chcecked;
		chcecked = newChcecked;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ScreensPackage.CHECK_BOX__CHCECKED, oldChcecked, chcecked));
		}
	}

	public String getText() {
		return text;
	}

	public void setText(String newText) {
		final String oldText = text;
		text = newText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ScreensPackage.CHECK_BOX__TEXT, oldText, text));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ScreensPackage.CHECK_BOX__CHCECKED :
				// The primitive flag is boxed as a Boolean for the reflective API.
				return isChcecked() ? Boolean.TRUE : Boolean.FALSE;
			case ScreensPackage.CHECK_BOX__TEXT :
				return getText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ScreensPackage.CHECK_BOX__CHCECKED :
				// The value must be a Boolean: null throws NullPointerException on unboxing and
				// any other type throws ClassCastException.
				setChcecked(((Boolean) newValue).booleanValue());
				return;
			case ScreensPackage.CHECK_BOX__TEXT :
				setText((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ScreensPackage.CHECK_BOX__CHCECKED :
				// Unsetting restores the defaults, false for the flag and null for the text, with
				// the usual notification.
				setChcecked(CHCECKED_EDEFAULT);
				return;
			case ScreensPackage.CHECK_BOX__TEXT :
				setText(TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ScreensPackage.CHECK_BOX__CHCECKED :
				// The flag counts as set only while true; the text counts as set whenever it is
				// non-null.
				return chcecked != CHCECKED_EDEFAULT;
			case ScreensPackage.CHECK_BOX__TEXT :
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the superclass form; otherwise a checked box named cb1 with text OK
		// ends in " (name: cb1) (chcecked: true, text: OK)", since ComponentImpl appends its part
		// first.
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (chcecked: ");
		result.append(chcecked);
		result.append(", text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}

} //CheckBoxImpl
