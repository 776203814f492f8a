/*
 * Checks the dictionaries registered for English: one WordNet-backed object answers both synset
 * and lemma lookups, and its methods take the part of speech either as the universal enum or as a
 * Penn tag. The second test checks English-to-Polish lookups through the shared translations
 * provider.
 */
package org.branelia.tests.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import edu.renvonia.wordnet.EnglishSynsetDictionary;

import org.branelia.nlp.core.dictionaries.DictionariesManager;
import org.branelia.nlp.core.dictionaries.DictionaryWord;
import org.branelia.nlp.core.dictionaries.LemmaDictionary;
import org.branelia.nlp.core.dictionaries.Synset;
import org.branelia.nlp.core.dictionaries.SynsetDictionary;
import org.branelia.nlp.core.dictionaries.TranslationsDictionariesProvider;
import org.junit.Test;

/** The WordNet synset dictionary and the English-Polish dictionary, as registered for "en". */
public class EnglishDictionariesTest {

	@Test
	public void wordNetGivesSensesHypernymsAndLemmasOfOrder() {
		EnglishSynsetDictionary wordNet = (EnglishSynsetDictionary) DictionariesManager.getInstance().getDictionary("en", SynsetDictionary.class);
		// The same instance is registered under both dictionary kinds.
		assertSame(wordNet, DictionariesManager.getInstance().getDictionary("en", LemmaDictionary.class));
		Synset[] senses = wordNet.getSenses("order", DictionaryWord.POS.NOUN);
		assertTrue(senses.length > 10);
		// The Penn tag NN maps to the same noun senses as the universal NOUN.
		assertEquals(senses.length, wordNet.getSenses("order", "NN").length);
		assertTrue(wordNet.getSenses("order", "VB").length > 5);
		// sense 0 "a command given by a superior": hypernym chain command > speech act > act
		List<String> hypernyms = new ArrayList<String>();
		// Hypernyms of sense 0, nearest first; for each synset the lemma of its first word is
		// kept.
		for (Synset synset : wordNet.getHypernymSenses("order", DictionaryWord.POS.NOUN, 0)) {
			hypernyms.add(synset.getWords()[0].getLemma());
		}
		assertEquals("command", hypernyms.get(0));
		// The list is the failure message, so a miss shows the whole chain.
		assertTrue(hypernyms.toString(), hypernyms.contains("act"));
		assertEquals("order", wordNet.getLemma("orders", "NNS"));
		assertEquals("enter", wordNet.getLemma("entered", DictionaryWord.POS.VERB));
		// unknown to WordNet: the Stanford morphology gives the lemma for a Penn tag
		assertEquals("snarf", wordNet.getLemma("snarfs", "VBZ"));
		assertEquals(DictionaryWord.POS.ADJECTIVE, wordNet.convertLangagePoSToUniversal("JJ"));
	}

	@Test
	public void englishWordsTranslateToPolish() {
		TranslationsDictionariesProvider provider = TranslationsDictionariesProvider.getInstance();
		// translate returns a collection of candidate translations, so the test checks membership
		// only.
		assertTrue(provider.translate("order", "en", "pl").contains("zamówienie"));
		// A capitalized word with a Penn tag is still found.
		assertTrue(provider.translate("Clerk", "en", "pl", "NN").contains("urzędnik"));
		// An unknown word gives an empty collection.
		assertTrue(provider.translate("unknownword", "en", "pl").isEmpty());
	}
}
