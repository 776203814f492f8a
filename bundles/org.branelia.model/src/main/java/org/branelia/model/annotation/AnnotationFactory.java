package org.branelia.model.annotation;

import org.eclipse.emf.ecore.EFactory;
import org.branelia.model.annotation.impl.AnnotationFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * The classes of the annotation package are all abstract, so it has no create methods of its own;
 * it converts the '<em>In Out Enum</em>' values.
 * <!-- end-user-doc -->
 * @see org.branelia.model.annotation.AnnotationPackage
 * @generated
 */
public interface AnnotationFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	AnnotationFactory eINSTANCE = AnnotationFactoryImpl.init();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	AnnotationPackage getAnnotationPackage();

} //AnnotationFactory
