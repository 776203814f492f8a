package org.branelia.model.reference;

import org.eclipse.emf.ecore.EFactory;
import org.branelia.model.reference.impl.ReferenceFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see org.branelia.model.reference.ReferencePackage
 * @generated
 */
public interface ReferenceFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	ReferenceFactory eINSTANCE = ReferenceFactoryImpl.init();
 
	/**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    ReferencePackage getReferencePackage();

} //ReferenceFactory
