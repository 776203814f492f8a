package org.branelia.model.transactions.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.transactions.TransactionsFactory;
import org.branelia.model.transactions.TransactionsPackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class TransactionsFactoryImpl extends EFactoryImpl implements TransactionsFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static TransactionsFactory init() {
		try {
			TransactionsFactory theTransactionsFactory = (TransactionsFactory)EPackage.Registry.INSTANCE.getEFactory("http://org.branelia.model.transactions"); 
			if (theTransactionsFactory != null) {
				return theTransactionsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TransactionsFactoryImpl();
	}

	/**
	 * @generated
	 */
	public TransactionsFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case TransactionsPackage.TRANSACTION_ANNOTATION: return createTransactionAnnotation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public TransactionAnnotation createTransactionAnnotation() {
		TransactionAnnotationImpl transactionAnnotation = new TransactionAnnotationImpl();
		return transactionAnnotation;
	}

	/**
	 * @generated
	 */
	public TransactionsPackage getTransactionsPackage() {
		return (TransactionsPackage)getEPackage();
	}

} //TransactionsFactoryImpl
