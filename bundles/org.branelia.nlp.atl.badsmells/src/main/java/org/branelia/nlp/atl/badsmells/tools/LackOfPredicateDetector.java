/*
 * Marks each sentence of a scenario item with no Predicate annotation as LackOfPredicateBadSmell,
 * through the shared lack-of logic.
 */
package org.branelia.nlp.atl.badsmells.tools;

public class LackOfPredicateDetector extends AbstractLackOfBadSmell {

	public static final String LACK_OF_NAME = "Predicate";
	public static final String ANNOTATION_NAME = "LackOfPredicateBadSmell";

	public LackOfPredicateDetector() {
		super();
		this.lackOfName = LACK_OF_NAME;
		this.annotationName = ANNOTATION_NAME;
	}
}
