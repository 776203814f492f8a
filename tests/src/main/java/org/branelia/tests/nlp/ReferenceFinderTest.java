/*
 * Checks the "Reference Finder" tool of the UTL on step1 of a fresh NlpTestModel, and checks
 * LexiconLookup directly on standalone texts. The first test builds step1's scope of change and
 * runs the tool inside the model's write transaction, as processing would. The other two fill an
 * AnnotatedText and its Token annotations by hand, so they need no project.
 */
package org.branelia.tests.nlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.branelia.model.annotation.InOutEnum;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.ReferenceTextAnnotation;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.text.TextFactory;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.change.ScopeOfChangeBuildingManager;
import org.branelia.nlp.core.dictionaries.DictionaryWord;
import org.branelia.nlp.core.dictionaries.LexiconLookup;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.tools.IProcessingTool;
import org.branelia.nlp.core.tools.ProcessingToolsManager;
import org.junit.Test;

/**
 * The reference finder, as registered in the UTL, and the lexicon lookup rules it relies on.
 */
public class ReferenceFinderTest {

	@Test
	public void stepNamingAnActorAndABusinessObjectGetsReferences() throws Exception {
		final NlpTestModel m = new NlpTestModel("nlpRefs");
		IProcessingTool finder = null;
		// Looks the tool up by name in the uniform UTL chain. If the name occurred twice, the last
		// match would be used.
		for (IProcessingTool tool : ProcessingToolsManager.getInstance().getTools(ProcessingToolsManager.UTL,
				Language.UNIFORM_LANGUAGE)) {
			if (tool.getName().equals("Reference Finder")) {
				finder = tool;
			}
		}
		assertNotNull(finder);
		final IProcessingTool tool = finder;
		final IScopeOfChange scope = ScopeOfChangeBuildingManager.getInstance().buildScopeOfChange(m.step1);
		final AnnotatedText text = m.step1.getDescription();
		m.run(() -> {
			try {
				// The tool runs only when it accepts the text. Its checked exception is wrapped
				// because Runnable.run cannot throw it.
				if (tool.isInScope(text)) {
					tool.process(text, scope);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// "The clerk enters the invoice."
		ReferenceTextAnnotation actor = (ReferenceTextAnnotation) text.getTextAnnotations("Actor").getTextAnnotation(0);
		assertEquals(1, text.getTextAnnotations("Actor").size());
		assertSame(m.clerk, actor.getReference());
		// "The " is 4 characters, so "clerk" starts at offset 4 with length 5. It matches even
		// though the actor's name is written "Clerk".
		assertEquals(4, actor.getOffset());
		assertEquals(5, actor.getLength());
		assertEquals("A1", actor.getFeatureAsString("id"));
		assertEquals(InOutEnum.OUT, actor.getIn_outType());
		ReferenceTextAnnotation bo = (ReferenceTextAnnotation) text.getTextAnnotations("BusinessObject").getTextAnnotation(0);
		assertEquals(1, text.getTextAnnotations("BusinessObject").size());
		assertSame(m.invoice, bo.getReference());
		// The "string" feature holds the covered text as written in the step, lower case here.
		assertEquals("invoice", bo.getFeatureAsString("string"));
	}

	@Test
	public void longestEntryWinsAndWholeWordsOnly() {
		AnnotatedText text = TextFactory.eINSTANCE.createAnnotatedText();
		// "A1:Clerk" covers offsets 0-7, "clerks" starts at 18 and "Clerk" at 33. Only the first
		// and the last can match.
		text.setContents("A1:Clerk asks the clerks and the Clerk.");
		LexiconLookup lookup = new LexiconLookup(new String[] { "Clerk", "A1:Clerk" });
		lookup.lookup(text, "Actor");
		// "A1:Clerk" once (not also "Clerk" inside it), "clerks" not (case and whole word), "Clerk"
		assertEquals(2, text.getTextAnnotations("Actor").size());
		// The range 0 to 8 holds the first match. Its length is 8, so the longer entry "A1:Clerk"
		// won over "Clerk" at offset 3.
		assertEquals(8, text.getTextAnnotations("Actor", 0, 8, false).getTextAnnotation(0).getLength());
	}

	@Test
	public void onlyTheGivenPartOfSpeechIsAcceptedWhenAsked() {
		AnnotatedText text = TextFactory.eINSTANCE.createAnnotatedText();
		// "Invoice" covers 0-6, "the" 8-10 and "invoice" 12-18. The addToken calls below give each
		// word a token with the same span.
		text.setContents("Invoice the invoice");
		addToken(text, 0, 7, "VB");
		addToken(text, 8, 3, "DT");
		addToken(text, 12, 7, "NN");
		LexiconLookup lookup = new LexiconLookup(new String[] { "invoice" });
		lookup.setCaseInsensitive(true);
		lookup.setPos(DictionaryWord.POS.NOUN);
		// Case-insensitive lookup matches both "Invoice" and "invoice". Requiring the noun part of
		// speech leaves only the one at 12, whose token is tagged NN.
		lookup.setAcceptOnlyGivenPos(true);
		lookup.lookup(text, "BusinessObject");
		assertEquals(1, text.getTextAnnotations("BusinessObject").size());
		assertEquals(12, text.getTextAnnotations("BusinessObject").getTextAnnotation(0).getOffset());
	}

	/**
	 * Builds a Token annotation whose "category" feature carries the part-of-speech tag that the
	 * lookup checks when asked to.
	 */
	private static void addToken(AnnotatedText text, int offset, int length, String category) {
		TextAnnotation token = TextFactory.eINSTANCE.createTextAnnotation();
		token.setType("Token");
		token.setOffset(offset);
		token.setLength(length);
		token.getFeatures().put("category", category);
		text.addTextAnnotation(token);
	}
}
