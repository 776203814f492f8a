package org.branelia.model.module.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.branelia.model.Artifact;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.impl.ArtifactImpl;
import org.branelia.model.module.Module;
import org.branelia.model.module.ModulePackage;
import org.branelia.model.usecase.UseCase;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Module</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.branelia.model.module.impl.ModuleImpl#getArtifacts <em>Artifacts</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ModuleImpl extends ArtifactImpl implements Module {
	/**
	 * The cached value of the '{@link #getArtifacts() <em>Artifacts</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArtifacts()
	 * @generated
	 * @ordered
	 */
	protected EList<Artifact> artifacts;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ModuleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModulePackage.Literals.MODULE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Artifact> getArtifacts() {
		if (artifacts == null) {
			// the inverse feature is the artifact's own 'module' reference
			artifacts = new EObjectContainmentWithInverseEList<Artifact>(Artifact.class, this, ModulePackage.MODULE__ARTIFACTS, ModulePackage.MODULE__MODULE);
		}
		return artifacts;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<Module> getModules() {
		EList<Module> modules = new BasicEList<Module>();
		for (Artifact artifact : getArtifacts()) {
			if (artifact instanceof Module)
				modules.add((Module)artifact);
		}
		return new BasicEList.UnmodifiableEList<Module>(modules.size(), modules.toArray());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModulePackage.MODULE__ARTIFACTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getArtifacts()).basicAdd(otherEnd, msgs);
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
			case ModulePackage.MODULE__ARTIFACTS:
				return ((InternalEList<?>)getArtifacts()).basicRemove(otherEnd, msgs);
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
			case ModulePackage.MODULE__ARTIFACTS:
				return getArtifacts();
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
			case ModulePackage.MODULE__ARTIFACTS:
				getArtifacts().clear();
				getArtifacts().addAll((Collection<? extends Artifact>)newValue);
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
			case ModulePackage.MODULE__ARTIFACTS:
				getArtifacts().clear();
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
			case ModulePackage.MODULE__ARTIFACTS:
				return artifacts != null && !artifacts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Actor> getActors() {
		EList<Actor> result = new BasicEList<Actor>();
		for (Artifact artifact : getArtifacts()) {
			if (artifact instanceof Actor) {
				result.add((Actor) artifact);
			}
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Actor> getAllActors() {
		EList<Actor> result = new BasicEList<Actor>();
		for (Module module : getModules()) {
			result.addAll(module.getAllActors());
		}
		result.addAll(getActors());
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<UseCase> getUseCases() {
		EList<UseCase> result = new BasicEList<UseCase>();
		for (Artifact artifact : getArtifacts()) {
			if (artifact instanceof UseCase) {
				result.add((UseCase) artifact);
			}
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<UseCase> getAllUseCases() {
		EList<UseCase> result = new BasicEList<UseCase>();
		for (Module module : getModules()) {
			result.addAll(module.getAllUseCases());
		}
		result.addAll(getUseCases());
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Artifact> getAllArtifacts() {
		EList<Artifact> result = new BasicEList<Artifact>();
		for (Module module : getModules()) {
			result.addAll(module.getAllArtifacts());
		}
		result.addAll(getArtifacts());
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<BusinessObject> getAllBusinessObjects() {
		EList<BusinessObject> result = new BasicEList<BusinessObject>();
		for (Module module : getModules()) {
			result.addAll(module.getAllBusinessObjects());
		}
		result.addAll(getBusinessObjects());
		return result;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<BusinessObject> getBusinessObjects() {
		EList<BusinessObject> result = new BasicEList<BusinessObject>();
		for (Artifact artifact : getArtifacts()) {
			if (artifact instanceof BusinessObject) {
				result.add((BusinessObject) artifact);
			}
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Artifact getArtifactById(String id) {
		if (id == null) {
			return null;
		}

		if (id.equals(getId())) {
			return this;
		}
		
		for (Artifact artifact : getArtifacts()) {
			if (id.equals(artifact.getId())) {
				return artifact;
			}
			if (artifact instanceof Module) {
				Artifact result = ((Module)artifact).getArtifactById(id);
				if (result != null) {
					return result;
				}
			}
		}
		
		return null;
	}
} //ModuleImpl
