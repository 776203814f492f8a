/*
 * Looks up Polish lemmas through the shared Lametyzator. From each lookup result it takes the
 * second-to-last entry as the lemma and the last entry as that form's tag. The lemma is returned
 * only when the tag's universal part of speech matches the requested one, or when none was
 * requested. The string overloads convert the caller's tag first, and the array overloads wrap the
 * single lemma in a one-element array. The id is set from outside and returned by getId.
 */
package org.branelia.nlp.polish.dictionaries;

import org.branelia.nlp.core.dictionaries.DictionaryWord;
import org.branelia.nlp.core.dictionaries.LemmaDictionary;
import org.branelia.nlp.polish.nativetools.LametyzatorHandler;

/**
 * Polish parser converting words into their lemmas
 * This implementation makes use of an external library: Lametyzator
 */
public class PolishLemmaDictionary implements LemmaDictionary {
	protected String id;

	@Override
	public String getLemma(String word, String POSAsString) {
		DictionaryWord.POS newPos=convertLangagePoSToUniversal(POSAsString);
		return getLemma(word, newPos);
	}

	@Override
	public String getLemma(String word, DictionaryWord.POS pos) {
		String[] lemmas=LametyzatorHandler.getLametyzator().stemAndForm(word);
		if (lemmas!=null && lemmas.length>0){
			// For a result array of length n, index n-2 holds the lemma and index n-1 holds its
			// tag.
			String lemma = lemmas[lemmas.length-2];
			DictionaryWord.POS receivedPOS=convertLangagePoSToUniversal(lemmas[lemmas.length-1]);
			// A null pos accepts any tag. If the pos differs from the tag's universal category,
			// the method returns null even though a lemma was found.
			if (pos==null || pos==receivedPOS)
				return lemma;
		}
		return null;
	}

	@Override
	public String[] getLemmas(String word, String POSAsString) {
		String lemma=getLemma(word, POSAsString);
		if (lemma!=null)
			return new String[]{lemma};
		return null;
	}

	@Override
	public String[] getLemmas(String word, DictionaryWord.POS pos) {
		String lemma=getLemma(word, pos);
		if (lemma!=null)
			return new String[]{lemma};
		return null;
	}
	
	@Override
	public DictionaryWord.POS convertLangagePoSToUniversal(String tag) {
		// The enum names are checked first, so callers may pass a universal name such as the
		// string of NOUN directly.
		if (DictionaryWord.POS.NOUN.toString().equals(tag))
			return DictionaryWord.POS.NOUN;
		if (DictionaryWord.POS.VERB.toString().equals(tag))
			return DictionaryWord.POS.VERB;
		if (DictionaryWord.POS.ADJECTIVE.toString().equals(tag))
			return DictionaryWord.POS.ADJECTIVE;
		if (DictionaryWord.POS.ADVERB.toString().equals(tag))
			return DictionaryWord.POS.ADVERB;
		
		if (tag==null)
			return null;
		// Only the part before the first colon decides the result. For example, "subst:pl" gives
		// NOUN, and "ppas:..." or "pact:..." give VERB. Any other leading part, such as "adv",
		// gives null.
		String[] data=tag.split(":");
		if (data[0]!=null && data[0].equals("subst"))
			return DictionaryWord.POS.NOUN;
		if (data[0]!=null && data[0].equals("verb"))
			return DictionaryWord.POS.VERB;
		if (data[0].equals("ppas"))
			return DictionaryWord.POS.VERB;
		if (data[0]!=null && data[0].equals("pact"))
			return DictionaryWord.POS.VERB;
		if (data[0]!=null && data[0].equals("adj"))
			return DictionaryWord.POS.ADJECTIVE;
		
		return null;
	}


	@Override
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}

}
