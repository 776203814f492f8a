/*
 * Adds part-of-speech categories and a bracketed parse tree to each "Sentence" annotation by
 * running a shared OpenNLP parser handler over that sentence's sorted "Token" annotations. init
 * fetches the handler singleton and initializes it only when it reports disposed, so init must run
 * before processing; dispose and isDisposed pass through to that handler. The first parse returned
 * for a sentence is used: its tag nodes write "category" onto tokens, and its printed form goes
 * into the sentence's "parseTree" feature. The fields text and tokensWithinSentence carry per-call
 * state from processInThisTool into addPoSTaggs.
 */
package org.branelia.nlp.core.tools;

import java.io.IOException;
import java.util.List;

import opennlp.tools.english.EnglishOpenNLPParserHandler;
import opennlp.tools.parser.Parse;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.nlp.core.change.IScopeOfChange;

/**
 * Use parse tree building.
 */
public class EnglishOpenNLPPOSTool extends AbstractProcessingTool {

	private AnnotatedText text;
	private List<TextAnnotation> tokensWithinSentence;

	private EnglishOpenNLPParserHandler handler;
	
	public EnglishOpenNLPPOSTool() {
		super();
	}	
	
	@Override
	public void init() throws ProcessingException {
		if (handler == null) {
			handler = EnglishOpenNLPParserHandler.get();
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
		// Also true when no handler has been fetched yet, so a new tool reports disposed until
		// init runs.
		if (handler != null && !handler.isDisposed()) {
			return false;
		}
		return true;
	}

	@Override
	protected void processInThisTool(Object input, IScopeOfChange scopeOfChange) throws ProcessingException {
		if (input instanceof AnnotatedText) {
			text = (AnnotatedText)input;
			List<TextAnnotation> sentences = text.getTextAnnotations("Sentence").asList();
			for (TextAnnotation sentence : sentences) {
				tokensWithinSentence = text.getSortedAnnotationsWithinAnnotation("Token", sentence);
				Parse[] parses;
				try {
					// Gets the full text contents together with the sentence's tokens; any
					// exception becomes a ProcessingException carrying only the message.
					parses = handler.parse(text.getContents(), tokensWithinSentence, 100);
				} catch (Exception e) {
					throw new ProcessingException(e.getLocalizedMessage());
				}
				for (Parse parse : parses) {
					// Every returned parse is printed with show() before only the first one is
					// used.
					parse.show();
				}
				// An empty result leaves the sentence with no categories and no "parseTree"
				// feature.
				if (parses.length > 0) {
					Parse bestParse = parses[0];
					addPoSTaggs(bestParse);
					StringBuffer parseTree = new StringBuffer();
					bestParse.show(parseTree);
					// The Stanford dependency tool reads this "parseTree" string back as a Penn
					// tree when its own cache is empty.
					sentence.getFeatures().put("parseTree", parseTree.toString());
				}
			}
		}
	}

	private void addPoSTaggs(Parse parse) {
		for (Parse posParse : parse.getTagNodes()) {
			String category = posParse.getType();
			List<TextAnnotation> tokens = text.getTextAnnotations("Token",
					posParse.getSpan().getStart(), posParse.getSpan().getEnd(), false).asList();
			// A tag node changes a token only when exactly one "Token" annotation lies in its span
			// and that token is OUT; spans that match no token or several tokens are skipped.
			if (tokens.size() == 1) {
				TextAnnotation token = tokens.get(0);
				if (token.getIn_outType() == InOutEnum.OUT) {
					token.getFeatures().put("category", category);
				}
			}
		}
	}

}
