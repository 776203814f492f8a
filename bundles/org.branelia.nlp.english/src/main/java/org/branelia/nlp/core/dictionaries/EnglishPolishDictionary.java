/*
 * Supplies an English-to-Polish dictionary to its base class. It resolves one word-list file
 * inside the plugin bundle to a filesystem path and declares UTF-8 as its encoding. It also maps
 * part-of-speech tags onto the DictionaryWord.POS values.
 */
package org.branelia.nlp.core.dictionaries;

import edu.stanford.nlp.util.StringUtils;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.branelia.nlp.english.Activator;

public class EnglishPolishDictionary extends	SimpleFileBaseTranslationDictionary implements TranslationDictionary {
	
	private static final String BRITISH_POLISH_SOURCE_FILE = "/dicts/an-pl.txt";
	private static final String AMERICAN_POLISH_SOURCE_FILE = "/dicts/usa-pl.txt";

	@Override
	protected String[] getDictionaryFilePath() {
		// The array has exactly one slot. If locating or resolving the bundled file throws
		// IOException, the stack trace is printed and that slot is returned as null.
		String[] result = new String[1];
		try {
			URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path(AMERICAN_POLISH_SOURCE_FILE), null);
			// Resolving turns the bundle-relative URL into a platform URL, so the returned value
			// is a path the base class can read instead of a bundle entry name.
			url = FileLocator.resolve(url);
			String path = url.getPath();
			result[0] = path;
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		return result;
	}

	@Override
	public DictionaryWord.POS convertLangagePoSToUniversal(String tag) {
		if (tag != null) {
			// Penn tags are first converted by the Stanford library into WordNet category names. A
			// name outside the four handled here falls through to the final return of null.
			String wordnetTag = StringUtils.pennPOSToWordnetPOS(tag);
			if (wordnetTag != null) {
				if (wordnetTag.equalsIgnoreCase("noun")) {
					return DictionaryWord.POS.NOUN;
				} else if (wordnetTag.equalsIgnoreCase("verb")) {
					return DictionaryWord.POS.VERB;
				} else if (wordnetTag.equalsIgnoreCase("adjective")) {
					return DictionaryWord.POS.ADJECTIVE;
				} else if (wordnetTag.equalsIgnoreCase("adverb")) {
					return DictionaryWord.POS.ADVERB;
				}
			} else {
				// Without a WordNet name, the raw tag is matched by prefix. "adv" is tested before
				// the bare "a", so "adverb" gives ADVERB, while "adj" gives ADJECTIVE. Capitalised
				// names such as "Adverb" or "Adjective" miss every prefix check and reach the
				// case-insensitive comparisons below.
				if (tag.startsWith("N") || tag.startsWith("n")) {
					return DictionaryWord.POS.NOUN;
				} else if ((tag.startsWith("V") || tag.startsWith("v"))) {
					return DictionaryWord.POS.VERB;
				} else if (tag.startsWith("adv")) {
					return DictionaryWord.POS.ADVERB;
				} else if ((tag.startsWith("J") || tag.startsWith("a"))) {
					return DictionaryWord.POS.ADJECTIVE;
				} else if ((tag.startsWith("R") || tag.startsWith("r"))) {
					return DictionaryWord.POS.ADVERB;
				} else if (tag.equalsIgnoreCase("noun")) {
					return DictionaryWord.POS.NOUN;
				} else if (tag.equalsIgnoreCase("verb")) {
					return DictionaryWord.POS.VERB;
				} else if (tag.equalsIgnoreCase("adjective")) {
					return DictionaryWord.POS.ADJECTIVE;
				} else if (tag.equalsIgnoreCase("adverb")) {
					return DictionaryWord.POS.ADVERB;
				}
			}
		}
		// Null tags, and tags that match no rule, yield null.
		return null;
	}

	@Override
	protected String getEncoding() {
		return "UTF-8";
	}

}
