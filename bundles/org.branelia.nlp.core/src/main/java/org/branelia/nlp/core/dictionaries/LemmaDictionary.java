package org.branelia.nlp.core.dictionaries;

/**
 * A dictionary giving the lemmas (base forms) of words.
 */
public interface LemmaDictionary extends Dictionary {

	String getLemma(String word, String posTag);

	/**
	 * LexiconLookup calls this with its own pos, which may be null.
	 */
	String getLemma(String word, DictionaryWord.POS pos);

	String[] getLemmas(String word, String posTag);

	String[] getLemmas(String word, DictionaryWord.POS pos);
}
