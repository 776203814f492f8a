/*
 * Implements the action annotation as an EMF object that adds five references to the text span
 * inherited from TextAnnotationImpl: a subject and a predicate dependency annotation, a phrase
 * annotation, an actor and a use case. Each reference has a getter that resolves proxies, a raw
 * basicGet and a setter that sends notifications. The reflective eGet, eSet, eUnset and eIsSet
 * methods route feature IDs 6 to 10 to these accessors and pass every other ID to the superclass.
 * Equality is decided by the actor, the predicate and the phrase only.
 */
package org.branelia.nlp.core.model.impl;

import java.util.Objects;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.branelia.model.actor.Actor;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.impl.TextAnnotationImpl;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.model.ActionTextAnnotation;
import org.branelia.nlp.core.model.DependencyTextAnnotation;
import org.branelia.nlp.core.model.ModelPackage;

public class ActionTextAnnotationImpl extends TextAnnotationImpl implements
		ActionTextAnnotation {
	/**
	 * The cached value of the '{@link #getSubject() <em>Subject</em>}' reference.
	 * @see #getSubject()
	 */
	protected DependencyTextAnnotation subject;

	/**
	 * The cached value of the '{@link #getPredicate() <em>Predicate</em>}' reference.
	 * @see #getPredicate()
	 */
	protected DependencyTextAnnotation predicate;

	/**
	 * The cached value of the '{@link #getComplacementPhrase() <em>Complacement Phrase</em>}' reference.
	 * @see #getComplacementPhrase()
	 */
	protected TextAnnotation complacementPhrase;

	/**
	 * The cached value of the '{@link #getActor() <em>Actor</em>}' reference.
	 * @see #getActor()
	 */
	protected Actor actor;

	/**
	 * The cached value of the '{@link #getUseCase() <em>Use Case</em>}' reference.
	 * @see #getUseCase()
	 */
	protected UseCase useCase;

	protected ActionTextAnnotationImpl() {
		super();
	}

	/**
	 * Tells EMF which EClass describes this object, so reflective access and feature lookups use
	 * the action annotation's metadata.
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.ACTION_TEXT_ANNOTATION;
	}

	/**
	 * If the stored subject is a proxy, it is replaced by the resolved object and cached, so later
	 * calls skip resolution. A RESOLVE notification goes out only when resolution produced a
	 * different object and listeners are attached.
	 */
	public DependencyTextAnnotation getSubject() {
		if (subject != null && subject.eIsProxy()) {
			InternalEObject oldSubject = (InternalEObject)subject;
			subject = (DependencyTextAnnotation)eResolveProxy(oldSubject);
			if (subject != oldSubject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ACTION_TEXT_ANNOTATION__SUBJECT, oldSubject, subject));
			}
		}
		return subject;
	}

	/**
	 * Returns the stored reference without resolving proxies; eGet uses this when the caller asks
	 * not to resolve.
	 */
	public DependencyTextAnnotation basicGetSubject() {
		return subject;
	}

	/**
	 * Stores the new value and, when listeners exist, sends a SET notification with the old and
	 * new values, even if both are the same object. Null is accepted, and eUnset passes null.
	 */
	public void setSubject(DependencyTextAnnotation newSubject) {
		DependencyTextAnnotation oldSubject = subject;
		subject = newSubject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ACTION_TEXT_ANNOTATION__SUBJECT, oldSubject, subject));
	}

	/**
	 * Uses the same resolve-and-cache steps as getSubject, reporting under the predicate feature
	 * ID.
	 */
	public DependencyTextAnnotation getPredicate() {
		if (predicate != null && predicate.eIsProxy()) {
			InternalEObject oldPredicate = (InternalEObject)predicate;
			predicate = (DependencyTextAnnotation)eResolveProxy(oldPredicate);
			if (predicate != oldPredicate) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ACTION_TEXT_ANNOTATION__PREDICATE, oldPredicate, predicate));
			}
		}
		return predicate;
	}

	public DependencyTextAnnotation basicGetPredicate() {
		return predicate;
	}

	public void setPredicate(DependencyTextAnnotation newPredicate) {
		DependencyTextAnnotation oldPredicate = predicate;
		predicate = newPredicate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ACTION_TEXT_ANNOTATION__PREDICATE, oldPredicate, predicate));
	}

	/**
	 * Resolves and caches a proxy phrase the same way; the phrase is typed as a plain
	 * TextAnnotation, not a dependency annotation.
	 */
	public TextAnnotation getComplacementPhrase() {
		if (complacementPhrase != null && complacementPhrase.eIsProxy()) {
			InternalEObject oldComplacementPhrase = (InternalEObject)complacementPhrase;
			complacementPhrase = (TextAnnotation)eResolveProxy(oldComplacementPhrase);
			if (complacementPhrase != oldComplacementPhrase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ACTION_TEXT_ANNOTATION__COMPLACEMENT_PHRASE, oldComplacementPhrase, complacementPhrase));
			}
		}
		return complacementPhrase;
	}

	public TextAnnotation basicGetComplacementPhrase() {
		return complacementPhrase;
	}

	public void setComplacementPhrase(TextAnnotation newComplacementPhrase) {
		TextAnnotation oldComplacementPhrase = complacementPhrase;
		complacementPhrase = newComplacementPhrase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ACTION_TEXT_ANNOTATION__COMPLACEMENT_PHRASE, oldComplacementPhrase, complacementPhrase));
	}

	/**
	 * Resolves and caches a proxy actor the same way as the other getters; equals relies on this,
	 * because it compares the actors through this getter.
	 */
	public Actor getActor() {
		if (actor != null && actor.eIsProxy()) {
			InternalEObject oldActor = (InternalEObject)actor;
			actor = (Actor)eResolveProxy(oldActor);
			if (actor != oldActor) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ACTION_TEXT_ANNOTATION__ACTOR, oldActor, actor));
			}
		}
		return actor;
	}

	public Actor basicGetActor() {
		return actor;
	}

	public void setActor(Actor newActor) {
		Actor oldActor = actor;
		actor = newActor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ACTION_TEXT_ANNOTATION__ACTOR, oldActor, actor));
	}

	public UseCase getUseCase() {
		if (useCase != null && useCase.eIsProxy()) {
			InternalEObject oldUseCase = (InternalEObject)useCase;
			useCase = (UseCase)eResolveProxy(oldUseCase);
			if (useCase != oldUseCase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ACTION_TEXT_ANNOTATION__USE_CASE, oldUseCase, useCase));
			}
		}
		return useCase;
	}

	public UseCase basicGetUseCase() {
		return useCase;
	}

	public void setUseCase(UseCase newUseCase) {
		UseCase oldUseCase = useCase;
		useCase = newUseCase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ACTION_TEXT_ANNOTATION__USE_CASE, oldUseCase, useCase));
	}

	/**
	 * Reads the actor and useCase fields directly, without the proxy resolution that getActor and
	 * getUseCase perform. It then compares the use case's main actor to the actor by identity, not
	 * with equals. A missing actor or use case gives false. For example, actor A with a use case
	 * whose main actor is that same A object gives true, while an equal but distinct Actor object
	 * gives false.
	 */
	public boolean isMainActorAction() {
		if (actor!=null && useCase!=null) {
			if (useCase.getMainActor() == actor) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reflective read: for the five references, the resolve flag chooses between the resolving
	 * getter and the raw field. Any other ID, including the inherited 0 to 5, goes to
	 * TextAnnotationImpl.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.ACTION_TEXT_ANNOTATION__SUBJECT:
				if (resolve) return getSubject();
				return basicGetSubject();
			case ModelPackage.ACTION_TEXT_ANNOTATION__PREDICATE:
				if (resolve) return getPredicate();
				return basicGetPredicate();
			case ModelPackage.ACTION_TEXT_ANNOTATION__COMPLACEMENT_PHRASE:
				if (resolve) return getComplacementPhrase();
				return basicGetComplacementPhrase();
			case ModelPackage.ACTION_TEXT_ANNOTATION__ACTOR:
				if (resolve) return getActor();
				return basicGetActor();
			case ModelPackage.ACTION_TEXT_ANNOTATION__USE_CASE:
				if (resolve) return getUseCase();
				return basicGetUseCase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write: the value is cast to the feature's type, so a value of the wrong type
	 * raises ClassCastException. Unknown IDs go to the superclass.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.ACTION_TEXT_ANNOTATION__SUBJECT:
				setSubject((DependencyTextAnnotation)newValue);
				return;
			case ModelPackage.ACTION_TEXT_ANNOTATION__PREDICATE:
				setPredicate((DependencyTextAnnotation)newValue);
				return;
			case ModelPackage.ACTION_TEXT_ANNOTATION__COMPLACEMENT_PHRASE:
				setComplacementPhrase((TextAnnotation)newValue);
				return;
			case ModelPackage.ACTION_TEXT_ANNOTATION__ACTOR:
				setActor((Actor)newValue);
				return;
			case ModelPackage.ACTION_TEXT_ANNOTATION__USE_CASE:
				setUseCase((UseCase)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting a reference sets it to null through its setter, so listeners still receive a SET
	 * notification.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.ACTION_TEXT_ANNOTATION__SUBJECT:
				setSubject((DependencyTextAnnotation)null);
				return;
			case ModelPackage.ACTION_TEXT_ANNOTATION__PREDICATE:
				setPredicate((DependencyTextAnnotation)null);
				return;
			case ModelPackage.ACTION_TEXT_ANNOTATION__COMPLACEMENT_PHRASE:
				setComplacementPhrase((TextAnnotation)null);
				return;
			case ModelPackage.ACTION_TEXT_ANNOTATION__ACTOR:
				setActor((Actor)null);
				return;
			case ModelPackage.ACTION_TEXT_ANNOTATION__USE_CASE:
				setUseCase((UseCase)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A reference counts as set when its raw field is non-null, so a proxy that was never resolved
	 * still counts as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.ACTION_TEXT_ANNOTATION__SUBJECT:
				return subject != null;
			case ModelPackage.ACTION_TEXT_ANNOTATION__PREDICATE:
				return predicate != null;
			case ModelPackage.ACTION_TEXT_ANNOTATION__COMPLACEMENT_PHRASE:
				return complacementPhrase != null;
			case ModelPackage.ACTION_TEXT_ANNOTATION__ACTOR:
				return actor != null;
			case ModelPackage.ACTION_TEXT_ANNOTATION__USE_CASE:
				return useCase != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Two action annotations are equal when actor, predicate and complacement phrase are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		// Any ActionTextAnnotation implementation can match, not only this class. The subject, the
		// use case and the inherited span features are ignored. Objects.equals treats two nulls as
		// equal, so two annotations with no actor, predicate or phrase are equal. Both sides'
		// getters resolve proxies before the comparison, and a null or non-annotation argument
		// fails the instanceof test and gives false.
		if (obj instanceof ActionTextAnnotation) {
			ActionTextAnnotation cmp = (ActionTextAnnotation) obj;
			if (Objects.equals(this.getActor(), cmp.getActor()) &&
				Objects.equals(this.getPredicate(), cmp.getPredicate()) &&
				Objects.equals(this.getComplacementPhrase(), cmp.getComplacementPhrase())
				){
				return true;
			}
		}
		return false;
	}
} //ActionTextAnnotationImpl
