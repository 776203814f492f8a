package org.branelia.model.text.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationsOperator;
import org.branelia.model.text.TextPackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Text Annotations Operator</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class TextAnnotationsOperatorImpl extends EObjectImpl implements TextAnnotationsOperator {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TextAnnotationsOperatorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TextPackage.Literals.TEXT_ANNOTATIONS_OPERATOR;
	}

	public TextAnnotation getAnnotationWithinAnnotation(String annType, TextAnnotation ann) {
		throw new UnsupportedOperationException();
	}

	public boolean addTextAnnotation(TextAnnotation ann) {
		throw new UnsupportedOperationException();
	}

	public boolean removeTextAnnotation(TextAnnotation ann) {
		throw new UnsupportedOperationException();
	}

} //TextAnnotationsOperatorImpl
