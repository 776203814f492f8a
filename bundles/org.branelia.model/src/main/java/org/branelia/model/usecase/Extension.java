package org.branelia.model.usecase;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Extension</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.branelia.model.usecase.Extension#getNumber <em>Number</em>}</li>
 *   <li>{@link org.branelia.model.usecase.Extension#getExtendedSteps <em>Extended Steps</em>}</li>
 * </ul>
 *
 * @see org.branelia.model.usecase.UsecasePackage#getExtension()
 * @model
 * @generated
 */
public interface Extension extends ScenarioItem {

	/**
	 * Returns the value of the '<em><b>Extended Steps</b></em>' reference list.
	 * The list contents are of type {@link org.branelia.model.usecase.Step}.
	 * It is bidirectional and its opposite is '{@link org.branelia.model.usecase.Step#getExtensions <em>Extensions</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Extended Steps</em>' reference list.
	 * @see org.branelia.model.usecase.UsecasePackage#getExtension_ExtendedSteps()
	 * @see org.branelia.model.usecase.Step#getExtensions
	 * @model opposite="extensions"
	 *        annotation="gmf target='diagram' parent-property-value='uiExtensions'"
	 * @generated
	 */
	EList<Step> getExtendedSteps();

	/**
	 * Returns the value of the '<em><b>Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Number</em>' attribute.
	 * @model volatile="true"
	 * @generated
	 */
	String getNumber();

} // Extension
