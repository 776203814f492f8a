package org.branelia.model.text;

import org.eclipse.emf.ecore.EFactory;
import org.branelia.model.text.impl.TextFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see org.branelia.model.text.TextPackage
 * @generated
 */
public interface TextFactory extends EFactory {
	
	TextFactory eINSTANCE =
		TextFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Annotated Text</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Annotated Text</em>'.
	 * @generated
	 */
	AnnotatedText createAnnotatedText();

	/**
	 * Returns a new object of class '<em>Text Annotation</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Text Annotation</em>'.
	 * @generated
	 */
	TextAnnotation createTextAnnotation();
	
	/**
	 * Returns a new object of class '<em>Reference Text Annotation</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>ReferenceTextAnnotation</em>'.
	 * @generated
	 */
	ReferenceTextAnnotation createReferenceTextAnnotation();
	
	TextAnnotationContainer createTextAnnotationContainer();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	TextPackage getTextPackage();
	
	/**
	 * Convenience method for creating an annotated text with contents.
	 * @param text
	 * @return
	 */
	public AnnotatedText createAnnotatedText(String text);

} //TextFactory
