/*
 * Models a requirement specification as an id, a non-owning reference to its main Module and an
 * owned list of Level objects; ModelPackage registers only these three features. The other methods
 * query across the specification or reach single levels.
 */
package org.branelia.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.usecase.UseCase;

/**
 * @model
 */
public interface RequirementSpecification extends EObject {
	/**
	 * @model
	 */
	public String getId();

	/**
	 * @param value
	 */
	public void setId(String value);

	/**
	 * @model
	 */
	public Module getModuleMain();

	/**
	 * @param value
	 */
	public void setModuleMain(Module value);

	/**
	 * @model containment="true"
	 */
	public EList<Level> getLevels();
	
	public EList<Actor> getAllActors();
	public EList<UseCase> getAllUseCases();
	public EList<BusinessObject> getAllBusinessObjects();
	public EList<Artifact> getAllArtifacts();

	/**
	 * Each returns a single Level, which holds its LevelEnum value and owns its use cases.
	 */
	public Level getBusinessLevel();
	public Level getUserLevel();
	public Level getSubfunctionLevel();
}
