// A small working replacement of the WordNet API's FileBackedDictionary, written from its callers:
// reads the WordNet dict files (index.*, data.*, *.exc) of a folder through JWI (edu.mit:jwi).
package edu.renvonia.wordnet;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import edu.mit.jwi.Dictionary;
import edu.mit.jwi.IDictionary;
import edu.mit.jwi.item.IIndexWord;
import edu.mit.jwi.morph.WordnetStemmer;

public class FileBackedDictionary implements DictionaryDatabase {
	final IDictionary dictionary;
	private final WordnetStemmer stemmer;

	/** @param searchDirectory the folder holding the WordNet dict files */
	public FileBackedDictionary(String searchDirectory) {
		dictionary = new Dictionary(new File(searchDirectory));
		try {
			dictionary.open();
		} catch (IOException e) {
			throw new UncheckedIOException("WordNet dict files not readable in " + searchDirectory, e);
		}
		stemmer = new WordnetStemmer(dictionary);
	}

	public IndexWord lookupIndexWord(POS pos, String lemma) {
		if (lemma.trim().isEmpty()) {
			return null;
		}
		IIndexWord word = dictionary.getIndexWord(lemma, pos.jwi);
		return word == null ? null : new IndexWord(this, word);
	}

	public String lookupBaseForm(POS pos, String word) {
		if (word.trim().isEmpty()) {
			return null;
		}
		List<String> stems = stemmer.findStems(word, pos.jwi);
		return stems.isEmpty() ? null : stems.get(0).replace('_', ' ');
	}
}
