/*
 * Splits the text into sentence strings using a shared OpenNLP sentence detector handler and maps
 * each string back to character offsets to create "Sentence" annotations. init fetches the handler
 * singleton and initializes it only when it reports disposed; dispose and isDisposed pass through
 * to it. Offsets are found by searching the contents from a running index, and a sentence is added
 * unless an existing "Sentence" annotation over its span has an in/out type other than OUT.
 */
package org.branelia.nlp.core.tools;

import java.io.IOException;

import opennlp.tools.english.EnglishOpenNLPSentenceDetectorHandler;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.core.change.IScopeOfChange;

/**
 * Split annotated text into sentence annotations
 *
 */
public class EnglishSentenceSplitterTool extends AbstractProcessingTool {

	private EnglishOpenNLPSentenceDetectorHandler handler;

	public EnglishSentenceSplitterTool() {
		super();
	}	

	@Override
	public void init() throws ProcessingException {
		if (handler == null) {
			handler = EnglishOpenNLPSentenceDetectorHandler.get();	
		}
		if (handler.isDisposed()) {
			try {
				handler.init();
			} catch (IOException e) {
				throw new ProcessingException(e.getLocalizedMessage());
			}
		}
	}

	@Override
	public void dispose() throws ProcessingException {
		if (handler != null && !handler.isDisposed()) {
			handler.dispose();
		}
	}
	
	@Override
	public boolean isDisposed() {
		// Also true before init has fetched a handler.
		if (handler != null && !handler.isDisposed()) {
			return false;
		}
		return true;
	}

	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange) throws ProcessingException {
		if (input instanceof AnnotatedText) {
			AnnotatedText text = (AnnotatedText)input;
			// The detector returns only strings, not positions, so each sentence's offset has to
			// be found by searching the contents.
			String strSentences[] = handler.sentDetect(text.getContents());
			
			int index = 0;
			for (String strSentence : strSentences) {
				int sentenceLength = strSentence.length();
				// The search starts at the running index, so a repeated sentence maps to its next
				// occurrence. For "Hi. Hi." the first match is at 0, index becomes 3, and the
				// second match is at 4. Index moves to the end of each matched sentence.
				int startOffset = text.getContents().indexOf(strSentence, index);
				// The end offset is exclusive; for "Hi." found at 4 it is 7.
				int endOffset = startOffset + sentenceLength;
				
				TextAnnotation textAnn = TextFactory.eINSTANCE.createTextAnnotation();
				textAnn.setType("Sentence");
				textAnn.setIn_outType(InOutEnum.OUT);
				textAnn.setOffset(startOffset);
				textAnn.setLength(sentenceLength);
				// "string" keeps the sentence text exactly as the detector returned it, which is
				// the text matched at startOffset.
				textAnn.getFeatures().put("string", strSentence);
				TextAnnotationContainer textContainer = text.getTextAnnotations(
						"Sentence", startOffset,
						endOffset, true);
				// Existing OUT sentences in the span do not block the add; one with any other
				// in/out type does.
				boolean canAdd = true;
				if (textContainer.size() > 0) {
					for (TextAnnotation tempTextAnn : textContainer.asList()) {
						if (tempTextAnn.getIn_outType() != InOutEnum.OUT) {
							canAdd = false;
						}
					}
				}
				if (canAdd) {
					text.addTextAnnotation(textAnn);
					textAnn.setElement(text);
				}
				// The index advances even when the annotation was not added, so later sentences
				// are still searched in order.
				index = endOffset;
			}
		}
	}
}
