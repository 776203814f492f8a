package org.branelia.model.text.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;
import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.impl.AnnotationImpl;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextPackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Text Annotation</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.branelia.model.text.impl.TextAnnotationImpl#getOffset <em>Offset</em>}</li>
 *   <li>{@link org.branelia.model.text.impl.TextAnnotationImpl#getLength <em>Length</em>}</li>
 *   <li>{@link org.branelia.model.text.impl.TextAnnotationImpl#getFeatures <em>Features</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TextAnnotationImpl extends AnnotationImpl implements TextAnnotation {
	/**
	 * The default value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOffset()
	 * @generated
	 * @ordered
	 */
	protected static final int OFFSET_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOffset()
	 * @generated
	 * @ordered
	 */
	protected int offset = OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLength()
	 * @generated
	 * @ordered
	 */
	protected static final int LENGTH_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLength()
	 * @generated
	 * @ordered
	 */
	protected int length = LENGTH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFeatures() <em>Features</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFeatures()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, Object> features;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TextAnnotationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TextPackage.Literals.TEXT_ANNOTATION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOffset(int newOffset) {
		int oldOffset = offset;
		offset = newOffset;
		this.calculateStringFeatureBasedOnOffsetAndLength();
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, TextPackage.TEXT_ANNOTATION__OFFSET, oldOffset, offset));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getLength() {
		return length;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLength(int newLength) {
		int oldLength = length;
		length = newLength;
		this.calculateStringFeatureBasedOnOffsetAndLength();
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, TextPackage.TEXT_ANNOTATION__LENGTH, oldLength, length));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap<String, Object> getFeatures() {
		if (features == null) {
			features = new EcoreEMap<String,Object>(TextPackage.Literals.ESTRING_TO_EOBJECT_MAP_ENTRY, EStringToEObjectMapEntryImpl.class, this, TextPackage.TEXT_ANNOTATION__FEATURES);
		}
		return features;
	}

	// --------------------------------------------------------------------
	// non generated methods
	// --------------------------------------------------------------------
	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotation#getEndOffset()
	 */
	public int getEndOffset() {
		if (getOffset() == -1 && getLength() == -1) {
			return -1;
		}
		return getOffset() + getLength();
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotation#getFeature(java.lang.String)
	 */
	public Object getFeature(String featureId) {
		return ((getFeatures().containsKey(featureId)) ? getFeatures().get(featureId) : null);
	}

	public String getFeatureAsString(String featureId) {
		Object obj = getFeature(featureId);
		return (obj != null ? obj.toString() : null);
	}

	public void calculateStringFeatureBasedOnOffsetAndLength() {
		if (offset != -1 && length != -1 && this.getElement() != null && this.getElement() instanceof AnnotatedText) {
			AnnotatedText annText = (AnnotatedText) this.getElement();
			String stringValue = annText.getContents().substring(offset, offset + length);
			getFeatures().put("string", stringValue);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TextPackage.TEXT_ANNOTATION__FEATURES:
				return ((InternalEList<?>)getFeatures()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TextPackage.TEXT_ANNOTATION__OFFSET:
				return new Integer(getOffset());
			case TextPackage.TEXT_ANNOTATION__LENGTH:
				return new Integer(getLength());
			case TextPackage.TEXT_ANNOTATION__FEATURES:
				if (coreType) return getFeatures();
				else return getFeatures().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TextPackage.TEXT_ANNOTATION__OFFSET:
				setOffset(((Integer)newValue).intValue());
				return;
			case TextPackage.TEXT_ANNOTATION__LENGTH:
				setLength(((Integer)newValue).intValue());
				return;
			case TextPackage.TEXT_ANNOTATION__FEATURES:
				((EStructuralFeature.Setting)getFeatures()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TextPackage.TEXT_ANNOTATION__OFFSET:
				setOffset(OFFSET_EDEFAULT);
				return;
			case TextPackage.TEXT_ANNOTATION__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case TextPackage.TEXT_ANNOTATION__FEATURES:
				getFeatures().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TextPackage.TEXT_ANNOTATION__OFFSET:
				return offset != OFFSET_EDEFAULT;
			case TextPackage.TEXT_ANNOTATION__LENGTH:
				return length != LENGTH_EDEFAULT;
			case TextPackage.TEXT_ANNOTATION__FEATURES:
				return features != null && !features.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (offset: ");
		result.append(offset);
		result.append(", length: ");
		result.append(length);
		result.append(')');
		return result.toString();
	}

	@Override
	public void setElement(AnnotatedElement newElement) {
		super.setElement(newElement);
		calculateStringFeatureBasedOnOffsetAndLength();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof TextAnnotation) {
			TextAnnotation textAnn = (TextAnnotation) obj;
			if (textAnn.getType().equalsIgnoreCase(this.getType()) && textAnn.getOffset() == this.getOffset() && textAnn.getEndOffset() == this.getEndOffset()) {
				return true;
			} else {
				return false;
			}
		} else {
			return super.equals(obj);
		}
	}
}
