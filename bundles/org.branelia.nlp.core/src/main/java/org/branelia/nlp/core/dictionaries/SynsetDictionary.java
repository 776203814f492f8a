/*
 * Declares sense lookups over part-whole relations between synsets. Each query takes a lemma, its
 * part of speech as either a language tag or a universal POS, and a sense number, and returns
 * synsets.
 */
package org.branelia.nlp.core.dictionaries;

/**
 * A dictionary of senses (synsets) and the part-whole relations between them.
 */
public interface SynsetDictionary extends LemmaDictionary {

	/**
	 * Each relation has a tag overload and a universal-POS overload, and the meaning of the tag
	 * depends on the dictionary's language.
	 */
	Synset[] getAllMeronymSenses(String lemma, String posTag, int senseNumber);

	Synset[] getAllMeronymSenses(String lemma, DictionaryWord.POS pos, int senseNumber);

	Synset[] getPartMeronymSenses(String lemma, String posTag, int senseNumber);

	Synset[] getPartMeronymSenses(String lemma, DictionaryWord.POS pos, int senseNumber);

	Synset[] getSubstanceMeronymSenses(String lemma, String posTag, int senseNumber);

	Synset[] getSubstanceMeronymSenses(String lemma, DictionaryWord.POS pos, int senseNumber);

	/**
	 * Holonym queries go the opposite way to the meronym ones and return the wholes of a sense
	 * rather than its parts.
	 */
	Synset[] getAllHolonymSenses(String lemma, String posTag, int senseNumber);

	Synset[] getAllHolonymSenses(String lemma, DictionaryWord.POS pos, int senseNumber);

	Synset[] getPartHolonymSenses(String lemma, String posTag, int senseNumber);

	Synset[] getPartHolonymSenses(String lemma, DictionaryWord.POS pos, int senseNumber);

	Synset[] getSubstanceHolonymSenses(String lemma, String posTag, int senseNumber);

	Synset[] getSubstanceHolonymSenses(String lemma, DictionaryWord.POS pos, int senseNumber);
}
