/*
 * Accepts a result only when both the pattern and the inherited search's result are dependency
 * annotations. The inherited search has already recorded offset differences and feature problems,
 * even when this class then returns null.
 */
package org.branelia.nlp.benchmark.accuracy;

import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.Annotation;
import org.branelia.nlp.core.model.DependencyTextAnnotation;

public class DependenciesAnnotationCorrespondenceFinder extends
		TextAnnotationCorrespondenceFinder implements
		ICorrespondendAnnotationFinder {

	@Override
	public Annotation findCorrespondendAnnotation(Annotation pattern,
			AnnotatedElement target, CorrespondendFinderParams params) {
		if (pattern instanceof DependencyTextAnnotation) {
			Annotation ann = super.findCorrespondendAnnotation(pattern, target,
					params);
			if (ann != null && ann instanceof DependencyTextAnnotation) {
				return ann;
			}
		}
		return null;
	}
}
