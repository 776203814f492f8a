// A small working replacement of the WordNet API's Word, written from its callers
// (getLemma, getSynset, getPOS): one word form of a synset, read through JWI.
package edu.renvonia.wordnet;

import edu.mit.jwi.item.IWord;

public class Word {
	private final Synset synset;
	private final IWord word;

	Word(Synset synset, IWord word) {
		this.synset = synset;
		this.word = word;
	}

	/** The word form; a collocation has its parts separated by spaces ("order of magnitude"). */
	public String getLemma() {
		return word.getLemma().replace('_', ' ');
	}

	public Synset getSynset() {
		return synset;
	}

	public POS getPOS() {
		switch (word.getPOS()) {
			case VERB :
				return POS.VERB;
			case ADJECTIVE :
				return POS.ADJ;
			case ADVERB :
				return POS.ADV;
			default :
				return POS.NOUN;
		}
	}
}
