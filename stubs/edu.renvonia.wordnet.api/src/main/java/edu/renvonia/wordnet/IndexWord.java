// A small working replacement of the WordNet API's IndexWord, written from its callers (getSenses):
// one lemma of one part of speech in the WordNet index, read through JWI.
package edu.renvonia.wordnet;

import java.util.List;

import edu.mit.jwi.item.IIndexWord;
import edu.mit.jwi.item.IWordID;

public class IndexWord {
	private final FileBackedDictionary dictionary;
	private final IIndexWord word;

	IndexWord(FileBackedDictionary dictionary, IIndexWord word) {
		this.dictionary = dictionary;
		this.word = word;
	}

	/** The senses of the lemma, in WordNet's order (most frequent first). */
	public Synset[] getSenses() {
		List<IWordID> ids = word.getWordIDs();
		Synset[] senses = new Synset[ids.size()];
		for (int i = 0; i < senses.length; i++) {
			senses[i] = new Synset(dictionary, dictionary.dictionary.getWord(ids.get(i)).getSynset());
		}
		return senses;
	}
}
