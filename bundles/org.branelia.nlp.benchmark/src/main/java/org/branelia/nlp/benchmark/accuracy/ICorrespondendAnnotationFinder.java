/*
 * Contract for locating, within a target element, the annotation corresponding to a pattern
 * annotation.
 */
package org.branelia.nlp.benchmark.accuracy;

import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.Annotation;

public interface ICorrespondendAnnotationFinder {
	public Annotation findCorrespondendAnnotation(Annotation pattern,
			AnnotatedElement target, CorrespondendFinderParams params);
}
