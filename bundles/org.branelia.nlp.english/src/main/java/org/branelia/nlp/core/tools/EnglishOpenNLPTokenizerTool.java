/*
 * Turns the text contents into "Token" annotations using a shared OpenNLP tokenizer handler,
 * recording each token's offset, length and string value. init fetches the handler singleton and
 * initializes it only when it reports disposed; dispose and isDisposed pass through to it. Before
 * a token is added, existing "Token" annotations over its span are checked, and any one whose
 * in/out type is not OUT blocks the new token.
 */
package org.branelia.nlp.core.tools;

import java.io.IOException;
import java.util.List;

import opennlp.tools.english.EnglishOpenNLPTokenizerHandler;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextAnnotationContainer;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.core.change.IScopeOfChange;

/**
 * A English language version of tokenizer
 *
 */
public class EnglishOpenNLPTokenizerTool extends AbstractProcessingTool {

	private EnglishOpenNLPTokenizerHandler handler;

	public EnglishOpenNLPTokenizerTool() {
		super();
	}	

	@Override
	public void init() throws ProcessingException {
		if (handler == null) {
			handler = EnglishOpenNLPTokenizerHandler.get();	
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
			// The handler tokenizes the whole contents at once, so offsets are relative to the
			// start of the text.
			List<EnglishOpenNLPTokenizerHandler.Token> tokens = handler.tokenize(text.getContents());
			for (EnglishOpenNLPTokenizerHandler.Token token : tokens) {
				TextAnnotation textAnn = TextFactory.eINSTANCE.createTextAnnotation();
				textAnn.setType("Token");
				textAnn.setIn_outType(InOutEnum.OUT);
				textAnn.setOffset(token.getStartOffset());
				textAnn.setLength(token.getLength());
				textAnn.getFeatures().put("string", token.getValue());
				// The lookup range runs from start to start plus length, so a token at offset 4
				// with length 3 checks the span 4 to 7.
				TextAnnotationContainer textContainer = text.getTextAnnotations(
						"Token", token.getStartOffset(),
						token.getStartOffset() + token.getLength(), true);
				// canAdd stays true for an empty container and for one holding only OUT tokens; a
				// single token of any other in/out type is enough to block the add.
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
					// setElement runs after the annotation is added, linking it back to the text
					// that holds it.
					textAnn.setElement(text);
				}
			}
		}
	}


}
