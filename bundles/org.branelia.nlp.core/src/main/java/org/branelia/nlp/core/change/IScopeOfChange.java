package org.branelia.nlp.core.change;

import java.util.Map;
import java.util.Set;

import org.branelia.model.RequirementSpecification;
import org.branelia.nlp.core.languages.Language;

/**
 * The objects of one requirement specification that a processing run works on. Modified objects
 * are turned into affected objects by the {@link ScopeOfChangeBuildingManager}; an affected
 * object brings the objects it contains with it.
 */
public interface IScopeOfChange {

	/**
	 * Cleared annotation references are searched only within this specification.
	 */
	RequirementSpecification getRequirementSpecification();

	/** The affected objects and, for each, the objects it contains (annotations left out). */
	Set<Object> getAffectedObjects();

	/** The affected objects by their language (see LanguagesManager). */
	Map<Language, Set<Object>> getAffectedGroupedByLanguage();

	void addAffectedObject(Object object);

	void addModifiedObject(Object object);

	/**
	 * CompoundScopeOfChange returns its live set, so changes to it change the scope.
	 */
	Set<Object> getModifiedObjects();
}
