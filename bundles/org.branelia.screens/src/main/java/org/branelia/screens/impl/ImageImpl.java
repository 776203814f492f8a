/*
 * Implements the image component with two string attributes, file path and alternative text, both
 * null by default. Each setter stores the new value and, only when notification is required, sends
 * a SET notification carrying the old and new values. Reflective eGet, eSet and eUnset route the
 * two feature ids to those accessors, so unsetting goes through the setter and also notifies.
 * Other ids go to the superclass.
 */
package org.branelia.screens.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.branelia.screens.Image;
import org.branelia.screens.ScreensPackage;

public class ImageImpl extends ComponentImpl implements Image {
	/**
	 * The default value of the '{@link #getFilePath() <em>File Path</em>}' attribute.
	 * @see #getFilePath()
	 */
	protected static final String FILE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFilePath() <em>File Path</em>}' attribute.
	 * @see #getFilePath()
	 */
	protected String filePath = FILE_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlternativeText() <em>Alternative Text</em>}' attribute.
	 * @see #getAlternativeText()
	 */
	protected static final String ALTERNATIVE_TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAlternativeText() <em>Alternative Text</em>}' attribute.
	 * @see #getAlternativeText()
	 */
	protected String alternativeText = ALTERNATIVE_TEXT_EDEFAULT;

	protected ImageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.IMAGE;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String newFilePath) {
		// The old value is captured before it is overwritten so that listeners receive both
		// values. No check skips the notification when the value is unchanged.
		final String oldFilePath = filePath;
		filePath = newFilePath;
		// Skips building the notification object when no adapter would receive it.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ScreensPackage.IMAGE__FILE_PATH, oldFilePath,
					filePath));
		}
	}

	public String getAlternativeText() {
		return alternativeText;
	}

	public void setAlternativeText(String newAlternativeText) {
		final String oldAlternativeText = alternativeText;
		alternativeText = newAlternativeText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ScreensPackage.IMAGE__ALTERNATIVE_TEXT,
					oldAlternativeText, alternativeText));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ScreensPackage.IMAGE__FILE_PATH :
				return getFilePath();
			case ScreensPackage.IMAGE__ALTERNATIVE_TEXT :
				return getAlternativeText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ScreensPackage.IMAGE__FILE_PATH :
				setFilePath((String) newValue);
				return;
			case ScreensPackage.IMAGE__ALTERNATIVE_TEXT :
				setAlternativeText((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ScreensPackage.IMAGE__FILE_PATH :
				setFilePath(FILE_PATH_EDEFAULT);
				return;
			case ScreensPackage.IMAGE__ALTERNATIVE_TEXT :
				setAlternativeText(ALTERNATIVE_TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ScreensPackage.IMAGE__FILE_PATH :
				// With a null default this reduces to filePath != null: any non-null path counts
				// as set, and only null counts as unset.
				return FILE_PATH_EDEFAULT == null ? filePath != null : !FILE_PATH_EDEFAULT.equals(filePath);
			case ScreensPackage.IMAGE__ALTERNATIVE_TEXT :
				return ALTERNATIVE_TEXT_EDEFAULT == null ? alternativeText != null : !ALTERNATIVE_TEXT_EDEFAULT
						.equals(alternativeText);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (filePath: ");
		// A null path is appended by StringBuffer as the text null.
		result.append(filePath);
		result.append(", alternativeText: ");
		result.append(alternativeText);
		result.append(')');
		return result.toString();
	}

} //ImageImpl
