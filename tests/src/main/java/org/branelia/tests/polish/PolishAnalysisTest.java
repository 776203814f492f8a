/*
 * Processes a Polish use case built by PolishUseCases, then checks the sentence, token, lemma,
 * category, subject and predicate annotations the Polish tools leave on its steps. It also queries
 * the Polish lemma dictionary and the translations provider directly. covered joins the covered
 * text of a list of annotations with '|', so each expectation is a single string in list order.
 */
package org.branelia.tests.polish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;

import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.dictionaries.DictionariesManager;
import org.branelia.nlp.core.dictionaries.LemmaDictionary;
import org.branelia.nlp.core.dictionaries.TranslationsDictionariesProvider;
import org.junit.Test;

/** The Polish tools and the Polish dictionaries. */
public class PolishAnalysisTest {

	/**
	 * For example, annotations over "Klient" and "System" give "Klient|System", and an empty list
	 * gives an empty string.
	 */
	private static String covered(AnnotatedText text, List<TextAnnotation> annotations) {
		StringBuilder result = new StringBuilder();
		for (TextAnnotation annotation : annotations) {
			result.append(result.length() == 0 ? "" : "|").append(PolishUseCases.covered(text, annotation));
		}
		return result.toString();
	}

	@Test
	public void analysesPolishStep() throws Exception {
		PolishUseCases fixture = new PolishUseCases("PolishAnalysis");
		UseCase uc = fixture.addUseCase("Zamówienie", "Klient wprowadza numer zamówienia. System zapisuje zamówienie.",
				"Rehabilitować pacjenta.");
		fixture.process(uc);
		AnnotatedText text = PolishUseCases.step(uc, 0);

		List<TextAnnotation> sentences = text.getTextAnnotations("Sentence").asList();
		assertEquals("Klient wprowadza numer zamówienia.|System zapisuje zamówienie.", covered(text, sentences));
		// Tokens are taken within the first sentence only and sorted, so index 0 is "Klient" and
		// index 4 is the full stop.
		List<TextAnnotation> tokens = text.getSortedAnnotationsWithinAnnotation("Token", sentences.get(0));
		assertEquals("Klient|wprowadza|numer|zamówienia|.", covered(text, tokens));
		assertEquals("klient", tokens.get(0).getFeatureAsString("lemma"));
		assertEquals("NN", tokens.get(0).getFeatureAsString("category"));
		assertEquals("wprowadzać", tokens.get(1).getFeatureAsString("lemma"));
		assertEquals("VBZ", tokens.get(1).getFeatureAsString("category"));
		// The full stop token has no category feature at all, so getFeature returns null.
		assertEquals(null, tokens.get(4).getFeature("category"));

		assertEquals("Klient|System", covered(text, text.getTextAnnotations("Subject").asList()));
		assertEquals("wprowadza|zapisuje", covered(text, text.getTextAnnotations("Predicate").asList()));

		// a verb whose dictionary tag has three fields only (verb:inf:perf)
		text = PolishUseCases.step(uc, 1);
		// Step 1 is the single infinitive "Rehabilitować". Its three-field tag still yields
		// category VB and a Predicate over the word.
		assertEquals("VB", text.getTextAnnotations("Token").getTextAnnotation(0).getFeatureAsString("category"));
		assertEquals("Rehabilitować", covered(text, text.getTextAnnotations("Predicate").asList()));
	}

	@Test
	public void translatesPolishWord() {
		LemmaDictionary lemmas = (LemmaDictionary) DictionariesManager.getInstance().getDictionary("pl", LemmaDictionary.class);
		// The lookup depends on part of speech: "wprowadza" is a verb form, so asking for NOUN
		// finds no lemma.
		assertEquals("wprowadzać", lemmas.getLemma("wprowadza", "VERB"));
		assertEquals(null, lemmas.getLemma("wprowadza", "NOUN"));

		TranslationsDictionariesProvider provider = TranslationsDictionariesProvider.getInstance();
		// Both the POS name VERB and the token category VBZ reach the verb translations, while
		// NOUN gives an empty set.
		assertTrue(provider.translate("wprowadzać", "pl", "en", "VERB").contains("enter"));
		// the category the Polish lemmatizer writes on a token
		assertTrue(provider.translate("wprowadzać", "pl", "en", "VBZ").contains("enter"));
		assertTrue(provider.translate("wprowadzać", "pl", "en", "NOUN").isEmpty());
		// Without a part of speech, the capitalised "Klient" still yields both client and
		// customer.
		Set<String> client = provider.translate("Klient", "pl", "en");
		assertTrue(client.contains("client") && client.contains("customer"));
	}
}
