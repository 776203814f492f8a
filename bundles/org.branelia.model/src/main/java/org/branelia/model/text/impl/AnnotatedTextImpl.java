package org.branelia.model.text.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.annotation.impl.AnnotatedElementImpl;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextFactory;
import org.branelia.model.text.TextPackage;
import org.branelia.model.text.util.OffsetAndLengthTextAnnotationsComparator;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Annotated Text</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.branelia.model.text.impl.AnnotatedTextImpl#getContents <em>Contents</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class AnnotatedTextImpl 
	extends AnnotatedElementImpl 
	implements AnnotatedText {
	
	/**
	 * The default value of the '{@link #getContents() <em>Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContents()
	 * @generated
	 * @ordered
	 */
	protected static final String CONTENTS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getContents() <em>Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContents()
	 * @generated
	 * @ordered
	 */
	protected String contents = CONTENTS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AnnotatedTextImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TextPackage.Literals.ANNOTATED_TEXT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getContents() {
		return contents;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setContents(String newContents) {
		String oldContents = contents;
		contents = newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TextPackage.ANNOTATED_TEXT__CONTENTS, oldContents, contents));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TextPackage.ANNOTATED_TEXT__CONTENTS:
				return getContents();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TextPackage.ANNOTATED_TEXT__CONTENTS:
				setContents((String)newValue);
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
			case TextPackage.ANNOTATED_TEXT__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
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
			case TextPackage.ANNOTATED_TEXT__CONTENTS:
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (contents: ");
		result.append(contents);
		result.append(')');
		return result.toString();
	}

	/**
	 * Add a text annotation.
	 * @return <code>true</code> if successful.
	 */
	@Override
	public boolean addTextAnnotation(TextAnnotation ann) {
		boolean result = getAnnotations().add(ann);
		if (result==true) {
			ann.setElement(this);
		}
		return result;
	}
	
	/**
	 * Remove a text annotation.
	 * @return <code>true</code> if successful.
	 */
	@Override
	public boolean removeTextAnnotation(TextAnnotation ann) {
		boolean result = getAnnotations().remove(ann);
		if (result==true) {
			ann.setElement(null);
		}
		return result;
	}
	
	/**
	 * @param annType Gets annotations of this type.
	 * @return An <code>TextAnnotationContainer</code> (size may be 0). Never <code>null</code>.
	 */
	@Override
	public TextAnnotationContainer getTextAnnotations(String annType) {
		TextAnnotationContainer result = 
			TextFactory.eINSTANCE.createTextAnnotationContainer();
		for (int i=0; i<getAnnotations().size(); i++) {
			Annotation ann = getAnnotations().get(i);
			if (ann instanceof TextAnnotation) {
				TextAnnotation textAnn = (TextAnnotation)ann;
				if (textAnn.getType().equals(annType)) {
					result.addTextAnnotation(textAnn);
				}
			}
		}
		return result;
	}
	
	/**
	 * Gets annotations within [startOffset, endOffset], or also overlapping that range if requested.
	 * @return An <code>TextAnnotationContainer</code> (size may be 0). Never <code>null</code>.
	 */
	@Override
	public TextAnnotationContainer getTextAnnotations(int startOffset, int endOffset, boolean overlappingAnnotationsOnly) {
		TextAnnotationContainer result = 
			TextFactory.eINSTANCE.createTextAnnotationContainer();
		for (int i=0; i<getAnnotations().size(); i++) {
			Annotation ann = getAnnotations().get(i);
			if (ann instanceof TextAnnotation) {
				TextAnnotation textAnn = (TextAnnotation)ann;
				if (isAnnotationWithinOffsets(textAnn, startOffset, endOffset, overlappingAnnotationsOnly) == true) {
					result.addTextAnnotation(textAnn);
				}
			}
		}
		return result;
	}
		
	
	private boolean isAnnotationWithinOffsets(TextAnnotation textAnn,
			int startOffset, int endOffset, boolean overlappingAnnotationsOnly) {
		if ((textAnn.getOffset() >= startOffset) &&
			(textAnn.getEndOffset() <= endOffset)) {
			return true;
		} else if (overlappingAnnotationsOnly == true) {
			// Was a partial overlap -- check case by case.
			if ((textAnn.getOffset() < startOffset) &&
				(textAnn.getEndOffset() >= startOffset)) {
				// Overlap initial (startOffset) region.
				return true;
			} else if ((textAnn.getOffset() <= endOffset) &&
					   (textAnn.getEndOffset() > endOffset)) {
				// Overlap final (endOffset) region
				return true;
			} else {
				return false;
			}
		} else {
			// Not a match.
			return false;
		}
	}

	
	/**
	 * @param annType   Gets annotations of this type.
	 * @param startOffset
	 * @param endOffset
	 * @param overlappingAnnotationsOnly
	 * @return An <code>TextAnnotationContainer</code> if successful. Never <code>null</code>. (Size may be zero.)
	 */
	@Override
	public TextAnnotationContainer getTextAnnotations(String annType, int startOffset, int endOffset, boolean overlappingAnnotationsOnly) {
		TextAnnotationContainer result = 
			TextFactory.eINSTANCE.createTextAnnotationContainer();
		for (int i=0; i<getAnnotations().size(); i++) {
			Annotation ann = getAnnotations().get(i);
			if (ann instanceof TextAnnotation) {
				TextAnnotation textAnn = (TextAnnotation)ann;
				if (textAnn.getType().equals(annType) &&
					isAnnotationWithinOffsets(textAnn, startOffset, endOffset, overlappingAnnotationsOnly)) {
					result.addTextAnnotation(textAnn);
				}
			}
		}
		return result;
	}

	
	@Override
	public TextAnnotation getAnnotationWithinAnnotation(String annType,	TextAnnotation ann) {
		TextAnnotation result = null;
		int startOffset = ann.getOffset();
		int endOffset = ann.getEndOffset();
		TextAnnotationContainer container = 
			getTextAnnotations(annType, startOffset, endOffset, false);
		
		if (container.sizeTextAnnOnly() > 0) {
			return container.getTextAnnotation(0);
		} else {
			return result;
		}
	}
	
	
	@Override
	public List<TextAnnotation> getSortedAnnotationsWithinAnnotation(String annType, TextAnnotation ann) {
		int startOffset = ann.getOffset();
		int endOffset = ann.getEndOffset();
		
		TextAnnotationContainer container = 
			getTextAnnotations(annType, startOffset, endOffset, false);
			
		List<TextAnnotation> result = container.asList();
		Collections.sort(result, new OffsetAndLengthTextAnnotationsComparator());
		
		return result;
	}	
	

	@Override
	public List<TextAnnotation> getSortedAnnotationsWithinAnnotation(String[] annTypes, TextAnnotation ann) {
		int startOffset = ann.getOffset();
		int endOffset = ann.getEndOffset();

		List<TextAnnotation> result = new ArrayList<TextAnnotation>();
		for (String annType : annTypes) {
			TextAnnotationContainer container = 
				getTextAnnotations(annType, startOffset, endOffset, false);
			result.addAll(container.asList());
		}
		Collections.sort(result, new OffsetAndLengthTextAnnotationsComparator());
	
		return result;
	}	
	
	
	@Override
	public int size() {
		return this.getAnnotations().size();
	}

	
	/**
	 * @return Size of annotations of type <code>TextAnnotation</code> only.
	 */
	@Override
	public int sizeTextAnnOnly() {
		return this.getTextAnnotationsOnly().size();
	}

	
	private List<TextAnnotation> getTextAnnotationsOnly() {
		List<TextAnnotation> result = new ArrayList<TextAnnotation>();
		List<Annotation> annotations = this.getAnnotations();
		for (int i = 0; i < annotations.size(); i++) {
			Annotation ann = annotations.get(i);
			if (ann instanceof TextAnnotation) {
				TextAnnotation textAnn = (TextAnnotation)ann;
				result.add(textAnn);
			}
		}
		return result;
	}
	
	@Override
	/**
	 * Get a text annotation at an arbitrary offset of the text annotations.
	 * @param idx Zero-based offset.
	 * @throws IndexOutOfBoundsException If <code>idx</code> is out-of-bounds.
	 */
	public TextAnnotation getTextAnnotation(int idx) {
		return getTextAnnotationsOnly().get(idx);
	}

	
	/**
	 * Returns a new collection of the text annotations.
	 */
	@Override
	public Collection<TextAnnotation> asCollection() {
		return getTextAnnotationsOnly();
	}

	@Override
	public List<TextAnnotation> asList() {
		return getTextAnnotationsOnly();
	}


	/**
	 * @return An <code>TextAnnotationContainer</code> containing the annotations. Never <code>null</code>. (Size may be zero.)
	 */
	@Override
	public TextAnnotationContainer getTextAnnotations() {
		TextAnnotationContainer container = 
			TextFactory.eINSTANCE.createTextAnnotationContainer();
		List<TextAnnotation> annotations = getTextAnnotationsOnly();
		for (int i = 0; i < annotations.size(); i++) {
			container.addTextAnnotation(annotations.get(i));
		}
		return container;
	}


} //AnnotatedTextImpl
