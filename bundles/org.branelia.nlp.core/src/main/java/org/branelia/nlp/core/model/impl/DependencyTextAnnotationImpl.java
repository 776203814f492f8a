/*
 * Implements the dependency annotation: a text span that points to a target token, names the
 * annotation type to look for at that token and a relation type, and keeps a list of dependent
 * annotations. getTarget and getUnderlyingToken find related annotations by querying this
 * annotation's element when that element is a TextAnnotationsOperator. Both return null if the
 * element is not one. The reflective methods route feature IDs 6 to 9 to the local accessors and
 * pass all other IDs to TextAnnotationImpl.
 */
package org.branelia.nlp.core.model.impl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationsOperator;
import org.branelia.model.text.impl.TextAnnotationImpl;
import org.branelia.nlp.core.model.DependencyTextAnnotation;
import org.branelia.nlp.core.model.ModelPackage;

/**
 * A {@link TextAnnotation} that represents a dependency relation between some type of annotation, and one or more target words.
 */
public class DependencyTextAnnotationImpl extends TextAnnotationImpl implements DependencyTextAnnotation {	
	/**
	 * The cached value of the '{@link #getTargetToken() <em>Target Token</em>}' reference.
	 * @see #getTargetToken()
	 */
	protected TextAnnotation targetToken;

	/**
	 * The default value of the '{@link #getTargetAnnotationType() <em>Target Annotation Type</em>}' attribute.
	 * @see #getTargetAnnotationType()
	 */
	protected static final String TARGET_ANNOTATION_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetAnnotationType() <em>Target Annotation Type</em>}' attribute.
	 * @see #getTargetAnnotationType()
	 */
	protected String targetAnnotationType = TARGET_ANNOTATION_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDependent() <em>Dependent</em>}' reference list.
	 * @see #getDependent()
	 */
	protected EList<DependencyTextAnnotation> dependent;

	/**
	 * The default value of the '{@link #getRelationType() <em>Relation Type</em>}' attribute.
	 * @see #getRelationType()
	 */
	protected static final String RELATION_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRelationType() <em>Relation Type</em>}' attribute.
	 * @see #getRelationType()
	 */
	protected String relationType = RELATION_TYPE_EDEFAULT;

	protected DependencyTextAnnotationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DEPENDENCY_TEXT_ANNOTATION;
	}

	/**
	 * Resolves a proxy target token on first access and caches the result, sending RESOLVE only if
	 * the object changed and listeners are attached.
	 */
	public TextAnnotation getTargetToken() {
		if (targetToken != null && targetToken.eIsProxy()) {
			InternalEObject oldTargetToken = (InternalEObject)targetToken;
			targetToken = (TextAnnotation)eResolveProxy(oldTargetToken);
			if (targetToken != oldTargetToken) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.DEPENDENCY_TEXT_ANNOTATION__TARGET_TOKEN, oldTargetToken, targetToken));
			}
		}
		return targetToken;
	}

	public TextAnnotation basicGetTargetToken() {
		return targetToken;
	}

	/**
	 * Sends SET to listeners even when the new token is the same object as the old one.
	 */
	public void setTargetToken(TextAnnotation newTargetToken) {
		TextAnnotation oldTargetToken = targetToken;
		targetToken = newTargetToken;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DEPENDENCY_TEXT_ANNOTATION__TARGET_TOKEN, oldTargetToken, targetToken));
	}

	public String getTargetAnnotationType() {
		return targetAnnotationType;
	}

	public void setTargetAnnotationType(String newTargetAnnotationType) {
		String oldTargetAnnotationType = targetAnnotationType;
		targetAnnotationType = newTargetAnnotationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DEPENDENCY_TEXT_ANNOTATION__TARGET_ANNOTATION_TYPE, oldTargetAnnotationType, targetAnnotationType));
	}

	/**
	 * Creates the list on first call, so the field stays null until something asks for it.
	 * EObjectResolvingEList holds plain references rather than contained objects, resolves proxies
	 * as elements are read, and reports changes under the DEPENDENT feature ID.
	 */
	public EList<DependencyTextAnnotation> getDependent() {
		if (dependent == null) {
			dependent = new EObjectResolvingEList<DependencyTextAnnotation>(DependencyTextAnnotation.class, this, ModelPackage.DEPENDENCY_TEXT_ANNOTATION__DEPENDENT);
		}
		return dependent;
	}

	public String getRelationType() {
		return relationType;
	}

	public void setRelationType(String newRelationType) {
		String oldRelationType = relationType;
		relationType = newRelationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DEPENDENCY_TEXT_ANNOTATION__RELATION_TYPE, oldRelationType, relationType));
	}

	/**
	 * Returns the first annotation of the target annotation type covering the target token, or null.
	 */
	public DependencyTextAnnotation getTarget() {
		// Needs both a target token and a queryable element, otherwise returns null. The query
		// covers the range from the target token's start offset to its end offset, for the
		// configured target annotation type. For example, with a token spanning 10 to 15, the
		// first annotation of that type the container returns for 10 to 15 is the result.
		if (this.getTargetToken() != null && this.getElement() instanceof TextAnnotationsOperator) {
			TextAnnotationsOperator container = (TextAnnotationsOperator) this.getElement();
			List<TextAnnotation> targets = container.getTextAnnotations(getTargetAnnotationType(), getTargetToken().getOffset(), getTargetToken().getEndOffset(),false).asList();
			if (!targets.isEmpty()) {
				// The first hit is cast, so annotations of the target type must be
				// DependencyTextAnnotation instances, or this throws ClassCastException.
				return (DependencyTextAnnotation) targets.get(0);
			}
		}
		return null;
	}

	/**
	 * Returns the first "Token" annotation within this annotation's span, or null.
	 */
	public TextAnnotation getUnderlyingToken() {
		// Looks up annotations of type Token over this annotation's own offsets, passing true
		// where getTarget passes false. Returns the first one, or null when none is found or the
		// element cannot be queried.
		if (this.getElement() instanceof TextAnnotationsOperator) {
			TextAnnotationsOperator container = (TextAnnotationsOperator) this.getElement();
			List<TextAnnotation> tokens = container.getTextAnnotations("Token", getOffset(), getEndOffset(), true).asList();
			if (!tokens.isEmpty()) {
				return tokens.get(0);
			}
		}
		
		return null;
	}

	/**
	 * Only the target token honours the resolve flag; the attributes are returned as stored, and
	 * the dependent list is created if needed.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__TARGET_TOKEN:
				if (resolve) return getTargetToken();
				return basicGetTargetToken();
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__TARGET_ANNOTATION_TYPE:
				return getTargetAnnotationType();
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__DEPENDENT:
				return getDependent();
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__RELATION_TYPE:
				return getRelationType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__TARGET_TOKEN:
				setTargetToken((TextAnnotation)newValue);
				return;
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__TARGET_ANNOTATION_TYPE:
				setTargetAnnotationType((String)newValue);
				return;
			// Replaces the list contents by clearing it and then adding all of newValue, which
			// must be a Collection of dependency annotations.
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__DEPENDENT:
				getDependent().clear();
				getDependent().addAll((Collection<? extends DependencyTextAnnotation>)newValue);
				return;
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__RELATION_TYPE:
				setRelationType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__TARGET_TOKEN:
				setTargetToken((TextAnnotation)null);
				return;
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__TARGET_ANNOTATION_TYPE:
				setTargetAnnotationType(TARGET_ANNOTATION_TYPE_EDEFAULT);
				return;
			// Unsetting the list empties it but keeps the same list object.
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__DEPENDENT:
				getDependent().clear();
				return;
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__RELATION_TYPE:
				setRelationType(RELATION_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__TARGET_TOKEN:
				return targetToken != null;
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__TARGET_ANNOTATION_TYPE:
				// With a null default, this check reduces to a non-null test, so setting the
				// attribute back to null makes it count as unset; relation type at 681 works the
				// same way.
				return TARGET_ANNOTATION_TYPE_EDEFAULT == null ? targetAnnotationType != null : !TARGET_ANNOTATION_TYPE_EDEFAULT.equals(targetAnnotationType);
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__DEPENDENT:
				// An empty list, or one never created, counts as unset.
				return dependent != null && !dependent.isEmpty();
			case ModelPackage.DEPENDENCY_TEXT_ANNOTATION__RELATION_TYPE:
				return RELATION_TYPE_EDEFAULT == null ? relationType != null : !RELATION_TYPE_EDEFAULT.equals(relationType);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form. Otherwise the two attributes are appended, e.g.
		// " (targetAnnotationType: null, relationType: null)" for a fresh object.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (targetAnnotationType: ");
		result.append(targetAnnotationType);
		result.append(", relationType: ");
		result.append(relationType);
		result.append(')');
		return result.toString();
	}

} //DependencyTextAnnotationImpl
