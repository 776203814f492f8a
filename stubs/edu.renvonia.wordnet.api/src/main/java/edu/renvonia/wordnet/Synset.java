// A small working replacement of the WordNet API's Synset, written from its callers
// (getGloss, getWords, getPointers): one WordNet synset, read through JWI.
package edu.renvonia.wordnet;

import java.util.List;

import edu.mit.jwi.item.ISynset;
import edu.mit.jwi.item.ISynsetID;
import edu.mit.jwi.item.IWord;

public class Synset implements PointerTarget {
	private final FileBackedDictionary dictionary;
	private final ISynset synset;

	Synset(FileBackedDictionary dictionary, ISynset synset) {
		this.dictionary = dictionary;
		this.synset = synset;
	}

	/** The definition followed by the examples, separated by "; ", as in the WordNet data files. */
	public String getGloss() {
		return synset.getGloss();
	}

	public Word[] getWords() {
		List<IWord> words = synset.getWords();
		Word[] result = new Word[words.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new Word(this, words.get(i));
		}
		return result;
	}

	/** The relations of this synset of the given type; an empty array when it has none. */
	public Pointer[] getPointers(PointerType type) {
		List<ISynsetID> ids = synset.getRelatedSynsets(type.jwi);
		Pointer[] result = new Pointer[ids.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new Pointer(new Synset(dictionary, dictionary.dictionary.getSynset(ids.get(i))));
		}
		return result;
	}

	@Override
	public String toString() {
		return synset.toString();
	}
}
