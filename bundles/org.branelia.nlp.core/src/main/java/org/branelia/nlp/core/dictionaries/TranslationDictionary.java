package org.branelia.nlp.core.dictionaries;

import java.util.Set;

/**
 * A dictionary translating words of its language into another language. Its two languages are
 * the attributes language and targetLanguage of its extension.
 */
public interface TranslationDictionary extends Dictionary {

	/** The translations of a word, of any part of speech; empty if none. */
	Set<String> translate(String word);

	/** The translations of a word of the part of speech of a tag of the dictionary's language. */
	Set<String> translate(String word, String posTag);
}
