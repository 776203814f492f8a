package org.branelia.model.transactions;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.branelia.model.annotation.AnnotationPackage;
import org.branelia.model.transactions.impl.TransactionsPackageImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * <!-- end-user-doc -->
 * @see org.branelia.model.transactions.TransactionsFactory
 * @model kind="package"
 * @generated
 */
public interface TransactionsPackage extends EPackage {
	/**
	 * @generated
	 */
	String eNAME = "transactions";

	/**
	 * @generated
	 */
	String eNS_URI = "http://org.branelia.model.transactions";

	/**
	 * @generated
	 */
	String eNS_PREFIX = "transactions";

	/**
	 * @generated
	 */
	TransactionsPackage eINSTANCE = TransactionsPackageImpl.init();

	/**
	 * The meta object id for the '{@link org.branelia.model.transactions.impl.TransactionAnnotationImpl <em>Transaction Annotation</em>}' class.
	 * @generated
	 */
	int TRANSACTION_ANNOTATION = 0;

	/** @generated */
	int TRANSACTION_ANNOTATION__ELEMENT = AnnotationPackage.ANNOTATION__ELEMENT;

	/** @generated */
	int TRANSACTION_ANNOTATION__IN_OUT_TYPE = AnnotationPackage.ANNOTATION__IN_OUT_TYPE;

	/** @generated */
	int TRANSACTION_ANNOTATION__TYPE = AnnotationPackage.ANNOTATION__TYPE;

	/** @generated */
	int TRANSACTION_ANNOTATION__CERTAIN = AnnotationPackage.ANNOTATION_FEATURE_COUNT + 0;

	/** @generated */
	int TRANSACTION_ANNOTATION__NOTES = AnnotationPackage.ANNOTATION_FEATURE_COUNT + 1;

	/** @generated */
	int TRANSACTION_ANNOTATION__ACTIONS = AnnotationPackage.ANNOTATION_FEATURE_COUNT + 2;

	/** @generated */
	int TRANSACTION_ANNOTATION__MAIN_ACTOR_REQUEST_ACTIONS = AnnotationPackage.ANNOTATION_FEATURE_COUNT + 3;

	/** @generated */
	int TRANSACTION_ANNOTATION__SYSTEM_VALIDATION_ACTIONS = AnnotationPackage.ANNOTATION_FEATURE_COUNT + 4;

	/** @generated */
	int TRANSACTION_ANNOTATION__SYSTEM_EXPLETIVE_ACTIONS = AnnotationPackage.ANNOTATION_FEATURE_COUNT + 5;

	/** @generated */
	int TRANSACTION_ANNOTATION__SYSTEM_RESPONSE_ACTIONS = AnnotationPackage.ANNOTATION_FEATURE_COUNT + 6;

	/** @generated */
	int TRANSACTION_ANNOTATION_FEATURE_COUNT = AnnotationPackage.ANNOTATION_FEATURE_COUNT + 7;

	/** @generated */
	EClass getTransactionAnnotation();

	/** @generated */
	EAttribute getTransactionAnnotation_Certain();

	/** @generated */
	EAttribute getTransactionAnnotation_Notes();

	/** @generated */
	EReference getTransactionAnnotation_Actions();

	/** @generated */
	EReference getTransactionAnnotation_MainActorRequestActions();

	/** @generated */
	EReference getTransactionAnnotation_SystemValidationActions();

	/** @generated */
	EReference getTransactionAnnotation_SystemExpletiveActions();

	/** @generated */
	EReference getTransactionAnnotation_SystemResponseActions();

	/** @generated */
	TransactionsFactory getTransactionsFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent each class and each feature.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		EClass TRANSACTION_ANNOTATION = eINSTANCE.getTransactionAnnotation();
		EAttribute TRANSACTION_ANNOTATION__CERTAIN = eINSTANCE.getTransactionAnnotation_Certain();
		EAttribute TRANSACTION_ANNOTATION__NOTES = eINSTANCE.getTransactionAnnotation_Notes();
		EReference TRANSACTION_ANNOTATION__ACTIONS = eINSTANCE.getTransactionAnnotation_Actions();
		EReference TRANSACTION_ANNOTATION__MAIN_ACTOR_REQUEST_ACTIONS = eINSTANCE.getTransactionAnnotation_MainActorRequestActions();
		EReference TRANSACTION_ANNOTATION__SYSTEM_VALIDATION_ACTIONS = eINSTANCE.getTransactionAnnotation_SystemValidationActions();
		EReference TRANSACTION_ANNOTATION__SYSTEM_EXPLETIVE_ACTIONS = eINSTANCE.getTransactionAnnotation_SystemExpletiveActions();
		EReference TRANSACTION_ANNOTATION__SYSTEM_RESPONSE_ACTIONS = eINSTANCE.getTransactionAnnotation_SystemResponseActions();
	}

} //TransactionsPackage
