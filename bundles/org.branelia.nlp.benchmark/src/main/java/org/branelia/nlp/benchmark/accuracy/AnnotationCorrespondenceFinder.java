/*
 * Returns the first annotation on the target whose type equals the pattern's type, ignoring
 * offsets, features and params; returns null when none share the type.
 */
package org.branelia.nlp.benchmark.accuracy;

import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.Annotation;

public class AnnotationCorrespondenceFinder implements
		ICorrespondendAnnotationFinder {

	public Annotation findCorrespondendAnnotation(Annotation pattern,
			AnnotatedElement target, CorrespondendFinderParams params) {
		for (final Annotation ann : target.getAnnotations()) {
			if (pattern.getType().equals(ann.getType())) {
				return ann;
			}
		}
		return null;
	}

}
