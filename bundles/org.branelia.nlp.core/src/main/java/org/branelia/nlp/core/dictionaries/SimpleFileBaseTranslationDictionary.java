package org.branelia.nlp.core.dictionaries;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A translation dictionary read from the text files its subclass names, in its encoding, at the
 * first translation. One entry a line: "word TAB translations" or "word TAB tag TAB
 * translations", the translations separated by ',' or ';', the tag a part-of-speech tag of the
 * dictionary's language (e.g. NOUN); empty lines and lines starting with '#' are skipped. Words
 * are matched ignoring case.
 */
public abstract class SimpleFileBaseTranslationDictionary implements TranslationDictionary {

	private String id;

	/** Lower-case word to its translations by part of speech; the null key for untagged entries. */
	private Map<String, Map<DictionaryWord.POS, Set<String>>> entries;

	protected abstract String[] getDictionaryFilePath();

	protected abstract String getEncoding();

	public abstract DictionaryWord.POS convertLangagePoSToUniversal(String tag);

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Set<String> translate(String word) {
		Set<String> result = new LinkedHashSet<String>();
		// Lower-cased like the stored keys, so the lookup ignores case.
		Map<DictionaryWord.POS, Set<String>> byPos = getEntries().get(word.toLowerCase());
		if (byPos != null) {
			for (Set<String> translations : byPos.values()) {
				result.addAll(translations);
			}
		}
		return result;
	}

	/** The translations of that part of speech and the untagged ones. */
	public Set<String> translate(String word, String posTag) {
		DictionaryWord.POS pos = convertLangagePoSToUniversal(posTag);
		Set<String> result = new LinkedHashSet<String>();
		Map<DictionaryWord.POS, Set<String>> byPos = getEntries().get(word.toLowerCase());
		if (byPos != null) {
			// Untagged translations are always included, then those of the tag's part of speech; a
			// tag that does not convert gives only the untagged ones.
			if (byPos.containsKey(null)) {
				result.addAll(byPos.get(null));
			}
			if (pos != null && byPos.containsKey(pos)) {
				result.addAll(byPos.get(pos));
			}
		}
		return result;
	}

	/**
	 * Synchronized so the files are read once even when first translations run at the same time. A
	 * file that fails to read is skipped and never read again.
	 */
	private synchronized Map<String, Map<DictionaryWord.POS, Set<String>>> getEntries() {
		if (entries == null) {
			entries = new HashMap<String, Map<DictionaryWord.POS, Set<String>>>();
			for (String path : getDictionaryFilePath()) {
				if (path != null) {
					try {
						read(path);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return entries;
	}

	private void read(String path) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), getEncoding()));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				// Only a '#' in the first column marks a comment line.
				if (line.trim().length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] fields = line.split("\t");
				if (fields.length < 2) {
					continue;
				}
				// With three or more fields the second is the tag. A tag the subclass cannot
				// convert puts the line under the null key, with the untagged entries.
				DictionaryWord.POS pos = fields.length > 2 ? convertLangagePoSToUniversal(fields[1].trim()) : null;
				String word = fields[0].trim().toLowerCase();
				Map<DictionaryWord.POS, Set<String>> byPos = entries.get(word);
				if (byPos == null) {
					byPos = new HashMap<DictionaryWord.POS, Set<String>>();
					entries.put(word, byPos);
				}
				Set<String> translations = byPos.get(pos);
				if (translations == null) {
					translations = new LinkedHashSet<String>();
					byPos.put(pos, translations);
				}
				// The last field holds the translations, so any middle fields past the tag are
				// ignored. For example, "house\tNOUN\tmaison; logis" adds maison and logis under
				// NOUN.
				for (String translation : fields[fields.length - 1].split("[,;]")) {
					if (translation.trim().length() > 0) {
						translations.add(translation.trim());
					}
				}
			}
		} finally {
			reader.close();
		}
	}
}
