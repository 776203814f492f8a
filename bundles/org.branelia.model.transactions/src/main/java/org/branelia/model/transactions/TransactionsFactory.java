package org.branelia.model.transactions;

import org.eclipse.emf.ecore.EFactory;
import org.branelia.model.transactions.impl.TransactionsFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * <!-- end-user-doc -->
 * @see org.branelia.model.transactions.TransactionsPackage
 * @generated
 */
public interface TransactionsFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	TransactionsFactory eINSTANCE = TransactionsFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Transaction Annotation</em>'.
	 * @generated
	 */
	TransactionAnnotation createTransactionAnnotation();

	/**
	 * @generated
	 */
	TransactionsPackage getTransactionsPackage();

} //TransactionsFactory
