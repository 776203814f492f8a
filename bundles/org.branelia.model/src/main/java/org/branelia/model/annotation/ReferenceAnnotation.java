package org.branelia.model.annotation;

import org.branelia.model.reference.Reference;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Reference Annotation</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see org.branelia.model.annotation.AnnotationPackage#getReferenceAnnotation()
 * @model abstract="true"
 * @generated
 */
public interface ReferenceAnnotation extends Reference, Annotation {
} // ReferenceAnnotation
