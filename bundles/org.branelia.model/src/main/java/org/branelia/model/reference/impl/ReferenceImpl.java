package org.branelia.model.reference.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.branelia.model.reference.Reference;
import org.branelia.model.reference.ReferencePackage;
import org.branelia.model.reference.ReferencedElement;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Reference</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.branelia.model.reference.impl.ReferenceImpl#getReference <em>Reference</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class ReferenceImpl extends EObjectImpl implements Reference {
    /**
     * The cached value of the '{@link #getReference() <em>Reference</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getReference()
     * @generated
     * @ordered
     */
	protected ReferencedElement reference;

    /**
     * Creates an instance of the model object '<em><b>Reference</b></em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected ReferenceImpl() {
        super();
    }

    /**
     * Returns the meta object for class '{@link org.branelia.model.reference.Reference <em>Reference</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Reference</em>'.
     * @see org.branelia.model.reference.Reference
     * @generated
     */
    @Override
	protected EClass eStaticClass() {
        return ReferencePackage.Literals.REFERENCE;
    }

    /**
     * Returns the value of the '<em><b>Reference</b></em>' reference.
     * It is bidirectional and its opposite is '{@link org.branelia.model.reference.ReferencedElement#getReferees <em>Referees</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Reference</em>' reference.
     * @see #setReference(ReferencedElement)
     * @see org.branelia.model.reference.ReferencePackage#getReference_Reference()
     * @see org.branelia.model.reference.ReferencedElement#getReferees
     * @model opposite="referees" required="true"
     * @generated
     */
	public ReferencedElement getReference() {
        return reference;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public NotificationChain basicSetReference(ReferencedElement newReference, NotificationChain msgs) {
        ReferencedElement oldReference = reference;
        reference = newReference;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ReferencePackage.REFERENCE__REFERENCE, oldReference, newReference);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Sets the value of the '{@link org.branelia.model.reference.Reference#getReference <em>Reference</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Reference</em>' reference.
     * @see #getReference()
     * @generated
     */
	public void setReference(ReferencedElement newReference) {
        if (newReference != reference) {
            NotificationChain msgs = null;
            if (reference != null)
                msgs = ((InternalEObject)reference).eInverseRemove(this, ReferencePackage.REFERENCED_ELEMENT__REFEREES, ReferencedElement.class, msgs);
            if (newReference != null)
                msgs = ((InternalEObject)newReference).eInverseAdd(this, ReferencePackage.REFERENCED_ELEMENT__REFEREES, ReferencedElement.class, msgs);
            msgs = basicSetReference(newReference, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReferencePackage.REFERENCE__REFERENCE, newReference, newReference));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ReferencePackage.REFERENCE__REFERENCE:
                if (reference != null)
                    msgs = ((InternalEObject)reference).eInverseRemove(this, ReferencePackage.REFERENCED_ELEMENT__REFEREES, ReferencedElement.class, msgs);
                return basicSetReference((ReferencedElement)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ReferencePackage.REFERENCE__REFERENCE:
                return basicSetReference(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ReferencePackage.REFERENCE__REFERENCE:
                return getReference();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ReferencePackage.REFERENCE__REFERENCE:
                setReference((ReferencedElement)newValue);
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
            case ReferencePackage.REFERENCE__REFERENCE:
                setReference((ReferencedElement)null);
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
            case ReferencePackage.REFERENCE__REFERENCE:
                return reference != null;
        }
        return super.eIsSet(featureID);
    }

} //ReferenceImpl
