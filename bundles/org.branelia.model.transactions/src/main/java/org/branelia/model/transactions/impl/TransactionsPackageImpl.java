package org.branelia.model.transactions.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.branelia.model.annotation.AnnotationPackage;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.transactions.TransactionsFactory;
import org.branelia.model.transactions.TransactionsPackage;
import org.branelia.nlp.core.model.ModelPackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class TransactionsPackageImpl extends EPackageImpl implements TransactionsPackage {
	/**
	 * @generated
	 */
	private EClass transactionAnnotationEClass = null;

	/**
	 * @generated
	 */
	private TransactionsPackageImpl() {
		super(eNS_URI, TransactionsFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 * @generated
	 */
	public static TransactionsPackage init() {
		if (isInited) return (TransactionsPackage)EPackage.Registry.INSTANCE.getEPackage(TransactionsPackage.eNS_URI);

		// Obtain or create and register package
		TransactionsPackageImpl theTransactionsPackage = (TransactionsPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof TransactionsPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new TransactionsPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		AnnotationPackage.eINSTANCE.eClass();
		ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theTransactionsPackage.createPackageContents();

		// Initialize created meta-data
		theTransactionsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTransactionsPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(TransactionsPackage.eNS_URI, theTransactionsPackage);
		return theTransactionsPackage;
	}

	/** @generated */
	public EClass getTransactionAnnotation() {
		return transactionAnnotationEClass;
	}

	/** @generated */
	public EAttribute getTransactionAnnotation_Certain() {
		return (EAttribute)transactionAnnotationEClass.getEStructuralFeatures().get(0);
	}

	/** @generated */
	public EAttribute getTransactionAnnotation_Notes() {
		return (EAttribute)transactionAnnotationEClass.getEStructuralFeatures().get(1);
	}

	/** @generated */
	public EReference getTransactionAnnotation_Actions() {
		return (EReference)transactionAnnotationEClass.getEStructuralFeatures().get(2);
	}

	/** @generated */
	public EReference getTransactionAnnotation_MainActorRequestActions() {
		return (EReference)transactionAnnotationEClass.getEStructuralFeatures().get(3);
	}

	/** @generated */
	public EReference getTransactionAnnotation_SystemValidationActions() {
		return (EReference)transactionAnnotationEClass.getEStructuralFeatures().get(4);
	}

	/** @generated */
	public EReference getTransactionAnnotation_SystemExpletiveActions() {
		return (EReference)transactionAnnotationEClass.getEStructuralFeatures().get(5);
	}

	/** @generated */
	public EReference getTransactionAnnotation_SystemResponseActions() {
		return (EReference)transactionAnnotationEClass.getEStructuralFeatures().get(6);
	}

	/** @generated */
	public TransactionsFactory getTransactionsFactory() {
		return (TransactionsFactory)getEFactoryInstance();
	}

	/** @generated */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		transactionAnnotationEClass = createEClass(TRANSACTION_ANNOTATION);
		createEAttribute(transactionAnnotationEClass, TRANSACTION_ANNOTATION__CERTAIN);
		createEAttribute(transactionAnnotationEClass, TRANSACTION_ANNOTATION__NOTES);
		createEReference(transactionAnnotationEClass, TRANSACTION_ANNOTATION__ACTIONS);
		createEReference(transactionAnnotationEClass, TRANSACTION_ANNOTATION__MAIN_ACTOR_REQUEST_ACTIONS);
		createEReference(transactionAnnotationEClass, TRANSACTION_ANNOTATION__SYSTEM_VALIDATION_ACTIONS);
		createEReference(transactionAnnotationEClass, TRANSACTION_ANNOTATION__SYSTEM_EXPLETIVE_ACTIONS);
		createEReference(transactionAnnotationEClass, TRANSACTION_ANNOTATION__SYSTEM_RESPONSE_ACTIONS);
	}

	/** @generated */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		AnnotationPackage theAnnotationPackage = (AnnotationPackage)EPackage.Registry.INSTANCE.getEPackage(AnnotationPackage.eNS_URI);
		ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);

		// Add supertypes to classes
		transactionAnnotationEClass.getESuperTypes().add(theAnnotationPackage.getAnnotation());

		// Initialize classes and features; add operations and parameters
		initEClass(transactionAnnotationEClass, TransactionAnnotation.class, "TransactionAnnotation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTransactionAnnotation_Certain(), ecorePackage.getEBoolean(), "certain", null, 0, 1, TransactionAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransactionAnnotation_Notes(), ecorePackage.getEString(), "notes", null, 0, -1, TransactionAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTransactionAnnotation_Actions(), theModelPackage.getActionTextAnnotation(), null, "actions", null, 0, -1, TransactionAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTransactionAnnotation_MainActorRequestActions(), theModelPackage.getActionTextAnnotation(), null, "mainActorRequestActions", null, 0, -1, TransactionAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTransactionAnnotation_SystemValidationActions(), theModelPackage.getActionTextAnnotation(), null, "systemValidationActions", null, 0, -1, TransactionAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTransactionAnnotation_SystemExpletiveActions(), theModelPackage.getActionTextAnnotation(), null, "systemExpletiveActions", null, 0, -1, TransactionAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTransactionAnnotation_SystemResponseActions(), theModelPackage.getActionTextAnnotation(), null, "systemResponseActions", null, 0, -1, TransactionAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //TransactionsPackageImpl
