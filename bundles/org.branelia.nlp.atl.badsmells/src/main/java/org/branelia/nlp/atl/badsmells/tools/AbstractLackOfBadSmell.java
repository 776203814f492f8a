/*
 * For each scenario item, marks every sentence of its description that contains no annotation of
 * the type named by lackOfName, adding an OUT annotation of type annotationName spanning that
 * whole sentence. Subclasses supply both names in their constructors, and both must be set before
 * processing, since each query depends on them. Sentences already marked with the same span are
 * skipped, so running the tool twice adds no duplicates.
 */
package org.branelia.nlp.atl.badsmells.tools;

import java.util.List;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextFactory;
import org.branelia.model.usecase.ScenarioItem;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.tools.ProcessingException;

public abstract class AbstractLackOfBadSmell extends AbstractBadSmellTool {

	/**
	 * the name of element to search for lack of
	 */
	protected String lackOfName;

	/**
	 * Inputs other than a ScenarioItem are ignored, and one sentence's result never affects
	 * another's.
	 */
	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange)
			throws ProcessingException {

		if (input instanceof ScenarioItem) {
			AnnotatedText text = ((ScenarioItem) input).getDescription();

			// get all sentences from each ScenarioItem
			List<TextAnnotation> sentences = text.getTextAnnotations(
					"Sentence").asList();
			// for each sentence check whether it contains the searched element
			for (TextAnnotation sentence : sentences) {
				List<TextAnnotation> searchedElementsWithinSentence = text
						.getSortedAnnotationsWithinAnnotation(
								lackOfName, sentence);
				if (searchedElementsWithinSentence.size() == 0) {
					// do not add annotation if it was added previously
					TextAnnotationContainer textContainer = text
							.getTextAnnotations(annotationName, sentence
									.getOffset(), sentence.getOffset()
									+ sentence.getLength(), true);
					// Only an annotation with exactly the sentence's offset and length counts as
					// an earlier mark; a smell annotation over a different span does not block
					// this one.
					boolean addedAlready = false;
					for (TextAnnotation foundAnnotation : textContainer
							.asList()) {
						if ((foundAnnotation.getOffset() == sentence
								.getOffset())
								&& (foundAnnotation.getLength() == sentence
										.getLength())) {
							addedAlready = true;
							break;
						}
					}
					if (!addedAlready) {
						// Example: a sentence at offset 10 with length 25 yields a smell
						// annotation at offset 10, length 25, tied to the same annotated text.
						TextAnnotation textAnn = TextFactory.eINSTANCE
								.createTextAnnotation();
						textAnn.setType(annotationName);
						textAnn.setIn_outType(InOutEnum.OUT);
						textAnn.setOffset(sentence.getOffset());
						textAnn.setLength(sentence.getLength());
						textAnn.setElement(text);
					}
				}
			}
		}
	}
}
