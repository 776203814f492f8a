package org.branelia.model.businessobject;

import org.eclipse.emf.ecore.EFactory;
import org.branelia.model.businessobject.impl.BusinessObjectFactoryImpl;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see org.branelia.model.businessobject.BusinessObjectPackage
 * @generated
 */
public interface BusinessObjectFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    BusinessObjectFactory eINSTANCE = BusinessObjectFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Business Object</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Business Object</em>'.
     * @generated
     */
    BusinessObject createBusinessObject();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    BusinessObjectPackage getBusinessObjectPackage();

} //BusinessObjectFactory
