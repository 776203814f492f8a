package org.branelia.model.module;

import org.eclipse.emf.common.util.EList;
import org.branelia.model.Artifact;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.usecase.UseCase;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Module</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.branelia.model.module.Module#getArtifacts <em>Artifacts</em>}</li>
 * </ul>
 * 
 * @see org.branelia.model.module.ModulePackage#getModule()
 * @model
 * @generated
 */
public interface Module extends Artifact {
	
	/**
	 * Returns the value of the '<em><b>Artifacts</b></em>' containment reference list.
	 * The list contents are of type {@link org.branelia.model.Artifact}.
	 * It is bidirectional and its opposite is '{@link org.branelia.model.Artifact#getModule <em>Module</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Artifacts</em>' containment reference list.
	 * @see org.branelia.model.module.ModulePackage#getModule_Artifacts()
	 * @see org.branelia.model.Artifact#getModule
	 * @model opposite="module" containment="true" lower="0" upper="-1"
	 * @generated
	 */
	EList<Artifact> getArtifacts();

	/**
	 * Retrieve a list of all Modules within a Module
	 * @model kind="operation"
	 * @generated
	 */
	EList<Module> getModules();

	/**
	 * Retrieve the list of actors that reside within this Module including all other Modules.
	 * <!-- begin-model-doc -->
	 * @return The list of Actors found within this Module
	 * <!-- end-model-doc -->
	 * @generated
	 */
	EList<Actor> getAllActors();

	/**
	 * Retrieve the list of Actors that reside within only this currently Module.
	 * <!-- begin-model-doc -->
	 * @return The list of Actors found within this Module
	 * <!-- end-model-doc -->
	 * @generated
	 */
	EList<Actor> getActors();

	/**
	 * Retrieve the list of UseCases that reside within this Module including all other Modules.
	 * <!-- begin-model-doc -->
	 * @return The list of UseCases found within this Module
	 * <!-- end-model-doc -->
	 * @generated
	 */
	EList<UseCase> getAllUseCases();

	/**
	 * Retrieve the list of UseCases that reside within only this currently Module.
	 * <!-- begin-model-doc -->
	 * @return The list of UseCases found within this Module
	 * <!-- end-model-doc -->
	 * @generated
	 */
	EList<UseCase> getUseCases();

	/**
	 * Retrieve the list of BusinessObjects that reside within this Module including all other Modules.
	 * <!-- begin-model-doc -->
	 * @return The list of BusinessObjects found within this Module
	 * <!-- end-model-doc -->
	 * @generated
	 */
	EList<BusinessObject> getAllBusinessObjects();

	/**
	 * Retrieve a list of all artifacts under the Module, but also recurse into child Modules
	 * <!-- begin-model-doc -->
	 * @return the list of artifacts, possibly empty.
	 * <!-- end-model-doc -->
	 * @generated
	 */
	EList<Artifact> getAllArtifacts();

	/**
	 * Retrieve the list of BusinessObjects that reside within only this currently Module.
	 * <!-- begin-model-doc -->
	 * @return The list of BusinessObjects found within this Module
	 * <!-- end-model-doc -->
	 * @generated
	 */
	EList<BusinessObject> getBusinessObjects();

	/**
	 * Given an id, get the artifact with this id, return null if artifact not found
	 * @generated
	 */
	Artifact getArtifactById(String id);

} // Module
