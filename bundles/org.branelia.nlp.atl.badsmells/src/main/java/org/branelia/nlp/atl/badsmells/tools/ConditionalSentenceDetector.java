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
 * This tool searches for text in a scenario item that contains conditional
 * sentences (e.g., containing If ... then ... else)
 * 
 * 
 */
public class ConditionalSentenceDetector extends AbstractBadSmellTool {

	/**
	 * Conditional sentences are found by any token tagged IN, so every sentence holding such a
	 * word is marked, not only ones with if.
	 */
	public static final String ANNOTATION_NAME = "ConditionalSentenceBadSmell";
	
	public ConditionalSentenceDetector(){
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
			// for each sentence check tokens with category "IN"
			for (TextAnnotation sentence : sentences) {
				// do not add annotation if it was added previously
				if (annotationAlreadyExists(text, sentence.getOffset(),
						sentence.getEndOffset())) {
					continue;
				}
				List<TextAnnotation> tokensWithinSentence = text
						.getSortedAnnotationsWithinAnnotation(
								"Token", sentence);
				for (TextAnnotation token : tokensWithinSentence) {
					// The null check comes first because tokens without a category feature would
					// otherwise throw on equals.
					if ((token
							.getFeature("category") != null)
							&& token
									.getFeature("category")
									.equals(
											"IN")) {
						TextAnnotation textAnn = TextFactory.eINSTANCE
								.createTextAnnotation();
						textAnn.setType(ANNOTATION_NAME);
						textAnn.setIn_outType(InOutEnum.OUT);
						textAnn.setOffset(sentence.getOffset());
						textAnn.setLength(sentence.getLength());
						textAnn.setElement(text);
						// one annotation per sentence is enough
						break;
					}
				}
			}
		}
	}
}
