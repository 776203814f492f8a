package org.branelia.model.usecase;

import org.eclipse.emf.common.util.EList;
import org.branelia.model.reference.ReferencedElement;
import org.branelia.screens.Screen;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Step</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.branelia.model.usecase.Step#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link org.branelia.model.usecase.Step#getScreen <em>Screen</em>}</li>
 * </ul>
 *
 * @see org.branelia.model.usecase.UsecasePackage#getStep()
 * @model
 * @generated
 */
public interface Step extends ScenarioItem, ReferencedElement {

	/**
	 * Returns the value of the '<em><b>Extensions</b></em>' reference list.
	 * The list contents are of type {@link org.branelia.model.usecase.Extension}.
	 * It is bidirectional and its opposite is '{@link org.branelia.model.usecase.Extension#getExtendedSteps <em>Extended Steps</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Extensions</em>' reference list.
	 * @see org.branelia.model.usecase.UsecasePackage#getStep_Extensions()
	 * @see org.branelia.model.usecase.Extension#getExtendedSteps
	 * @model opposite="extendedSteps"
	 *        annotation="gmf parent-property-value='uiSteps'"
	 * @generated
	 */
	EList<Extension> getExtensions();

	/**
	 * Returns the value of the '<em><b>Screen</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Screen</em>' containment reference.
	 * @see #setScreen(Screen)
	 * @see org.branelia.model.usecase.UsecasePackage#getStep_Screen()
	 * @model containment="true"
	 *        annotation="gmf parent-property-value='uiSteps'"
	 * @generated
	 */
	Screen getScreen();

	/**
	 * Sets the value of the '{@link org.branelia.model.usecase.Step#getScreen <em>Screen</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Screen</em>' containment reference.
	 * @see #getScreen()
	 * @generated
	 */
	void setScreen(Screen value);

	/**
	 * Returns the value of the '<em><b>Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Number</em>' attribute.
	 * @model volatile="true"
	 * @generated
	 */
	String getNumber();

	/**
	 * Returns the value of the '<em><b>Indent</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Indent</em>' attribute.
	 * @model volatile="true"
	 * @generated
	 */
	String getIndent();

	boolean canShift(boolean shiftIn);

} // Step
