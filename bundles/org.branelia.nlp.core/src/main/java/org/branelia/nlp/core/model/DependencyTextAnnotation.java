/*
 * Declares the dependency annotation's contract: a target token, the annotation type to look for
 * there, a relation type, a list of dependents, and lookups for the target annotation and the
 * underlying token.
 */
package org.branelia.nlp.core.model;

import org.eclipse.emf.common.util.EList;
import org.branelia.model.text.TextAnnotation;

public interface DependencyTextAnnotation extends TextAnnotation {	
	public TextAnnotation getTargetToken();
	public void setTargetToken(TextAnnotation target);
	
	public String getTargetAnnotationType();
	public void setTargetAnnotationType(String targetAnnotationType);
	
	public EList<DependencyTextAnnotation> getDependent();
	
	public String getRelationType();
	public void setRelationType(String relationType);
	
	public DependencyTextAnnotation getTarget();
	
	public TextAnnotation getUnderlyingToken();
	
}
