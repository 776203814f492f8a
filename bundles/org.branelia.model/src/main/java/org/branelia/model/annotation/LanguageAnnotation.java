package org.branelia.model.annotation;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Language Annotation</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see org.branelia.model.annotation.AnnotationPackage#getLanguageAnnotation()
 * @model abstract="true"
 * @generated
 */
public interface LanguageAnnotation extends Annotation {
} // LanguageAnnotation
