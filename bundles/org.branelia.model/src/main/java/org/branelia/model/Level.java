package org.branelia.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.branelia.model.usecase.UseCase;

/**
 * Layer is an aggregation of several use cases.
 *
 * ""Jacobson, I. Christerson, M..., et.al
 * ""Object-Oriented Software Engineering: A Use Case Driven Approach."
 * ""Addison-Wesley Publishing Company. Reading, Mass. 1992
 *
 *
 * ""pp. 55-58  Chapter 2, The Use-Case Model
 * ""
 * ""Cockburns A
 * ""Writing Effective Use Cases
 * ""Addison Wesley, 2001
 * ""
 * ""Chapter 5. Finding the boundaries of the use case
 * ""
 * ""Larman, C.
 * ""
 * ""Applying UML and Patterns
 * ""Prentice Hall PTR; 3rd. edition, 2004
 * ""
 * ""
 *
 *
 * @model
 *
 */
public interface Level extends EObject {

	/**
		 * The current level
		 *
		 * @model required="true"
		 */
	public LevelEnum getLevel();

	/**
		 * @param value
		 */
	public void setLevel(LevelEnum value);

	/**
		 * @model containment="true"
		 */
	public EList<UseCase> getUseCases();

}
