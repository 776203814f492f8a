/*
 * A small working replacement of the Lametyzator stemmer (com.dawidweiss.stemmers), written from
 * its callers: the constructor on a dictionary stream and stemAndForm(word). It hands the work on
 * to the served morfologik stemming library. The stream is the served morfologik Polish
 * dictionary (an FSA); its format (encoding, separator, prefix coding) is read from that
 * dictionary's own .info file, which the build copies into this bundle, so the encoding,
 * separator and coding flags that described the old Lametyzator file are not used.
 */
package com.dawidweiss.stemmers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import morfologik.stemming.Dictionary;
import morfologik.stemming.DictionaryLookup;
import morfologik.stemming.WordData;

public class Lametyzator {

	private final DictionaryLookup lookup;

	public Lametyzator(InputStream dictionary, String encoding, char separator, boolean usePrefixes,
			boolean useInfixes) throws IOException {
		InputStream info = Lametyzator.class.getResourceAsStream("/morfologik/stemming/polish/polish.info");
		try {
			lookup = new DictionaryLookup(Dictionary.read(dictionary, info));
		} finally {
			info.close();
		}
	}

	/**
	 * Returns the readings of a word as pairs: lemma, tag, lemma, tag... (alternative tags of one
	 * lemma joined with '+'), or null when the dictionary does not know the word.
	 */
	public String[] stemAndForm(String word) {
		List<String> result = new ArrayList<String>();
		for (WordData data : lookup.lookup(word)) {
			result.add(data.getStem().toString());
			result.add(data.getTag() == null ? "" : data.getTag().toString());
		}
		return result.isEmpty() ? null : result.toArray(new String[result.size()]);
	}
}
