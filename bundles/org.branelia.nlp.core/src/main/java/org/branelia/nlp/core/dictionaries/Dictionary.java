package org.branelia.nlp.core.dictionaries;

/**
 * A dictionary of a language, contributed through the extension point
 * org.branelia.nlp.core.dictionaries and found by the {@link DictionariesManager}.
 */
public interface Dictionary {

	/**
	 * Null until DictionariesManager calls setId right after making the dictionary.
	 */
	String getId();

	/** Set from the attribute id of the dictionary's extension. */
	void setId(String id);

	/** The universal part of speech of a tag of the dictionary's language, null if none. */
	DictionaryWord.POS convertLangagePoSToUniversal(String tag);
}
