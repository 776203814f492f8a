package org.branelia.model.reference.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.branelia.model.reference.Reference;
import org.branelia.model.reference.ReferencePackage;
import org.branelia.model.reference.ReferencedElement;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Referenced Element</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.branelia.model.reference.impl.ReferencedElementImpl#getReferees <em>Referees</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class ReferencedElementImpl extends EObjectImpl implements ReferencedElement {
    /**
     * The cached value of the '{@link #getReferees() <em>Referees</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getReferees()
     * @generated
     * @ordered
     */
	protected EList<Reference> referees;

    /**
     * Creates an instance of the model object '<em><b>Referenced Element</b></em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected ReferencedElementImpl() {
        super();
    }

    /**
     * Returns the meta object for class '{@link org.branelia.model.reference.ReferencedElement <em>Referenced Element</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Referenced Element</em>'.
     * @see org.branelia.model.reference.ReferencedElement
     * @generated
     */
    @Override
	protected EClass eStaticClass() {
        return ReferencePackage.Literals.REFERENCED_ELEMENT;
    }

    /**
     * Returns the value of the '<em><b>Referees</b></em>' reference list.
     * The list contents are of type {@link org.branelia.model.reference.Reference}.
     * It is bidirectional and its opposite is '{@link org.branelia.model.reference.Reference#getReference <em>Reference</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Referees</em>' reference list.
     * @see org.branelia.model.reference.ReferencePackage#getReferencedElement_Referees()
     * @see org.branelia.model.reference.Reference#getReference
     * @model opposite="reference" transient="true" derived="true"
     * @generated
     */
	public EList<Reference> getReferees() {
        if (referees == null) {
            referees = new EObjectWithInverseResolvingEList<Reference>(Reference.class, this, ReferencePackage.REFERENCED_ELEMENT__REFEREES, ReferencePackage.REFERENCE__REFERENCE);
        }
        return referees;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ReferencePackage.REFERENCED_ELEMENT__REFEREES:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getReferees()).basicAdd(otherEnd, msgs);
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
            case ReferencePackage.REFERENCED_ELEMENT__REFEREES:
                return ((InternalEList<?>)getReferees()).basicRemove(otherEnd, msgs);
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
            case ReferencePackage.REFERENCED_ELEMENT__REFEREES:
                return getReferees();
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
            case ReferencePackage.REFERENCED_ELEMENT__REFEREES:
                getReferees().clear();
                getReferees().addAll((Collection<? extends Reference>)newValue);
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
            case ReferencePackage.REFERENCED_ELEMENT__REFEREES:
                getReferees().clear();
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
            case ReferencePackage.REFERENCED_ELEMENT__REFEREES:
                return referees != null && !referees.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //ReferencedElementImpl
