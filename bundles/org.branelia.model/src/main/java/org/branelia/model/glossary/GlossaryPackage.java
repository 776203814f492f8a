package org.branelia.model.glossary;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.branelia.model.glossary.impl.GlossaryPackageImpl;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see org.branelia.model.glossary.GlossaryFactory
 * @model kind="package"
 * @generated
 */
public interface GlossaryPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String				eNAME			= "glossary";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String				eNS_URI			= "http://org.branelia.model.glossary";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String				eNS_PREFIX		= "glossary";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	GlossaryPackage		eINSTANCE		= GlossaryPackageImpl.init();

	/**
	 * The meta object id for the '
	 * {@link org.branelia.model.glossary.impl.GlossaryTermImpl
	 * <em>Glossary Term</em>}' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see org.branelia.model.glossary.impl.GlossaryTermImpl
	 * @see org.branelia.model.glossary.impl.GlossaryPackageImpl#getGlossaryTerm()
	 * @generated
	 */
	int					GLOSSARY_TERM	= 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int					GLOSSARY_TERM__ANNOTATIONS	= 0;

	/**
	 * The feature id for the '<em><b>Referees</b></em>' reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int					GLOSSARY_TERM__REFEREES			= 1;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int					GLOSSARY_TERM__ID				= 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int					GLOSSARY_TERM__NAME				= 3;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int					GLOSSARY_TERM__DESCRIPTION		= 4;

	/**
	 * The feature id for the '<em><b>Module</b></em>' container reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int					GLOSSARY_TERM__MODULE			= 5;

	/**
	 * The number of structural features of the '<em>Glossary Term</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int					GLOSSARY_TERM_FEATURE_COUNT	= 6;

	/**
	 * Returns the meta object for class '
	 * {@link org.branelia.model.glossary.GlossaryTerm
	 * <em>Glossary Term</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Glossary Term</em>'.
	 * @see org.branelia.model.glossary.GlossaryTerm
	 * @generated
	 */
	EClass getGlossaryTerm();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	GlossaryFactory getGlossaryFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that
	 * represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '
		 * {@link org.branelia.model.glossary.impl.GlossaryTermImpl
		 * <em>Glossary Term</em>}' class.
		 * <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * @see org.branelia.model.glossary.impl.GlossaryTermImpl
		 * @see org.branelia.model.glossary.impl.GlossaryPackageImpl#getGlossaryTerm()
		 * @generated
		 */
		EClass	GLOSSARY_TERM	= GlossaryPackage.eINSTANCE.getGlossaryTerm();

	}

} // GlossaryPackage
