package org.branelia.nlp.core.change;

import java.util.ArrayList;
import java.util.List;

import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.annotation.InOutEnum;

/**
 * Removes the annotations written by the tools (OUT) from the affected objects of a scope; the
 * annotations given by the user (IN, STICKY) stay. Called inside a write transaction.
 */
public class AnnotationsClearer {

	public static void clearAnnotations(IScopeOfChange scopeOfChange) {
		for (Object object : scopeOfChange.getAffectedObjects()) {
			if (object instanceof AnnotatedElement) {
				AnnotatedElement element = (AnnotatedElement) object;
				List<Annotation> toRemove = new ArrayList<Annotation>();
				for (Annotation annotation : element.getAnnotations()) {
					if (annotation.getIn_outType() == InOutEnum.OUT) {
						toRemove.add(annotation);
					}
				}
				element.getAnnotations().removeAll(toRemove);
			}
		}
	}
}
