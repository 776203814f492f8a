/*
 * A model object for static text: one optional string attribute, text, on top of the name that
 * ComponentImpl handles. setText stores the value and, when listeners are attached, tells them the
 * old and new value. The reflective methods eGet, eSet, eUnset and eIsSet handle the
 * STATIC_TEXT__TEXT id through this field and pass every other id on to ComponentImpl.
 */
package org.branelia.screens.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.branelia.screens.StaticText;
import org.branelia.screens.ScreensPackage;

/**
 * Component with one Text attribute, feature id 1 after Name.
 */
public class StaticTextImpl extends ComponentImpl implements StaticText {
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

	protected StaticTextImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The reflective methods resolve feature ids against this class, so it must stay the
		// StaticText class from the package.
		return ScreensPackage.Literals.STATIC_TEXT;
	}

	public String getText() {
		return text;
	}

	public void setText(String newText) {
		final String oldText = text;
		text = newText;
		// A SET notification is sent whenever listeners are attached, even when the new text
		// equals the old one.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ScreensPackage.STATIC_TEXT__TEXT, oldText, text));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ScreensPackage.STATIC_TEXT__TEXT :
				return getText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ScreensPackage.STATIC_TEXT__TEXT :
				setText((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ScreensPackage.STATIC_TEXT__TEXT :
				// Unsetting is setText(null), so listeners receive a SET notification with null as
				// the new value.
				setText(TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ScreensPackage.STATIC_TEXT__TEXT :
				// Because the default is null, the feature counts as set exactly when text is
				// non-null. For example, after setText("") it is set, and after eUnset it is not.
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the inherited description is printed and the field is left out.
		if (eIsProxy()) {
			return super.toString();
		}

		// The output is the inherited text followed by, for example, " (text: Hello)". A null text
		// prints as "null".
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}

} //StaticTextImpl
