/*
 * Marks a subject and a predicate in each sentence. For every Sentence annotation it scans the
 * tokens inside it and reads their "category" feature. The token with the smallest offset whose
 * category starts with "NN" becomes the subject, and the earliest one starting with "VB" becomes
 * the predicate. Each is copied into a new OUT "Subject" or "Predicate" annotation with the same
 * offset and length. This depends on tokens already carrying categories, and a sentence with no
 * noun or no verb simply gets no annotation of that kind.
 */
package org.branelia.nlp.polish.tools;

import java.util.List;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.tools.AbstractProcessingTool;
import org.branelia.nlp.core.tools.ProcessingException;

public class PolishSimpleGrammarObjectsDetector extends AbstractProcessingTool {

	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange) throws ProcessingException {
		if (input instanceof AnnotatedText){
			AnnotatedText text = (AnnotatedText)input;
			//get all sentences, iterate and process
			List<TextAnnotation> sentences=  text.getTextAnnotations("Sentence").asList();
			for (TextAnnotation sentence : sentences){
				List<TextAnnotation> tokensWithinSentence=text.getSortedAnnotationsWithinAnnotation("Token", sentence);
				// -1 means no noun has been seen yet. Real offsets are never negative, so the
				// first match always replaces it.
				int minNounOffset=-1;
				int minVerbOffset=-1;
				TextAnnotation subjectTextAnnoation=null;
				TextAnnotation predicateTextAnnoation=null;
				//the first noun is taken as subject, the first verb as predicate
				for (TextAnnotation token : tokensWithinSentence){
					String feature=(String)token.getFeature("category");
					if (feature!=null){
						if (feature.startsWith("NN")){
							// The first noun found is kept, and any later one replaces it only if
							// its offset is smaller. For example, nouns at offsets 5 and then 0
							// leave the subject at 0.
							if (minNounOffset==-1) {
								minNounOffset=token.getOffset();
								subjectTextAnnoation=token;
							} else if (token.getOffset()<minNounOffset){
								minNounOffset=token.getOffset();
								subjectTextAnnoation=token;
							}
						}else if (feature.startsWith("VB")){
							// Verbs are handled the same way as nouns, always keeping the smallest
							// offset seen.
							if (minVerbOffset==-1) {
								minVerbOffset=token.getOffset();
								predicateTextAnnoation=token;
							} else if (token.getOffset()<minVerbOffset){
								minVerbOffset=token.getOffset();
								predicateTextAnnoation=token;
							}
						}
					}
				}
				// No noun means subjectTextAnnoation stays null and no Subject is added.
				if (subjectTextAnnoation!=null) {
					TextAnnotation textAnn = TextFactory.eINSTANCE.createTextAnnotation();
					textAnn.setType("Subject");
					textAnn.setIn_outType(InOutEnum.OUT);
					textAnn.setOffset(subjectTextAnnoation.getOffset());
					textAnn.setLength(subjectTextAnnoation.getLength());
					addTextAnnotation(text, subjectTextAnnoation, textAnn, "Subject");
				} 
				if (predicateTextAnnoation!=null) {
					TextAnnotation textAnn = TextFactory.eINSTANCE.createTextAnnotation();
					textAnn.setType("Predicate");
					textAnn.setIn_outType(InOutEnum.OUT);
					textAnn.setOffset(predicateTextAnnoation.getOffset());
					textAnn.setLength(predicateTextAnnoation.getLength());
					addTextAnnotation(text, predicateTextAnnoation, textAnn, "Predicate");
				}
			}
		}
	}

	/**
	 * Adds textAnn to the text only when every existing annotation of the same type over the
	 * source token's range is OUT. An overlapping annotation of any other in/out type blocks the
	 * addition.
	 */
	private void addTextAnnotation(AnnotatedText text, TextAnnotation sourceToken,
			TextAnnotation textAnn, String annotationName) {
		// The range is the token's span. For example, a token at offset 10 with length 4 queries
		// from 10 to 14.
		TextAnnotationContainer textContainer = text.getTextAnnotations(annotationName, sourceToken.getOffset(), sourceToken.getOffset()+sourceToken.getLength(), true);
		boolean canAdd=true;
		//only add when every overlapping annotation is an output one
		if (textContainer.size()>0)
			for (TextAnnotation tempTextAnn: textContainer.asList()){
				if (tempTextAnn.getIn_outType()!=InOutEnum.OUT){
					canAdd=false;
					break;
				}
			}
		if (canAdd){
			// After being added, the annotation is linked back to the text it belongs to.
			text.addTextAnnotation(textAnn);
			textAnn.setElement(text);
		}
	}

}
