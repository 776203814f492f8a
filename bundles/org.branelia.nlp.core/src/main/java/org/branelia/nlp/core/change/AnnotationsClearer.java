package org.branelia.nlp.core.change;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.annotation.InOutEnum;

/**
 * Removes the annotations written by the tools (OUT) from the affected objects of a scope; the
 * annotations given by the user (IN, STICKY) stay. Called inside a write transaction.
 */
public class AnnotationsClearer {

	/**
	 * @return the removed annotations, each with the element it was removed from
	 */
	public static Map<Annotation, AnnotatedElement> clearAnnotations(IScopeOfChange scopeOfChange) {
		// Keyed by identity because restoreReferences matches annotations with equals; equal
		// annotations from different elements must stay separate entries.
		Map<Annotation, AnnotatedElement> cleared = new IdentityHashMap<Annotation, AnnotatedElement>();
		for (Object object : scopeOfChange.getAffectedObjects()) {
			if (object instanceof AnnotatedElement) {
				AnnotatedElement element = (AnnotatedElement) object;
				// Collected first and removed afterwards, since removing during the loop would
				// break the iteration over getAnnotations.
				List<Annotation> toRemove = new ArrayList<Annotation>();
				for (Annotation annotation : element.getAnnotations()) {
					if (annotation.getIn_outType() == InOutEnum.OUT) {
						toRemove.add(annotation);
						cleared.put(annotation, element);
					}
				}
				element.getAnnotations().removeAll(toRemove);
			}
		}
		return cleared;
	}

	/**
	 * Points the references that kept annotations (e.g. a user's transaction and its actions) hold
	 * to cleared annotations at the equal annotations the tools wrote again into the same element;
	 * a reference with no such annotation is dropped. Called inside a write transaction after
	 * processing.
	 */
	public static void restoreReferences(IScopeOfChange scopeOfChange, Map<Annotation, AnnotatedElement> cleared) {
		// Only references inside this requirement specification are found and restored.
		Map<EObject, Collection<EStructuralFeature.Setting>> usages = EcoreUtil.UsageCrossReferencer.findAll(cleared.keySet(),
				scopeOfChange.getRequirementSpecification());
		for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> usage : usages.entrySet()) {
			Annotation current = null;
			// If several written annotations equal the cleared one, the last in the list is used.
			for (Annotation annotation : cleared.get(usage.getKey()).getAnnotations()) {
				if (usage.getKey().equals(annotation)) {
					current = annotation;
				}
			}
			for (EStructuralFeature.Setting setting : usage.getValue()) {
				// Only references held by annotations are repointed or dropped; others still point
				// at the removed annotation.
				if (setting.getEObject() instanceof Annotation) {
					if (current != null) {
						EcoreUtil.replace(setting, usage.getKey(), current);
					} else {
						EcoreUtil.remove(setting, usage.getKey());
					}
				}
			}
		}
	}
}
