package org.branelia.model.businessobject.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.businessobject.BusinessObjectFactory;
import org.branelia.model.businessobject.BusinessObjectPackage;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class BusinessObjectFactoryImpl extends EFactoryImpl implements
		BusinessObjectFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public static BusinessObjectFactory init() {
		try {
			BusinessObjectFactory theBusinessObjectFactory = (BusinessObjectFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://org.branelia.model.businessobject");
			if (theBusinessObjectFactory != null) {
				return theBusinessObjectFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new BusinessObjectFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public BusinessObjectFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case BusinessObjectPackage.BUSINESS_OBJECT:
			return createBusinessObject();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName()
					+ "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public BusinessObject createBusinessObject() {
		BusinessObjectImpl businessObject = new BusinessObjectImpl();
		return businessObject;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */

	public BusinessObjectPackage getBusinessObjectPackage() {
		return (BusinessObjectPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static BusinessObjectPackage getPackage() {
		return BusinessObjectPackage.eINSTANCE;
	}

} // BusinessObjectFactoryImpl
