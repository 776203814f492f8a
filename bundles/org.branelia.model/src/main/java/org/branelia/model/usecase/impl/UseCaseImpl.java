package org.branelia.model.usecase.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.branelia.model.Level;
import org.branelia.model.ModelPackage;
import org.branelia.model.actor.Actor;
import org.branelia.model.actor.ActorPackage;
import org.branelia.model.impl.ArtifactImpl;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.usecase.UsecasePackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Use Case</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.branelia.model.usecase.impl.UseCaseImpl#getActors <em>Actors</em>}</li>
 *   <li>{@link org.branelia.model.usecase.impl.UseCaseImpl#getLevel <em>Level</em>}</li>
 *   <li>{@link org.branelia.model.usecase.impl.UseCaseImpl#getMainActor <em>Main Actor</em>}</li>
 *   <li>{@link org.branelia.model.usecase.impl.UseCaseImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link org.branelia.model.usecase.impl.UseCaseImpl#getMainScenario <em>Main Scenario</em>}</li>
 *   <li>{@link org.branelia.model.usecase.impl.UseCaseImpl#getNotes <em>Notes</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class UseCaseImpl extends ArtifactImpl implements UseCase {
	/**
	 * The cached value of the '{@link #getActors() <em>Actors</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getActors()
	 * @generated
	 * @ordered
	 */
	protected EList<Actor> actors;

	/**
	 * The cached value of the '{@link #getLevel() <em>Level</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLevel()
	 * @generated
	 * @ordered
	 */
	protected Level level;

	/**
	 * The cached value of the '{@link #getMainActor() <em>Main Actor</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMainActor()
	 * @generated
	 * @ordered
	 */
	protected Actor mainActor;

	/**
	 * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtensions()
	 * @generated
	 * @ordered
	 */
	protected EList<Extension> extensions;

	/**
	 * The cached value of the '{@link #getMainScenario() <em>Main Scenario</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMainScenario()
	 * @generated
	 * @ordered
	 */
	protected Scenario mainScenario;

	/**
	 * The cached value of the '{@link #getNotes() <em>Notes</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNotes()
	 * @generated
	 * @ordered
	 */
	protected AnnotatedText notes;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected UseCaseImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return UsecasePackage.Literals.USE_CASE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The opposite end of each actor's use cases.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Actor> getActors() {
		if (actors == null) {
			actors = new EObjectWithInverseEList.ManyInverse<Actor>(Actor.class, this, UsecasePackage.USE_CASE__ACTORS, ActorPackage.ACTOR__USE_CASES);
		}
		return actors;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Level getLevel() {
		return level;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetLevel(Level newLevel, NotificationChain msgs) {
		Level oldLevel = level;
		level = newLevel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UsecasePackage.USE_CASE__LEVEL, oldLevel, newLevel);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Also moves this use case between the use cases of the old and the new level.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLevel(Level newLevel) {
		if (newLevel != level) {
			NotificationChain msgs = null;
			if (level != null)
				msgs = ((InternalEObject)level).eInverseRemove(this, ModelPackage.LEVEL__USE_CASES, Level.class, msgs);
			if (newLevel != null)
				msgs = ((InternalEObject)newLevel).eInverseAdd(this, ModelPackage.LEVEL__USE_CASES, Level.class, msgs);
			msgs = basicSetLevel(newLevel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UsecasePackage.USE_CASE__LEVEL, newLevel, newLevel));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Actor getMainActor() {
		if (mainActor != null && mainActor.eIsProxy()) {
			InternalEObject oldMainActor = (InternalEObject)mainActor;
			mainActor = (Actor)eResolveProxy(oldMainActor);
			if (mainActor != oldMainActor) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, UsecasePackage.USE_CASE__MAIN_ACTOR, oldMainActor, mainActor));
			}
		}
		return mainActor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Actor basicGetMainActor() {
		return mainActor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMainActor(Actor newMainActor) {
		Actor oldMainActor = mainActor;
		mainActor = newMainActor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UsecasePackage.USE_CASE__MAIN_ACTOR, oldMainActor, mainActor));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Extension> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectContainmentEList<Extension>(Extension.class, this, UsecasePackage.USE_CASE__EXTENSIONS);
		}
		return extensions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Scenario getMainScenario() {
		return mainScenario;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetMainScenario(Scenario newMainScenario, NotificationChain msgs) {
		Scenario oldMainScenario = mainScenario;
		mainScenario = newMainScenario;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UsecasePackage.USE_CASE__MAIN_SCENARIO, oldMainScenario, newMainScenario);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMainScenario(Scenario newMainScenario) {
		if (newMainScenario != mainScenario) {
			NotificationChain msgs = null;
			if (mainScenario != null)
				msgs = ((InternalEObject)mainScenario).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UsecasePackage.USE_CASE__MAIN_SCENARIO, null, msgs);
			if (newMainScenario != null)
				msgs = ((InternalEObject)newMainScenario).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UsecasePackage.USE_CASE__MAIN_SCENARIO, null, msgs);
			msgs = basicSetMainScenario(newMainScenario, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UsecasePackage.USE_CASE__MAIN_SCENARIO, newMainScenario, newMainScenario));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AnnotatedText getNotes() {
		return notes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetNotes(AnnotatedText newNotes, NotificationChain msgs) {
		AnnotatedText oldNotes = notes;
		notes = newNotes;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UsecasePackage.USE_CASE__NOTES, oldNotes, newNotes);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNotes(AnnotatedText newNotes) {
		if (newNotes != notes) {
			NotificationChain msgs = null;
			if (notes != null)
				msgs = ((InternalEObject)notes).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UsecasePackage.USE_CASE__NOTES, null, msgs);
			if (newNotes != null)
				msgs = ((InternalEObject)newNotes).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UsecasePackage.USE_CASE__NOTES, null, msgs);
			msgs = basicSetNotes(newNotes, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UsecasePackage.USE_CASE__NOTES, newNotes, newNotes));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UsecasePackage.USE_CASE__ACTORS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getActors()).basicAdd(otherEnd, msgs);
			case UsecasePackage.USE_CASE__LEVEL:
				if (level != null)
					msgs = ((InternalEObject)level).eInverseRemove(this, ModelPackage.LEVEL__USE_CASES, Level.class, msgs);
				return basicSetLevel((Level)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UsecasePackage.USE_CASE__ACTORS:
				return ((InternalEList<?>)getActors()).basicRemove(otherEnd, msgs);
			case UsecasePackage.USE_CASE__LEVEL:
				return basicSetLevel(null, msgs);
			case UsecasePackage.USE_CASE__EXTENSIONS:
				return ((InternalEList<?>)getExtensions()).basicRemove(otherEnd, msgs);
			case UsecasePackage.USE_CASE__MAIN_SCENARIO:
				return basicSetMainScenario(null, msgs);
			case UsecasePackage.USE_CASE__NOTES:
				return basicSetNotes(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UsecasePackage.USE_CASE__ACTORS:
				return getActors();
			case UsecasePackage.USE_CASE__LEVEL:
				return getLevel();
			case UsecasePackage.USE_CASE__MAIN_ACTOR:
				if (resolve) return getMainActor();
				return basicGetMainActor();
			case UsecasePackage.USE_CASE__EXTENSIONS:
				return getExtensions();
			case UsecasePackage.USE_CASE__MAIN_SCENARIO:
				return getMainScenario();
			case UsecasePackage.USE_CASE__NOTES:
				return getNotes();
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
			case UsecasePackage.USE_CASE__ACTORS:
				getActors().clear();
				getActors().addAll((Collection<? extends Actor>)newValue);
				return;
			case UsecasePackage.USE_CASE__LEVEL:
				setLevel((Level)newValue);
				return;
			case UsecasePackage.USE_CASE__MAIN_ACTOR:
				setMainActor((Actor)newValue);
				return;
			case UsecasePackage.USE_CASE__EXTENSIONS:
				getExtensions().clear();
				getExtensions().addAll((Collection<? extends Extension>)newValue);
				return;
			case UsecasePackage.USE_CASE__MAIN_SCENARIO:
				setMainScenario((Scenario)newValue);
				return;
			case UsecasePackage.USE_CASE__NOTES:
				setNotes((AnnotatedText)newValue);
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
			case UsecasePackage.USE_CASE__ACTORS:
				getActors().clear();
				return;
			case UsecasePackage.USE_CASE__LEVEL:
				setLevel((Level)null);
				return;
			case UsecasePackage.USE_CASE__MAIN_ACTOR:
				setMainActor((Actor)null);
				return;
			case UsecasePackage.USE_CASE__EXTENSIONS:
				getExtensions().clear();
				return;
			case UsecasePackage.USE_CASE__MAIN_SCENARIO:
				setMainScenario((Scenario)null);
				return;
			case UsecasePackage.USE_CASE__NOTES:
				setNotes((AnnotatedText)null);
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
			case UsecasePackage.USE_CASE__ACTORS:
				return actors != null && !actors.isEmpty();
			case UsecasePackage.USE_CASE__LEVEL:
				return level != null;
			case UsecasePackage.USE_CASE__MAIN_ACTOR:
				return mainActor != null;
			case UsecasePackage.USE_CASE__EXTENSIONS:
				return extensions != null && !extensions.isEmpty();
			case UsecasePackage.USE_CASE__MAIN_SCENARIO:
				return mainScenario != null;
			case UsecasePackage.USE_CASE__NOTES:
				return notes != null;
		}
		return super.eIsSet(featureID);
	}

} //UseCaseImpl
