/*
 * Collects the objects of one requirement specification that a change touches. addAffectedObject
 * records an object together with each object it contains, leaving out annotations and their
 * contents, while addModifiedObject records objects in a separate set. The affected set can then
 * be split by language, and each group keeps insertion order.
 */
package org.branelia.nlp.core.change;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.annotation.Annotation;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.languages.LanguagesManager;

/**
 * A scope of change made of chosen objects of a requirement specification.
 */
public class CompoundScopeOfChange implements IScopeOfChange {

	private final RequirementSpecification requirementSpecification;

	/**
	 * Insertion-ordered and free of duplicates, so a child added before its container keeps its
	 * earlier position.
	 */
	private final Set<Object> affected = new LinkedHashSet<Object>();

	private final Set<Object> modified = new LinkedHashSet<Object>();

	public CompoundScopeOfChange(RequirementSpecification requirementSpecification) {
		this.requirementSpecification = requirementSpecification;
	}

	public RequirementSpecification getRequirementSpecification() {
		return requirementSpecification;
	}

	public Set<Object> getAffectedObjects() {
		return affected;
	}

	public Map<Language, Set<Object>> getAffectedGroupedByLanguage() {
		Map<Language, Set<Object>> result = new HashMap<Language, Set<Object>>();
		for (Object object : affected) {
			// Objects that are not EObjects have no language lookup and go into the NONE_LANGUAGE
			// group.
			Language language = object instanceof EObject ? LanguagesManager.getInstance().getLanguage((EObject) object)
					: Language.NONE_LANGUAGE;
			Set<Object> objects = result.get(language);
			if (objects == null) {
				objects = new LinkedHashSet<Object>();
				result.put(language, objects);
			}
			objects.add(object);
		}
		return result;
	}

	/** Adds the object and the objects it contains, its annotations left out. */
	public void addAffectedObject(Object object) {
		// The object itself is added even when it is not an EObject and so has no contents.
		affected.add(object);
		if (object instanceof EObject) {
			for (TreeIterator<EObject> it = ((EObject) object).eAllContents(); it.hasNext();) {
				EObject content = it.next();
				if (content instanceof Annotation) {
					// Pruning skips the annotation and everything below it, so annotation contents
					// never enter the affected set.
					it.prune();
				} else {
					affected.add(content);
				}
			}
		}
	}

	public void addModifiedObject(Object object) {
		modified.add(object);
	}

	public Set<Object> getModifiedObjects() {
		return modified;
	}
}
