package org.branelia.model.usecase;

import org.eclipse.emf.ecore.EObject;
import org.branelia.model.text.AnnotatedText;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Scenario Item</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.branelia.model.usecase.ScenarioItem#getScenario <em>Scenario</em>}</li>
 *   <li>{@link org.branelia.model.usecase.ScenarioItem#getDescription <em>Description</em>}</li>
 * </ul>
 *
 * @see org.branelia.model.usecase.UsecasePackage#getScenarioItem()
 * @model
 * @generated
 */
public interface ScenarioItem extends EObject {

	/**
	 * Returns the value of the '<em><b>Scenario</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link org.branelia.model.usecase.Scenario#getSteps <em>Steps</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Scenario</em>' reference.
	 * @see #setScenario(Scenario)
	 * @see org.branelia.model.usecase.UsecasePackage#getScenarioItem_Scenario()
	 * @see org.branelia.model.usecase.Scenario#getSteps
	 * @model opposite="steps" resolveProxies="false"
	 *        annotation="gmf target='none'"
	 * @generated
	 */
	Scenario getScenario();

	/**
	 * Sets the value of the '{@link org.branelia.model.usecase.ScenarioItem#getScenario <em>Scenario</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Scenario</em>' reference.
	 * @see #getScenario()
	 * @generated
	 */
	void setScenario(Scenario value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link org.branelia.model.text.AnnotatedText#getContainer <em>Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' containment reference.
	 * @see #setDescription(AnnotatedText)
	 * @see org.branelia.model.usecase.UsecasePackage#getScenarioItem_Description()
	 * @see org.branelia.model.text.AnnotatedText#getContainer
	 * @model opposite="container" containment="true"
	 * @generated
	 */
	AnnotatedText getDescription();

	/**
	 * Sets the value of the '{@link org.branelia.model.usecase.ScenarioItem#getDescription <em>Description</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' containment reference.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(AnnotatedText value);

} // ScenarioItem
