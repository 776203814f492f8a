package org.branelia.nlp.core.dictionaries;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Translates words with the translation dictionaries contributed for a pair of languages.
 */
public class TranslationsDictionariesProvider {

	private static TranslationsDictionariesProvider instance;

	private TranslationsDictionariesProvider() {
	}

	public static synchronized TranslationsDictionariesProvider getInstance() {
		if (instance == null) {
			instance = new TranslationsDictionariesProvider();
		}
		return instance;
	}

	/** The translations of a word by all dictionaries of the pair; empty if none. */
	public Set<String> translate(String word, String fromLanguageId, String toLanguageId) {
		Set<String> result = new LinkedHashSet<String>();
		// Merges all dictionaries of the pair in contribution order; the set drops duplicates, and
		// with no dictionary the result is empty.
		for (TranslationDictionary dictionary : DictionariesManager.getInstance()
				.getTranslationDictionaries(fromLanguageId, toLanguageId)) {
			result.addAll(dictionary.translate(word));
		}
		return result;
	}

	/** As {@link #translate(String, String, String)}, for a part-of-speech tag. */
	public Set<String> translate(String word, String fromLanguageId, String toLanguageId, String posTag) {
		Set<String> result = new LinkedHashSet<String>();
		for (TranslationDictionary dictionary : DictionariesManager.getInstance()
				.getTranslationDictionaries(fromLanguageId, toLanguageId)) {
			// The same tag goes to every dictionary of the pair, and each converts it with its own
			// convertLangagePoSToUniversal.
			result.addAll(dictionary.translate(word, posTag));
		}
		return result;
	}
}
