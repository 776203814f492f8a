/*
 * Marks each sentence of a scenario item with no Subject annotation as LackOfSubjectBadSmell,
 * through the shared lack-of logic.
 */
package org.branelia.nlp.atl.badsmells.tools;

public class LackOfSubjectDetector extends AbstractLackOfBadSmell {

	public static final String LACK_OF_NAME = "Subject";
	public static final String ANNOTATION_NAME = "LackOfSubjectBadSmell";

	public LackOfSubjectDetector() {
		super();
		this.lackOfName = LACK_OF_NAME;
		this.annotationName = ANNOTATION_NAME;
	}
}
