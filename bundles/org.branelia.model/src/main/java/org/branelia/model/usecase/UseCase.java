package org.branelia.model.usecase;

import org.eclipse.emf.common.util.EList;
import org.branelia.model.Artifact;
import org.branelia.model.Level;
import org.branelia.model.actor.Actor;
import org.branelia.model.text.AnnotatedText;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Use Case</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.branelia.model.usecase.UseCase#getActors <em>Actors</em>}</li>
 *   <li>{@link org.branelia.model.usecase.UseCase#getLevel <em>Level</em>}</li>
 *   <li>{@link org.branelia.model.usecase.UseCase#getMainActor <em>Main Actor</em>}</li>
 *   <li>{@link org.branelia.model.usecase.UseCase#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link org.branelia.model.usecase.UseCase#getMainScenario <em>Main Scenario</em>}</li>
 *   <li>{@link org.branelia.model.usecase.UseCase#getNotes <em>Notes</em>}</li>
 * </ul>
 *
 * @see org.branelia.model.usecase.UsecasePackage#getUseCase()
 * @model
 * @extends Artifact
 * @generated
 */
public interface UseCase extends Artifact {

	/**
	 * Returns the value of the '<em><b>Actors</b></em>' reference list.
	 * The list contents are of type {@link org.branelia.model.actor.Actor}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Actors</em>' reference list.
	 * @see org.branelia.model.usecase.UsecasePackage#getUseCase_Actors()
	 * @model annotation="gmf target='none'"
	 * @generated NOT
	 */
	EList<Actor> getActors();

	/**
	 * Returns the value of the '<em><b>Level</b></em>' reference.
	 * The literals are from the enumeration {@link org.branelia.model.Level}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Level</em>' reference.
	 * @see org.branelia.model.Level
	 * @see #setLevel(Level)
	 * @see org.branelia.model.usecase.UsecasePackage#getUseCase_Level()
	 * @model
	 * @generated
	 */
	Level getLevel();

	/**
	 * Sets the value of the '{@link org.branelia.model.usecase.UseCase#getLevel <em>Level</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Level</em>' reference.
	 * @see org.branelia.model.Level
	 * @see #getLevel()
	 * @generated
	 */
	void setLevel(Level value);

	/**
	 * Returns the value of the '<em><b>Main Actor</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Main Actor</em>' reference.
	 * @see #setMainActor(Actor)
	 * @see org.branelia.model.usecase.UsecasePackage#getUseCase_MainActor()
	 * @model
	 * @generated
	 */
	Actor getMainActor();

	/**
	 * Sets the value of the '{@link org.branelia.model.usecase.UseCase#getMainActor <em>Main Actor</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Main Actor</em>' reference.
	 * @see #getMainActor()
	 * @generated
	 */
	void setMainActor(Actor value);

	/**
	 * Returns the value of the '<em><b>Extensions</b></em>' reference list.
	 * The list contents are of type {@link org.branelia.model.usecase.Extension}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Extensions</em>' reference list.
	 * @see org.branelia.model.usecase.UsecasePackage#getUseCase_Extensions()
	 * @model
	 * @generated
	 */
	EList<Extension> getExtensions();

	/**
	 * Returns the value of the '<em><b>Main Scenario</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Main Scenario</em>' containment reference.
	 * @see #setMainScenario(Scenario)
	 * @see org.branelia.model.usecase.UsecasePackage#getUseCase_MainScenario()
	 * @model containment="true"
	 *        annotation="gmf parent-property-value='uiMainScenario'"
	 * @generated
	 */
	Scenario getMainScenario();

	/**
	 * Sets the value of the '{@link org.branelia.model.usecase.UseCase#getMainScenario <em>Main Scenario</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Main Scenario</em>' containment reference.
	 * @see #getMainScenario()
	 * @generated
	 */
	void setMainScenario(Scenario value);

	/**
	 * Returns the value of the '<em><b>Notes</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link org.branelia.model.text.AnnotatedText#getContainer <em>Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Notes</em>' containment reference.
	 * @see #setNotes(AnnotatedText)
	 * @see org.branelia.model.usecase.UsecasePackage#getUseCase_Notes()
	 * @see org.branelia.model.text.AnnotatedText#getContainer
	 * @model opposite="container" containment="true"
	 * @generated
	 */
	AnnotatedText getNotes();

	/**
	 * Sets the value of the '{@link org.branelia.model.usecase.UseCase#getNotes <em>Notes</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Notes</em>' containment reference.
	 * @see #getNotes()
	 * @generated
	 */
	void setNotes(AnnotatedText value);

} // UseCase
