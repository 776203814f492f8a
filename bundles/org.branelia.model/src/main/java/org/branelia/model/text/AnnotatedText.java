package org.branelia.model.text;

import org.branelia.model.annotation.AnnotatedElement;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Annotated Text</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.branelia.model.text.AnnotatedText#getContents <em>Contents</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.branelia.model.text.TextPackage#getAnnotatedText()
 * @model extendedMetaData="name='=AnnotatedText' kind='empty'"
 * @generated
 */
public interface AnnotatedText extends AnnotatedElement, TextAnnotationsOperator {
	
	
	/**
	 * Returns the value of the '<em><b>Contents</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns the value of the '<em>Contents</em>' attribute.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Contents</em>' attribute.
	 * @model default=""
	 * @generated
	 */
	String getContents();

	/**
	 * Sets the value of the '{@link org.branelia.model.text.AnnotatedText#getContents <em>Contents</em>}' attribute.
	 * @param value the new value of the '<em>Contents</em>' attribute.
	 * @generated
	 */
	void setContents(String value);

} // AnnotatedText
