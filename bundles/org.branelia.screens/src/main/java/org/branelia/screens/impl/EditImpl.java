package org.branelia.screens.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.branelia.screens.Edit;
import org.branelia.screens.ScreensPackage;

/**
 * Edit field with Text (feature id 1) and Label (feature id 2), both null by default.
 */
public class EditImpl extends ComponentImpl implements Edit {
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

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see #getLabel()
	 */
	protected String label = LABEL_EDEFAULT;

	protected EditImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.EDIT;
	}

	public String getText() {
		return text;
	}

	public void setText(String newText) {
		final String oldText = text;
		text = newText;
		// Notification is skipped when nothing listens. The text is stored in every case.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ScreensPackage.EDIT__TEXT, oldText, text));
		}
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		final String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ScreensPackage.EDIT__LABEL, oldLabel, label));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ScreensPackage.EDIT__TEXT :
				return getText();
			case ScreensPackage.EDIT__LABEL :
				return getLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ScreensPackage.EDIT__TEXT :
				// A null value is accepted and clears the text. A non-String value throws
				// ClassCastException.
				setText((String) newValue);
				return;
			case ScreensPackage.EDIT__LABEL :
				setLabel((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ScreensPackage.EDIT__TEXT :
				setText(TEXT_EDEFAULT);
				return;
			case ScreensPackage.EDIT__LABEL :
				setLabel(LABEL_EDEFAULT);
				return;
		}
		// Unhandled ids, including Name, fall through to ComponentImpl.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ScreensPackage.EDIT__TEXT :
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
			case ScreensPackage.EDIT__LABEL :
				// Label counts as set as soon as it is non-null, the empty string included.
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		// With name "user", text null and label "User:", the result ends in "(name: user) (text:
		// null, label: User:)".
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (text: ");
		result.append(text);
		result.append(", label: ");
		result.append(label);
		result.append(')');
		return result.toString();
	}

} //EditImpl
