// A small working replacement of the WordNet API's POS, written from its callers
// (NOUN, VERB, ADJ, ADV, CATS, getLabel); each maps to JWI's part of speech.
package edu.renvonia.wordnet;

public enum POS {
	NOUN("noun", edu.mit.jwi.item.POS.NOUN),
	VERB("verb", edu.mit.jwi.item.POS.VERB),
	ADJ("adjective", edu.mit.jwi.item.POS.ADJECTIVE),
	ADV("adverb", edu.mit.jwi.item.POS.ADVERB);

	/** All parts of speech, in WordNet's order. */
	public static final POS[] CATS = values();

	private final String label;
	final edu.mit.jwi.item.POS jwi;

	POS(String label, edu.mit.jwi.item.POS jwi) {
		this.label = label;
		this.jwi = jwi;
	}

	/** "noun", "verb", "adjective" or "adverb". */
	public String getLabel() {
		return label;
	}
}
