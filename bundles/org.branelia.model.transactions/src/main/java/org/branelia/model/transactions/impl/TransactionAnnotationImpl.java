package org.branelia.model.transactions.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.branelia.model.annotation.impl.AnnotationImpl;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.transactions.TransactionsPackage;
import org.branelia.nlp.core.model.ActionTextAnnotation;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Transaction Annotation</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class TransactionAnnotationImpl extends AnnotationImpl implements TransactionAnnotation {
	/**
	 * The default value of the '{@link #isCertain() <em>Certain</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean CERTAIN_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean certain = CERTAIN_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected EList<String> notes;

	/**
	 * @generated
	 * @ordered
	 */
	protected EList<ActionTextAnnotation> actions;

	/**
	 * @generated
	 * @ordered
	 */
	protected EList<ActionTextAnnotation> mainActorRequestActions;

	/**
	 * @generated
	 * @ordered
	 */
	protected EList<ActionTextAnnotation> systemValidationActions;

	/**
	 * @generated
	 * @ordered
	 */
	protected EList<ActionTextAnnotation> systemExpletiveActions;

	/**
	 * @generated
	 * @ordered
	 */
	protected EList<ActionTextAnnotation> systemResponseActions;

	/**
	 * @generated
	 */
	protected TransactionAnnotationImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TransactionsPackage.Literals.TRANSACTION_ANNOTATION;
	}

	/**
	 * @generated
	 */
	public boolean isCertain() {
		return certain;
	}

	/**
	 * @generated
	 */
	public void setCertain(boolean newCertain) {
		boolean oldCertain = certain;
		certain = newCertain;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TransactionsPackage.TRANSACTION_ANNOTATION__CERTAIN, oldCertain, certain));
	}

	/**
	 * @generated
	 */
	public EList<String> getNotes() {
		if (notes == null) {
			notes = new EDataTypeEList<String>(String.class, this, TransactionsPackage.TRANSACTION_ANNOTATION__NOTES);
		}
		return notes;
	}

	/**
	 * @generated
	 */
	public EList<ActionTextAnnotation> getActions() {
		if (actions == null) {
			actions = new EObjectResolvingEList<ActionTextAnnotation>(ActionTextAnnotation.class, this, TransactionsPackage.TRANSACTION_ANNOTATION__ACTIONS);
		}
		return actions;
	}

	/**
	 * @generated
	 */
	public EList<ActionTextAnnotation> getMainActorRequestActions() {
		if (mainActorRequestActions == null) {
			mainActorRequestActions = new EObjectResolvingEList<ActionTextAnnotation>(ActionTextAnnotation.class, this, TransactionsPackage.TRANSACTION_ANNOTATION__MAIN_ACTOR_REQUEST_ACTIONS);
		}
		return mainActorRequestActions;
	}

	/**
	 * @generated
	 */
	public EList<ActionTextAnnotation> getSystemValidationActions() {
		if (systemValidationActions == null) {
			systemValidationActions = new EObjectResolvingEList<ActionTextAnnotation>(ActionTextAnnotation.class, this, TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_VALIDATION_ACTIONS);
		}
		return systemValidationActions;
	}

	/**
	 * @generated
	 */
	public EList<ActionTextAnnotation> getSystemExpletiveActions() {
		if (systemExpletiveActions == null) {
			systemExpletiveActions = new EObjectResolvingEList<ActionTextAnnotation>(ActionTextAnnotation.class, this, TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_EXPLETIVE_ACTIONS);
		}
		return systemExpletiveActions;
	}

	/**
	 * @generated
	 */
	public EList<ActionTextAnnotation> getSystemResponseActions() {
		if (systemResponseActions == null) {
			systemResponseActions = new EObjectResolvingEList<ActionTextAnnotation>(ActionTextAnnotation.class, this, TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_RESPONSE_ACTIONS);
		}
		return systemResponseActions;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TransactionsPackage.TRANSACTION_ANNOTATION__CERTAIN:
				return isCertain();
			case TransactionsPackage.TRANSACTION_ANNOTATION__NOTES:
				return getNotes();
			case TransactionsPackage.TRANSACTION_ANNOTATION__ACTIONS:
				return getActions();
			case TransactionsPackage.TRANSACTION_ANNOTATION__MAIN_ACTOR_REQUEST_ACTIONS:
				return getMainActorRequestActions();
			case TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_VALIDATION_ACTIONS:
				return getSystemValidationActions();
			case TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_EXPLETIVE_ACTIONS:
				return getSystemExpletiveActions();
			case TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_RESPONSE_ACTIONS:
				return getSystemResponseActions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TransactionsPackage.TRANSACTION_ANNOTATION__CERTAIN:
				setCertain((Boolean)newValue);
				return;
			case TransactionsPackage.TRANSACTION_ANNOTATION__NOTES:
				getNotes().clear();
				getNotes().addAll((Collection<? extends String>)newValue);
				return;
			case TransactionsPackage.TRANSACTION_ANNOTATION__ACTIONS:
				getActions().clear();
				getActions().addAll((Collection<? extends ActionTextAnnotation>)newValue);
				return;
			case TransactionsPackage.TRANSACTION_ANNOTATION__MAIN_ACTOR_REQUEST_ACTIONS:
				getMainActorRequestActions().clear();
				getMainActorRequestActions().addAll((Collection<? extends ActionTextAnnotation>)newValue);
				return;
			case TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_VALIDATION_ACTIONS:
				getSystemValidationActions().clear();
				getSystemValidationActions().addAll((Collection<? extends ActionTextAnnotation>)newValue);
				return;
			case TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_EXPLETIVE_ACTIONS:
				getSystemExpletiveActions().clear();
				getSystemExpletiveActions().addAll((Collection<? extends ActionTextAnnotation>)newValue);
				return;
			case TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_RESPONSE_ACTIONS:
				getSystemResponseActions().clear();
				getSystemResponseActions().addAll((Collection<? extends ActionTextAnnotation>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TransactionsPackage.TRANSACTION_ANNOTATION__CERTAIN:
				setCertain(CERTAIN_EDEFAULT);
				return;
			case TransactionsPackage.TRANSACTION_ANNOTATION__NOTES:
				getNotes().clear();
				return;
			case TransactionsPackage.TRANSACTION_ANNOTATION__ACTIONS:
				getActions().clear();
				return;
			case TransactionsPackage.TRANSACTION_ANNOTATION__MAIN_ACTOR_REQUEST_ACTIONS:
				getMainActorRequestActions().clear();
				return;
			case TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_VALIDATION_ACTIONS:
				getSystemValidationActions().clear();
				return;
			case TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_EXPLETIVE_ACTIONS:
				getSystemExpletiveActions().clear();
				return;
			case TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_RESPONSE_ACTIONS:
				getSystemResponseActions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TransactionsPackage.TRANSACTION_ANNOTATION__CERTAIN:
				return certain != CERTAIN_EDEFAULT;
			case TransactionsPackage.TRANSACTION_ANNOTATION__NOTES:
				return notes != null && !notes.isEmpty();
			case TransactionsPackage.TRANSACTION_ANNOTATION__ACTIONS:
				return actions != null && !actions.isEmpty();
			case TransactionsPackage.TRANSACTION_ANNOTATION__MAIN_ACTOR_REQUEST_ACTIONS:
				return mainActorRequestActions != null && !mainActorRequestActions.isEmpty();
			case TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_VALIDATION_ACTIONS:
				return systemValidationActions != null && !systemValidationActions.isEmpty();
			case TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_EXPLETIVE_ACTIONS:
				return systemExpletiveActions != null && !systemExpletiveActions.isEmpty();
			case TransactionsPackage.TRANSACTION_ANNOTATION__SYSTEM_RESPONSE_ACTIONS:
				return systemResponseActions != null && !systemResponseActions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (certain: ");
		result.append(certain);
		result.append(", notes: ");
		result.append(notes);
		result.append(')');
		return result.toString();
	}

} //TransactionAnnotationImpl
