/*
 * Describes a project's top-level record: its name, description, developer name and customer name
 * as strings, plus references to a RequirementSpecification and a Security object. Beyond these
 * six modeled features, it declares lookup and listing queries over the project's actors, use
 * cases, business objects and artifacts.
 */
package org.branelia.model;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.branelia.model.actor.Actor;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.user.Security;

/**
 * @model
 */
public interface Project extends EObject {

	/**
	 * @model
	 */
	public String getName();

	/**
	 * @param value
	 */
	public void setName(String value);

	/**
	 * @model
	 */
	public String getDescription();

	/**
	 * @param value
	 */
	public void setDescription(String value);

	/**
	 * @model
	 */
	public String getDeveloperName();

	/**
	 * @param value
	 */
	public void setDeveloperName(String value);

	/**
	 * @model
	 */
	public String getCustomerName();

	/**
	 * @param value
	 */
	public void setCustomerName(String value);

	/**
	 * @model
	 */
	public RequirementSpecification getRequirementSpecification();

	/**
	 * @param value
	 */
	public void setRequirementSpecification(RequirementSpecification value);

	/**
	 * @model
	 */
	public Security getSecurity();
	
	/**
	 * @param security
	 */
	public void setSecurity (Security security);
	
	public EList<Actor> getAllActors();

	public EList<UseCase> getAllUseCases();

	public EList<BusinessObject> getAllBusinessObjects();
	
	public EList<Artifact> getAllArtifacts();
	
	public Artifact getArtifactById (String id);
	
	public Actor getActorByName(String name);

	public UseCase getUseCaseByName(String name);

	public BusinessObject getBusinessObjectByName(String name);

	/**
	 * Name and id lists come back as java.util.List of String, not EList, unlike the object
	 * queries above.
	 */
	public List<String> getActorsNames();

	public List<String> getBusinessObjectsNames();

	public List<String> getUseCasesNames();

	public List<String> getUseCasesIds();
	

}
