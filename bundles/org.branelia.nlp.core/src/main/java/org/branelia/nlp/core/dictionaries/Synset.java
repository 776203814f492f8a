package org.branelia.nlp.core.dictionaries;

/**
 * A set of synonymous words sharing one meaning, described by a gloss.
 */
public class Synset {

	private final DictionaryWord[] words;
	private final String gloss;

	public Synset(DictionaryWord[] words, String gloss) {
		this.words = words;
		this.gloss = gloss;
	}

	/**
	 * Returns the stored array itself, the one passed to the constructor.
	 */
	public DictionaryWord[] getWords() {
		return words;
	}

	public String getGloss() {
		return gloss;
	}
}
