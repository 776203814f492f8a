package org.branelia.nlp.atl.badsmells.tools;

import java.util.List;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.model.usecase.ScenarioItem;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.tools.ProcessingException;

/**
 * Searches in a model for passive voice verbs in a predicate
 * 
 * 
 */
public class PassiveVoicePredicateDetector extends AbstractBadSmellTool {

	public static final String ANNOTATION_NAME = "PassiveVoicePredicateBadSmell";

	public PassiveVoicePredicateDetector() {
		super();
		this.annotationName = ANNOTATION_NAME;
	}

	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange)
			throws ProcessingException {
		if (input instanceof ScenarioItem) {
			AnnotatedText text = ((ScenarioItem) input).getDescription();

			// get all sentences from each ScenarioItem
			List<TextAnnotation> sentences = text.getTextAnnotations(
					"Sentence").asList();
			// for each sentence, check predicates
			for (TextAnnotation sentence : sentences) {
				List<TextAnnotation> predicatesWithinSentence = text
						.getSortedAnnotationsWithinAnnotation(
								"Predicate", sentence);
				for (TextAnnotation predicate : predicatesWithinSentence) {
					List<TextAnnotation> tokensWithinPredicate = text
							.getSortedAnnotationsWithinAnnotation(
									"Token", predicate);
					for (TextAnnotation token : tokensWithinPredicate) {
						// Only predicates made of one token, with the token spanning the whole
						// predicate, are examined.
						if (token.getOffset() == predicate.getOffset()
								&& token.getLength() == predicate.getLength()) {
							// VBN marks a verb in past participle form
							if ((token
									.getFeature("category") != null)
									&& token
											.getFeature(
													"category")
											.equals(
													"VBN")) {

								// consider for the existence of a passive verb
								// a whole verb phrase if it exists
								int offset = 0;
								int length = 0;
								// The marked span widens to a matching VP when one exists, so the
								// duplicate check must use the same widened span.
								TextAnnotation vp = findClosestVP(text,
										sentence, predicate);
								if (vp != null) {
									offset = vp.getOffset();
									length = vp.getLength();
								} else {
									offset = predicate.getOffset();
									length = predicate.getLength();
								}
								// do not add annotation if it was added
								// previously
								if (annotationAlreadyExists(text, offset,
										offset + length)) {
									// A duplicate ends the token loop for this predicate; the
									// remaining predicates of the sentence are still checked.
									break;
								}

								TextAnnotation textAnn = TextFactory.eINSTANCE
										.createTextAnnotation();
								textAnn.setType(ANNOTATION_NAME);
								textAnn.setIn_outType(InOutEnum.OUT);
								textAnn.setOffset(offset);
								textAnn.setLength(length);
								textAnn.setElement(text);
							}
						}
					}

				}
			}
		}
	}

	/**
	 * Helper method that finds the VP that matches a predicate inside a
	 * sentence, or null otherwise
	 */
	TextAnnotation findClosestVP(AnnotatedText text, TextAnnotation sentence,
			TextAnnotation predicate) {
		// Returns the first VP in sorted order that shares the predicate's end and starts at or
		// before it, or shares its start and ends at or after it. For a predicate at 10 to 15, a
		// VP at 4 to 15 or at 10 to 22 matches.
		List<TextAnnotation> vpWithinSentence = text
				.getSortedAnnotationsWithinAnnotation("VP",
						sentence);
		for (TextAnnotation vp : vpWithinSentence) {
			if (vp.getEndOffset() == predicate.getEndOffset()
					&& (vp.getOffset() <= predicate.getOffset())) {
				return vp;
			}
			// check the other case
			if (vp.getOffset() == predicate.getOffset()
					&& (vp.getEndOffset() >= predicate.getEndOffset())) {
				return vp;
			}
		}
		return null;
	}
}
