package org.branelia.model.transactions;

import org.eclipse.emf.common.util.EList;
import org.branelia.model.annotation.Annotation;
import org.branelia.nlp.core.model.ActionTextAnnotation;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Transaction Annotation</b></em>'.
 * A transaction of a use case: the actions of its steps grouped as one exchange (main actor
 * request, system validation, system expletive, system response). It is kept in the use case's
 * annotations; the actions are references to Action annotations of the steps' descriptions.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.branelia.model.transactions.TransactionAnnotation#isCertain <em>Certain</em>}</li>
 *   <li>{@link org.branelia.model.transactions.TransactionAnnotation#getNotes <em>Notes</em>}</li>
 *   <li>{@link org.branelia.model.transactions.TransactionAnnotation#getActions <em>Actions</em>}</li>
 *   <li>{@link org.branelia.model.transactions.TransactionAnnotation#getMainActorRequestActions <em>Main Actor Request Actions</em>}</li>
 *   <li>{@link org.branelia.model.transactions.TransactionAnnotation#getSystemValidationActions <em>System Validation Actions</em>}</li>
 *   <li>{@link org.branelia.model.transactions.TransactionAnnotation#getSystemExpletiveActions <em>System Expletive Actions</em>}</li>
 *   <li>{@link org.branelia.model.transactions.TransactionAnnotation#getSystemResponseActions <em>System Response Actions</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.branelia.model.transactions.TransactionsPackage#getTransactionAnnotation()
 * @model
 * @generated
 */
public interface TransactionAnnotation extends Annotation {
	/**
	 * <!-- begin-user-doc -->
	 * False when the transaction was found but not surely (shown with a warning).
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean isCertain();

	/**
	 * @see #isCertain()
	 * @generated
	 */
	void setCertain(boolean value);

	/**
	 * <!-- begin-user-doc -->
	 * Messages about the transaction (shown in the transactions view's Message table).
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	EList<String> getNotes();

	/**
	 * <!-- begin-user-doc -->
	 * All actions of the transaction.
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	EList<ActionTextAnnotation> getActions();

	/**
	 * @model
	 * @generated
	 */
	EList<ActionTextAnnotation> getMainActorRequestActions();

	/**
	 * @model
	 * @generated
	 */
	EList<ActionTextAnnotation> getSystemValidationActions();

	/**
	 * @model
	 * @generated
	 */
	EList<ActionTextAnnotation> getSystemExpletiveActions();

	/**
	 * @model
	 * @generated
	 */
	EList<ActionTextAnnotation> getSystemResponseActions();

} // TransactionAnnotation
