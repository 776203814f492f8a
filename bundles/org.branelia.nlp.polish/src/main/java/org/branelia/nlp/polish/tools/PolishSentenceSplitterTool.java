package org.branelia.nlp.polish.tools;

import de.danielnaber.languagetool.tokenizers.pl.PolishSentenceTokenizer;

import java.util.List;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.tools.AbstractProcessingTool;
import org.branelia.nlp.core.tools.ProcessingException;

public class PolishSentenceSplitterTool extends AbstractProcessingTool {

	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange) throws ProcessingException {
		if (input instanceof AnnotatedText){
			AnnotatedText text = (AnnotatedText)input;
			//split the text into sentences, iterate and process
			//TODO verify, that token is within the region described by Scope of changes
			PolishSentenceTokenizer plSentenceTokenizer = new PolishSentenceTokenizer();
			// Sentences are located again in the full contents, because the tokenizer returns
			// strings without offsets.
			List<String> sentences = plSentenceTokenizer.tokenize(text.getContents());
			int index=0;
			for (String sentence : sentences){
				sentence=sentence.trim();
				int length=sentence.length();
				// Searching from the end of the previous match keeps repeated sentences on their
				// own positions. If no match is found the offset becomes -1.
				int startOffset=text.getContents().indexOf(sentence, index);
				int endOffset=startOffset+length;
				//check if the sentences overlap
				//create new sentences result
				TextAnnotation textAnn = TextFactory.eINSTANCE.createTextAnnotation();
				textAnn.setType("Sentence");
				textAnn.setIn_outType(InOutEnum.OUT);
				textAnn.setOffset(startOffset);
				textAnn.setLength(length);
				textAnn.getFeatures().put("string", sentence);
				// The new sentence is skipped when any overlapping Sentence annotation is not OUT.
				// Earlier OUT sentences are left in place, not replaced.
				TextAnnotationContainer textContainer = text.getTextAnnotations("Sentence", startOffset, endOffset, true);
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
					text.addTextAnnotation(textAnn);
					textAnn.setElement(text);
				}
				// The cursor advances even when the annotation was not added, so later searches
				// still move forward.
				index=endOffset;
			}
		}
	}

}
