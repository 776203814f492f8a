/*
 * Runs the English Language Tools Layer over a two-sentence step and checks sentences, tokens,
 * tags, lemmas, phrases, parse trees and dependencies. The second test swaps the Stanford
 * tokenizer and tagger for the OpenNLP ones through ProcessingToolsManager, whose enabled flags
 * are shared by all tests, so it restores them in finally before deleting its project.
 */
package org.branelia.tests.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.core.model.DependencyTextAnnotation;
import org.branelia.nlp.core.tools.IProcessingTool;
import org.branelia.nlp.core.tools.ProcessingToolsManager;
import org.junit.Test;

/** The English chain of the Language Tools Layer on a two-sentence step, as registered. */
public class EnglishAnalysisTest {

	/**
	 * Thirteen tokens: "The clerk enters the order number ." gives 7 and "The system shows the
	 * order ." gives 6.
	 */
	private static final String STEP = "The clerk enters the order number. The system shows the order.";

	@Test
	public void stanfordChainGivesSentencesTokensTagsLemmasPhrasesAndDependencies() throws Exception {
		EnglishTestModel m = new EnglishTestModel("englishStanford", STEP);
		try {
			AnnotatedText text = m.process();
			assertEquals(2, text.getTextAnnotations("Sentence").size());
			assertEquals(13, text.getTextAnnotations("Token").size());
			TextAnnotation enters = EnglishTestModel.find(text, "Token", "enters");
			assertEquals("VBZ", enters.getFeatureAsString("category"));
			assertEquals("enter", enters.getFeatureAsString("lemma"));
			assertEquals("enter", enters.getFeatureAsString("stem"));
			assertEquals("NN", EnglishTestModel.find(text, "Token", "number").getFeatureAsString("category"));
			// The first sentence's parse tree is stored as a bracketed string under the root label
			// ROOT.
			assertTrue(text.getTextAnnotations("Sentence").getTextAnnotation(0).getFeatureAsString("parseTree").startsWith("(ROOT (S (NP (DT The) (NN clerk))"));
			assertNotNull(EnglishTestModel.find(text, "NP", "the order number"));
			assertNotNull(EnglishTestModel.find(text, "VP", "shows the order"));

			DependencyTextAnnotation subject = (DependencyTextAnnotation) EnglishTestModel.find(text, "Subject", "clerk");
			DependencyTextAnnotation predicate = (DependencyTextAnnotation) EnglishTestModel.find(text, "Predicate", "enters");
			DependencyTextAnnotation object = (DependencyTextAnnotation) EnglishTestModel.find(text, "Object", "number");
			assertEquals("nsubj", subject.getRelationType());
			// The links run object to predicate to subject: each annotation's target is the one it
			// depends on.
			assertSame(subject, predicate.getTarget());
			assertSame(predicate, object.getTarget());
			// The predicate also lists the object among its dependents, so the link is held both
			// ways.
			assertTrue(predicate.getDependent().contains(object));
			// The second sentence gets its own predicate.
			assertNotNull(EnglishTestModel.find(text, "Predicate", "shows"));
		} finally {
			m.delete();
		}
	}

	@Test
	public void openNLPAlternativesReplaceTheStanfordTokenizerAndTagger() throws Exception {
		ProcessingToolsManager manager = ProcessingToolsManager.getInstance();
		Map<String, IProcessingTool> tools = new HashMap<String, IProcessingTool>();
		// Tools of the LTL layer for English, keyed by their display names.
		for (IProcessingTool tool : manager.getTools(ProcessingToolsManager.LTL, LanguagesManager.getInstance().getLanguage("en"))) {
			tools.put(tool.getName(), tool);
		}
		IProcessingTool stanfordTokenizer = tools.get("English Tokenizer (Stanford)");
		IProcessingTool stanfordTagger = tools.get("English PoS Tagger (Stanford)");
		IProcessingTool openNLPTokenizer = tools.get("English Tokenizer (OpenNLP)");
		IProcessingTool openNLPTagger = tools.get("English PoS Tagger (OpenNLP)");
		// the alternatives are off by default (core preference and the tool's extension)
		assertTrue(stanfordTokenizer.isEnabled() && !openNLPTokenizer.isEnabled() && !openNLPTagger.isEnabled());
		EnglishTestModel m = new EnglishTestModel("englishOpenNLP", STEP);
		// Both the tokenizer and the tagger are swapped, so no Stanford tool of those two kinds
		// runs.
		manager.setToolEnabled(stanfordTokenizer, false);
		manager.setToolEnabled(stanfordTagger, false);
		manager.setToolEnabled(openNLPTokenizer, true);
		manager.setToolEnabled(openNLPTagger, true);
		try {
			AnnotatedText text = m.process();
			assertEquals(2, text.getTextAnnotations("Sentence").size());
			// The same thirteen tokens as with the Stanford chain.
			assertEquals(13, text.getTextAnnotations("Token").size());
			assertEquals("VBZ", EnglishTestModel.find(text, "Token", "enters").getFeatureAsString("category"));
			assertEquals("enter", EnglishTestModel.find(text, "Token", "enters").getFeatureAsString("lemma"));
			assertEquals("NN", EnglishTestModel.find(text, "Token", "order").getFeatureAsString("category"));
			// The OpenNLP tree's root is labeled TOP rather than ROOT.
			assertTrue(text.getTextAnnotations("Sentence").getTextAnnotation(0).getFeatureAsString("parseTree").startsWith("(TOP (S (NP (DT The) (NN clerk))"));
			// the dependencies are read from the OpenNLP parse tree
			DependencyTextAnnotation predicate = (DependencyTextAnnotation) EnglishTestModel.find(text, "Predicate", "enters");
			assertEquals("clerk", predicate.getTarget().getFeatureAsString("string"));
		} finally {
			manager.setToolEnabled(stanfordTokenizer, true);
			manager.setToolEnabled(stanfordTagger, true);
			manager.setToolEnabled(openNLPTokenizer, false);
			manager.setToolEnabled(openNLPTagger, false);
			m.delete();
		}
	}
}
