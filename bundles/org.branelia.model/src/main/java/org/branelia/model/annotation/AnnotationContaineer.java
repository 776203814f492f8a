package org.branelia.model.annotation;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Annotation Containeer</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see org.branelia.model.annotation.AnnotationPackage#getAnnotationContaineer()
 * @model abstract="true"
 * @generated
 */
public interface AnnotationContaineer extends EObject {
} // AnnotationContaineer
