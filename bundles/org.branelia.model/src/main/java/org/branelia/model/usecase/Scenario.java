package org.branelia.model.usecase;

import org.eclipse.emf.common.util.EList;
import org.branelia.model.annotation.AnnotatedElement;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Scenario</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.branelia.model.usecase.Scenario#getSteps <em>Steps</em>}</li>
 *   <li>{@link org.branelia.model.usecase.Scenario#getAllSteps <em>All Steps</em>}</li>
 * </ul>
 *
 * @see org.branelia.model.usecase.UsecasePackage#getScenario()
 * @model
 * @generated
 */
public interface Scenario extends AnnotatedElement {

	/**
	 * Returns the value of the '<em><b>Steps</b></em>' containment reference list.
	 * The list contents are of type {@link org.branelia.model.usecase.Step}.
	 * It is bidirectional and its opposite is '{@link org.branelia.model.usecase.Step#getScenario <em>Scenario</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Steps</em>' containment reference list.
	 * @see org.branelia.model.usecase.UsecasePackage#getScenario_Steps()
	 * @see org.branelia.model.usecase.Step#getScenario
	 * @model opposite="scenario" containment="true"
	 *        annotation="gmf parent-property-value='uiSteps'"
	 * @generated
	 */
	EList<Step> getSteps();

	/**
	 * Returns the value of the '<em><b>All Steps</b></em>' containment reference list.
	 * The list contents are of type {@link org.branelia.model.usecase.Step}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>All Steps</em>' containment reference list.
	 * @model containment="true" transient="true" volatile="true"
	 * @generated
	 */
	EList<Step> getAllSteps();

} // Scenario
