package org.branelia.model.text.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextFactory;
import org.branelia.model.text.TextPackage;
import org.branelia.model.text.util.OffsetAndLengthTextAnnotationsComparator;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Text Annotation Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.branelia.model.text.impl.TextAnnotationContainerImpl#getAnnotations <em>Annotations</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TextAnnotationContainerImpl extends EObjectImpl implements TextAnnotationContainer {
	/**
	 * The cached value of the '{@link #getAnnotations() <em>Annotations</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected EList<Annotation> annotations;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TextAnnotationContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TextPackage.Literals.TEXT_ANNOTATION_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Annotation> getAnnotations() {
		if (annotations == null) {
			annotations = new EObjectResolvingEList<Annotation>(Annotation.class, this, TextPackage.TEXT_ANNOTATION_CONTAINER__ANNOTATIONS);
		}
		return annotations;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TextPackage.TEXT_ANNOTATION_CONTAINER__ANNOTATIONS:
				return getAnnotations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TextPackage.TEXT_ANNOTATION_CONTAINER__ANNOTATIONS:
				getAnnotations().clear();
				getAnnotations().addAll((Collection<? extends Annotation>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TextPackage.TEXT_ANNOTATION_CONTAINER__ANNOTATIONS:
				getAnnotations().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TextPackage.TEXT_ANNOTATION_CONTAINER__ANNOTATIONS:
				return annotations != null && !annotations.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#getTextAnnotations(java.lang.String)
	 */
	public TextAnnotationContainer getTextAnnotations(String annType) {
		TextAnnotationContainer result = TextFactory.eINSTANCE.createTextAnnotationContainer();
		for (int i = 0; i < getAnnotations().size(); i ++) {
			Annotation ann = getAnnotations().get(i);
			if (ann instanceof TextAnnotation) {
				TextAnnotation textAnn = (TextAnnotation) ann;
				if (textAnn.getType().equals(annType)) {
					result.addTextAnnotation(textAnn);
				}
			}
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#getTextAnnotations(int, int, boolean)
	 */
	public TextAnnotationContainer getTextAnnotations(int startOffset, int endOffset, boolean overlapping) {
		TextAnnotationContainer result = TextFactory.eINSTANCE.createTextAnnotationContainer();
		for (int i = 0; i < getAnnotations().size(); i ++) {
			Annotation ann = getAnnotations().get(i);
			if (ann instanceof TextAnnotation) {
				TextAnnotation textAnn = (TextAnnotation) ann;
				if (isAnnotationWithinOffsets(textAnn, startOffset, endOffset, overlapping)) {
					result.addTextAnnotation(textAnn);
				}
			}
		}
		return result;
	}

	/**
	 * Checks whether the annotation lies within the given offsets.
	 * @param textAnn
	 * @param startOffset
	 * @param endOffset
	 * @param overlapping
	 */
	private boolean isAnnotationWithinOffsets(TextAnnotation textAnn, int startOffset, int endOffset, boolean overlapping) {
		// First check: the annotation lies completely within the range
		if (textAnn.getOffset() >= startOffset && textAnn.getEndOffset() <= endOffset) {
			return true;
		}
		// If overlapping is requested, also count annotations that start before or end after
		// the range but still overlap with it.
		if (overlapping) {
			// partial matching due to start offset
			if (textAnn.getOffset() < startOffset && textAnn.getEndOffset() >= startOffset) {
				return true;
			}
			// partial matching due to end offset
			if (textAnn.getOffset() <= endOffset && textAnn.getEndOffset() > endOffset) {
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#getTextAnnotations(java.lang.String, int, int, boolean)
	 */
	public TextAnnotationContainer getTextAnnotations(String annType, int startOffset, int endOffset, boolean overlapping) {
		TextAnnotationContainer result = TextFactory.eINSTANCE.createTextAnnotationContainer();
		for (int i = 0; i < getAnnotations().size(); i ++) {
			Annotation ann = getAnnotations().get(i);
			if (ann instanceof TextAnnotation) {
				TextAnnotation textAnn = (TextAnnotation) ann;
				if (textAnn.getType().equals(annType)) {
					if (isAnnotationWithinOffsets(textAnn, startOffset, endOffset, overlapping)) {
						result.addTextAnnotation(textAnn);
					}
				}
			}
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#getAnnotationWithinAnnotation(java.lang.String, org.branelia.model.text.TextAnnotation)
	 */
	public TextAnnotation getAnnotationWithinAnnotation(String annType, TextAnnotation ann) {
		TextAnnotation result = null;
		
		int startOffset = ann.getOffset();
		int endOffset = ann.getEndOffset();
		TextAnnotationContainer container = getTextAnnotations(annType, startOffset, endOffset, false);
		if (container.sizeTextAnnOnly() > 0) {
			return container.getTextAnnotation(0);
		}
		
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#getSortedAnnotationsWithinAnnotation(java.lang.String, org.branelia.model.text.TextAnnotation)
	 */
	public List<TextAnnotation> getSortedAnnotationsWithinAnnotation(String annType, TextAnnotation ann) {
		int startOffset = ann.getOffset();
		int endOffset = ann.getEndOffset();
		TextAnnotationContainer container = getTextAnnotations(annType, startOffset, endOffset, false);
		List<TextAnnotation> result = container.asList();
		// Sort the result by offset and length
		Collections.sort(result, new OffsetAndLengthTextAnnotationsComparator());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#getSortedAnnotationsWithinAnnotation(java.lang.String[], org.branelia.model.text.TextAnnotation)
	 */
	public List<TextAnnotation> getSortedAnnotationsWithinAnnotation(String[] annTypes, TextAnnotation ann) {
		int startOffset = ann.getOffset();
		int endOffset = ann.getEndOffset();
		List<TextAnnotation> result = new ArrayList<TextAnnotation>();
		for (String annType : annTypes) {
			TextAnnotationContainer container = getTextAnnotations(annType, startOffset, endOffset, false);
			result.addAll(container.asList());
		}
		Collections.sort(result, new OffsetAndLengthTextAnnotationsComparator());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#addTextAnnotation(org.branelia.model.text.TextAnnotation)
	 */
	public boolean addTextAnnotation(TextAnnotation ann) {
		return getAnnotations().add(ann);
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#removeTextAnnotation(org.branelia.model.text.TextAnnotation)
	 */
	public boolean removeTextAnnotation(TextAnnotation ann) {
		return getAnnotations().remove(ann);
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#size()
	 */
	public int size() {
		return getAnnotations().size();
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#sizeTextAnnOnly()
	 */
	public int sizeTextAnnOnly() {
		return getTextAnnotationsOnly().size();
	}

	private List<TextAnnotation> getTextAnnotationsOnly() {
		List<TextAnnotation> result = new ArrayList<TextAnnotation>();
		List<Annotation> annotations = getAnnotations();
		for (int i = 0; i < annotations.size(); i ++) {
			Annotation ann = annotations.get(i);
			if (ann instanceof TextAnnotation) {
				TextAnnotation textAnn = (TextAnnotation) ann;
				result.add(textAnn);
			}
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#getTextAnnotation(int)
	 */
	public TextAnnotation getTextAnnotation(int i) {
		return getTextAnnotationsOnly().get(i);
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#asCollection()
	 */
	public Collection<TextAnnotation> asCollection() {
		return getTextAnnotationsOnly();
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#asList()
	 */
	public List<TextAnnotation> asList() {
		return getTextAnnotationsOnly();
	}

	/*
	 * (non-Javadoc)
	 * @see org.branelia.model.text.TextAnnotationContainer#getTextAnnotations()
	 */
	public TextAnnotationContainer getTextAnnotations() {
		TextAnnotationContainer container = TextFactory.eINSTANCE.createTextAnnotationContainer();
		List<TextAnnotation> annotations = getTextAnnotationsOnly();
		for (int i = 0; i < annotations.size(); i ++) {
			container.addTextAnnotation(annotations.get(i));
		}
		return container;
	}
}
