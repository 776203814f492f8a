package org.branelia.model.reference;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.branelia.model.reference.impl.ReferencePackageImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see org.branelia.model.reference.ReferenceFactory
 * @model kind="package"
 * @generated
 */
public interface ReferencePackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "reference";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://org.branelia.model.reference";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "reference";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	ReferencePackage eINSTANCE = ReferencePackageImpl.init();

	/**
     * The meta object id for the '{@link org.branelia.model.reference.impl.ReferenceImpl <em>Reference</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.branelia.model.reference.impl.ReferenceImpl
     * @see org.branelia.model.reference.impl.ReferencePackageImpl#getReference()
     * @generated
     */
    int REFERENCE = 0;

    /**
     * The feature id for the '<em><b>Reference</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFERENCE__REFERENCE = 0;

    /**
     * The number of structural features of the '<em>Reference</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int REFERENCE_FEATURE_COUNT = 1;

	/**
     * The meta object id for the '{@link org.branelia.model.reference.impl.ReferencedElementImpl <em>Referenced Element</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.branelia.model.reference.impl.ReferencedElementImpl
     * @see org.branelia.model.reference.impl.ReferencePackageImpl#getReferencedElement()
     * @generated
     */
    int REFERENCED_ELEMENT = 1;

    /**
     * The feature id for the '<em><b>Referees</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFERENCED_ELEMENT__REFEREES = 0;

    /**
     * The number of structural features of the '<em>Referenced Element</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int REFERENCED_ELEMENT_FEATURE_COUNT = 1;


	/**
     * Returns the meta object for class '{@link org.branelia.model.reference.Reference <em>Reference</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Reference</em>'.
     * @see org.branelia.model.reference.Reference
     * @generated
     */
    EClass getReference();

    /**
     * Returns the meta object for the reference '{@link org.branelia.model.reference.Reference#getReference <em>Reference</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Reference</em>'.
     * @see org.branelia.model.reference.Reference#getReference()
     * @see #getReference()
     * @generated
     */
    EReference getReference_Reference();

    /**
     * Returns the meta object for class '{@link org.branelia.model.reference.ReferencedElement <em>Referenced Element</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Referenced Element</em>'.
     * @see org.branelia.model.reference.ReferencedElement
     * @generated
     */
    EClass getReferencedElement();

    /**
     * Returns the meta object for the reference list '{@link org.branelia.model.reference.ReferencedElement#getReferees <em>Referees</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference list '<em>Referees</em>'.
     * @see org.branelia.model.reference.ReferencedElement#getReferees()
     * @see #getReferencedElement()
     * @generated
     */
    EReference getReferencedElement_Referees();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    ReferenceFactory getReferenceFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link org.branelia.model.reference.impl.ReferenceImpl <em>Reference</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see org.branelia.model.reference.impl.ReferenceImpl
         * @see org.branelia.model.reference.impl.ReferencePackageImpl#getReference()
         * @generated
         */
        EClass REFERENCE = eINSTANCE.getReference();

        /**
         * The meta object literal for the '<em><b>Reference</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference REFERENCE__REFERENCE = eINSTANCE.getReference_Reference();

        /**
         * The meta object literal for the '{@link org.branelia.model.reference.impl.ReferencedElementImpl <em>Referenced Element</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see org.branelia.model.reference.impl.ReferencedElementImpl
         * @see org.branelia.model.reference.impl.ReferencePackageImpl#getReferencedElement()
         * @generated
         */
        EClass REFERENCED_ELEMENT = eINSTANCE.getReferencedElement();

        /**
         * The meta object literal for the '<em><b>Referees</b></em>' reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference REFERENCED_ELEMENT__REFEREES = eINSTANCE.getReferencedElement_Referees();

    }

} //ReferencePackage
