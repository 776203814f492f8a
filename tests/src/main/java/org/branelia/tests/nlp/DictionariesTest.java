/*
 * Checks translation through the dictionaries contributed for the nlptest language, the lookup of
 * dictionaries by language and type, and the splitting of bar-separated preference values.
 */
package org.branelia.tests.nlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.branelia.nlp.core.dictionaries.DictionariesManager;
import org.branelia.nlp.core.dictionaries.LemmaDictionary;
import org.branelia.nlp.core.dictionaries.TranslationDictionary;
import org.branelia.nlp.core.dictionaries.TranslationsDictionariesProvider;
import org.branelia.nlp.core.preferences.BaseListEditor;
import org.junit.Test;

/**
 * Dictionaries from the extension point, the translation file format, and the '|' lists of the
 * preferences.
 */
public class DictionariesTest {

	@Test
	public void translatesWithTheContributedDictionaryByPartOfSpeech() {
		TranslationsDictionariesProvider provider = TranslationsDictionariesProvider.getInstance();
		// dict.txt: "book TAB NOUN TAB ksiazka, tom", "book TAB VERB TAB rezerwowac", "Go TAB isc; jechac"
		assertEquals(new LinkedHashSet<String>(Arrays.asList("ksiazka", "tom", "rezerwowac")),
				provider.translate("Book", "nlptest", "nlptarget"));
		assertEquals(new LinkedHashSet<String>(Arrays.asList("rezerwowac")), provider.translate("book", "nlptest", "nlptarget", "VERB"));
		// The "Go" line has no part of speech, so it still answers a NOUN query, and its
		// alternatives are split on ';' just as the book line's are split on ','.
		assertEquals(new LinkedHashSet<String>(Arrays.asList("isc", "jechac")), provider.translate("go", "nlptest", "nlptarget", "NOUN"));
		// The reverse direction finds nothing and gives an empty set, not null.
		assertTrue(provider.translate("book", "nlptarget", "nlptest").isEmpty());
		assertEquals("nlptest.dictionary",
				DictionariesManager.getInstance().getDictionary("nlptest", TranslationDictionary.class).getId());
		// No lemma dictionary is registered for nlptest, so the lookup by type gives null.
		assertNull(DictionariesManager.getInstance().getDictionary("nlptest", LemmaDictionary.class));
	}

	@Test
	public void preferenceListsAreSplitOnBars() {
		// Empty pieces are dropped and spaces inside a piece are kept, so "a||b c|" gives "a" and
		// "b c".
		assertEquals(Arrays.asList("a", "b c"), Arrays.asList(BaseListEditor.parseValueToArray("a||b c|")));
		// An empty value gives an empty array, not an array holding one empty string.
		assertEquals(0, BaseListEditor.parseValueToArray("").length);
	}
}
