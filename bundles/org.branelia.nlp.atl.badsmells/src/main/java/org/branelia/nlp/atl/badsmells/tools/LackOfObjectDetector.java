/*
 * Marks each sentence of a scenario item with no Object annotation as LackOfObjectBadSmell,
 * through the shared lack-of logic.
 */
package org.branelia.nlp.atl.badsmells.tools;

public class LackOfObjectDetector extends AbstractLackOfBadSmell {

	public static final String LACK_OF_NAME = "Object";
	public static final String ANNOTATION_NAME = "LackOfObjectBadSmell";

	public LackOfObjectDetector() {
		super();
		this.lackOfName = LACK_OF_NAME;
		this.annotationName = ANNOTATION_NAME;
	}
}
