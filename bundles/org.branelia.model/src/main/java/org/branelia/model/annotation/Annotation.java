package org.branelia.model.annotation;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Annotation</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.branelia.model.annotation.Annotation#getElement <em>Element</em>}</li>
 *   <li>{@link org.branelia.model.annotation.Annotation#getIn_outType <em>In out Type</em>}</li>
 *   <li>{@link org.branelia.model.annotation.Annotation#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.branelia.model.annotation.AnnotationPackage#getAnnotation()
 * @model abstract="true"
 * @generated
 */
public interface Annotation extends EObject {
	/**
	 * Returns the value of the '<em><b>Element</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link org.branelia.model.annotation.AnnotatedElement#getAnnotations <em>Annotations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Element</em>' container reference.
	 * @see #setElement(AnnotatedElement)
	 * @see org.branelia.model.annotation.AnnotationPackage#getAnnotation_Element()
	 * @see org.branelia.model.annotation.AnnotatedElement#getAnnotations
	 * @model opposite="annotations" transient="false"
	 * @generated
	 */
	AnnotatedElement getElement();

	/**
	 * Sets the value of the '{@link org.branelia.model.annotation.Annotation#getElement <em>Element</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Element</em>' container reference.
	 * @see #getElement()
	 * @generated
	 */
	void setElement(AnnotatedElement value);

	/**
	 * Returns the value of the '<em><b>In out Type</b></em>' attribute.
	 * The literals are from the enumeration {@link org.branelia.model.annotation.InOutEnum}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>In out Type</em>' attribute.
	 * @see org.branelia.model.annotation.InOutEnum
	 * @see #setIn_outType(InOutEnum)
	 * @see org.branelia.model.annotation.AnnotationPackage#getAnnotation_In_outType()
	 * @model
	 * @generated
	 */
	InOutEnum getIn_outType();

	/**
	 * Sets the value of the '{@link org.branelia.model.annotation.Annotation#getIn_outType <em>In out Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>In out Type</em>' attribute.
	 * @see org.branelia.model.annotation.InOutEnum
	 * @see #getIn_outType()
	 * @generated
	 */
	void setIn_outType(InOutEnum value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 * @see org.branelia.model.annotation.AnnotationPackage#getAnnotation_Type()
	 * @model
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link org.branelia.model.annotation.Annotation#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 * @generated
	 */
	void setType(String value);

} // Annotation
