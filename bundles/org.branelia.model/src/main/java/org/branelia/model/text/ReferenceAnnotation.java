/*
 * Declares a type that is both a Reference and an Annotation, adding no members.
 */
package org.branelia.model.text;

import org.branelia.model.annotation.Annotation;
import org.branelia.model.reference.Reference;

public interface ReferenceAnnotation 
	extends Reference, Annotation {
	
	public static final String copyright = "";


	
} // ReferenceAnnotation
