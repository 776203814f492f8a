package org.branelia.model.annotation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Annotated Element</b></em>'.
 * An element that owns annotations (texts, scenarios, artifacts).
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link org.branelia.model.annotation.AnnotatedElement#getAnnotations <em>Annotations</em>}</li>
 * </ul>
 * </p>
 *
 * @see org.branelia.model.annotation.AnnotationPackage#getAnnotatedElement()
 * @model abstract="true"
 * @generated
 */
public interface AnnotatedElement extends EObject {
	/**
	 * Returns the value of the '<em><b>Annotations</b></em>' containment reference list.
	 * The list contents are of type {@link org.branelia.model.annotation.Annotation}.
	 * It is bidirectional and its opposite is '{@link org.branelia.model.annotation.Annotation#getElement <em>Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Annotations</em>' containment reference list.
	 * @see org.branelia.model.annotation.AnnotationPackage#getAnnotatedElement_Annotations()
	 * @see org.branelia.model.annotation.Annotation#getElement
	 * @model type="org.branelia.model.annotation.Annotation" opposite="element" containment="true"
	 * @generated
	 */
	EList<Annotation> getAnnotations();

} // AnnotatedElement
