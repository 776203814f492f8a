package org.branelia.model.actor;

import org.eclipse.emf.common.util.EList;
import org.branelia.model.Artifact;
import org.branelia.model.usecase.UseCase;

/**
 * Namely, all of the actors or the system identified in the external
 * environment system, as well as a set of users involved by the actors.
 *
 * ""Jacobson, I. Christerson, M..., et.al
 * ""Object-Oriented Software Engineering: A Use Case Driven Approach."
 * ""Addison-Wesley Publishing Company. Reading, Mass. 1992
 * ""pp. 90-95  Chapter 2, The Interaction Diagram
 *
 * @model
 */
public interface Actor extends Artifact {
	
	/**
	 * Alternative names of this actor.
	 * @return
	 * @model
	 */
	public EList<String> getAliases();

	/**
	 * Use cases associated with this actor.
	 * @return
	 * @model
	 */
	public EList<UseCase> getUseCases();
}
