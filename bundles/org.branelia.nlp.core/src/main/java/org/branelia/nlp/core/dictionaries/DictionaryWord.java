package org.branelia.nlp.core.dictionaries;

/**
 * A word of a dictionary: its lemma, gloss and part of speech.
 */
public class DictionaryWord {

	/** The universal parts of speech; their names are also used as tags. */
	public enum POS {
		/**
		 * LexiconLookup matches category tags against these names ignoring case, so renaming a
		 * constant changes which tags it recognises.
		 */
		NOUN, VERB, ADJECTIVE, ADVERB
	}

	private final String lemma;
	private final String gloss;
	private final POS pos;

	public DictionaryWord(String lemma, String gloss, POS pos) {
		this.lemma = lemma;
		this.gloss = gloss;
		this.pos = pos;
	}

	public String getLemma() {
		return lemma;
	}

	public String getGloss() {
		return gloss;
	}

	public POS getPos() {
		return pos;
	}

	@Override
	public String toString() {
		return lemma;
	}
}
