// A small working replacement of the WordNet API's DictionaryDatabase, written from its callers
// (lookupIndexWord, lookupBaseForm); FileBackedDictionary answers it from WordNet dict files through JWI.
package edu.renvonia.wordnet;

public interface DictionaryDatabase {
	/** The index entry of lemma for that part of speech, or null when WordNet has none. */
	IndexWord lookupIndexWord(POS pos, String lemma);

	/** A base form of word that WordNet holds for that part of speech, or null when there is none. */
	String lookupBaseForm(POS pos, String word);
}
