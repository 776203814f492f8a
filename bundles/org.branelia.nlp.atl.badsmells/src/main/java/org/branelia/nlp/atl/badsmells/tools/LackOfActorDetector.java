package org.branelia.nlp.atl.badsmells.tools;

import java.util.List;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.model.usecase.ScenarioItem;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.tools.ProcessingException;

public class LackOfActorDetector extends AbstractBadSmellTool {

	public static final String ANNOTATION_NAME = "LackOfActorBadSmell";
	protected static final String NON_ANNOTATION_NAME = "NonLackOfActorBadSmell";

	public LackOfActorDetector() {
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
			
			// for each sentence check events with actors
			for (TextAnnotation sentence : sentences) {
				// A NonLackOfActorBadSmell on the exact sentence span suppresses this smell for
				// that sentence.
				if (annotationAlreadyExists(text, NON_ANNOTATION_NAME, sentence.getOffset(), sentence.getEndOffset())) {
					// the annotation to add does not apply in this case
					continue;
				}
				// do not add annotation if it was added previously
				if (annotationAlreadyExists(text, sentence.getOffset(),
						sentence.getEndOffset())) {
					continue;
				}
				
				// Stays true unless some Actor inside the sentence is exactly covered by a
				// Subject; a sentence with no Actor at all is therefore marked.
				boolean noActor = true;
				List<TextAnnotation> actorsWithinSentence = text
						.getSortedAnnotationsWithinAnnotation(
								"Actor", sentence);
				for (TextAnnotation actor : actorsWithinSentence) {
					List<TextAnnotation> subjectsWithinActor = text
							.getSortedAnnotationsWithinAnnotation(
									"Subject", actor);
					for (TextAnnotation subject : subjectsWithinActor) {
						// Only a Subject with the same start and end as the Actor counts; partial
						// overlap leaves noActor true.
						if (subject.getOffset() == actor.getOffset()
								&& subject.getEndOffset() == actor
										.getEndOffset()) {
							noActor = false;
						}
					}
				}
				// if no actors are found we have a lack of actor smell
				// if the sentence does not have associated any actor or the
				// whole actor does not overlap with a subject, add the smell
				if (noActor) {
					TextAnnotation textAnn = TextFactory.eINSTANCE
							.createTextAnnotation();
					textAnn.setType(ANNOTATION_NAME);
					textAnn.setIn_outType(InOutEnum.OUT);
					textAnn.setOffset(sentence.getOffset());
					textAnn.setLength(sentence.getLength());
					textAnn.setElement(text);
				}
			}
		}
	}
}
