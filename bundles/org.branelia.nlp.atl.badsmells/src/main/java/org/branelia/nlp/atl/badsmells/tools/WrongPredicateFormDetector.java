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
 * Searches within annotated text for incorrect predicates (a third person
 * singular present tense verb is expected). Negative example: "view upcoming
 * movies&events" instead of "views upcoming movies & events"
 * 
 * 
 */
public class WrongPredicateFormDetector extends AbstractBadSmellTool {

	public static final String ANNOTATION_NAME = "WrongPredicateFormBadSmell";

	public WrongPredicateFormDetector() {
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
						// Only a single token exactly covering the predicate is checked, so
						// predicates spanning several tokens are never marked.
						if (token.getOffset() == predicate.getOffset()
								&& token.getLength() == predicate.getLength()) {
							// VBZ are verbs at 3rd person singular present;
							// the other categories should be considered erroneous
							if ((token
									.getFeature("category") != null)
									&& !token
											.getFeature(
													"category")
											.equals(
													"VBZ")
									// do not add annotation if
									// it was added previously
									&& !annotationAlreadyExists(text,
											predicate.getOffset(), predicate
													.getOffset()
													+ predicate.getLength())) {
								TextAnnotation textAnn = TextFactory.eINSTANCE
										.createTextAnnotation();
								textAnn.setType(ANNOTATION_NAME);
								textAnn.setIn_outType(InOutEnum.OUT);
								textAnn.setOffset(predicate.getOffset());
								textAnn.setLength(predicate.getLength());
								textAnn.setElement(text);
							}
						}
					}

				}
			}
		}
	}

}
