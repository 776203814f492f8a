package org.branelia.model.glossary;

import org.eclipse.emf.ecore.EFactory;
import org.branelia.model.glossary.impl.GlossaryFactoryImpl;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see org.branelia.model.glossary.GlossaryPackage
 * @generated
 */
public interface GlossaryFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	GlossaryFactory eINSTANCE = GlossaryFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Glossary Term</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Glossary Term</em>'.
	 * @generated
	 */
	GlossaryTerm createGlossaryTerm();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	GlossaryPackage getGlossaryPackage();

} //GlossaryFactory
