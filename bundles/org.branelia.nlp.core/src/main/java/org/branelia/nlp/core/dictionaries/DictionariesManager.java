package org.branelia.nlp.core.dictionaries;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.branelia.nlp.core.Activator;

/**
 * Knows the dictionaries contributed through the extension point
 * org.branelia.nlp.core.dictionaries (element "dictionary": id, class, language, and for
 * translation dictionaries targetLanguage). A dictionary is made at its first use.
 */
public class DictionariesManager {

	public static final String DICTIONARIES_EXTENSION_POINT = "org.branelia.nlp.core.dictionaries";

	private static DictionariesManager instance;

	/** A contribution and its dictionary once made. */
	static class Entry {
		final IConfigurationElement element;
		Dictionary dictionary;
		/**
		 * Set once creation fails, so a broken contribution is logged once and never retried; get
		 * then keeps returning null.
		 */
		boolean failed;

		Entry(IConfigurationElement element) {
			this.element = element;
		}

		/**
		 * Synchronized so that two callers never both create the dictionary of one entry.
		 */
		synchronized Dictionary get() {
			if (dictionary == null && !failed) {
				try {
					dictionary = (Dictionary) element.createExecutableExtension("class");
					// The id is set before the dictionary is returned to any caller.
					dictionary.setId(element.getAttribute("id"));
				} catch (CoreException e) {
					failed = true;
					Activator.log(e.getStatus());
				}
			}
			return dictionary;
		}
	}

	private final List<Entry> entries = new ArrayList<Entry>();

	private DictionariesManager() {
		// Contributions are read once, when the singleton is made; the entry list never changes
		// after that.
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(DICTIONARIES_EXTENSION_POINT)) {
			entries.add(new Entry(element));
		}
	}

	public static synchronized DictionariesManager getInstance() {
		if (instance == null) {
			instance = new DictionariesManager();
		}
		return instance;
	}

	/** The first dictionary of the language that is of that kind, null if none. */
	public Dictionary getDictionary(String languageId, Class<? extends Dictionary> kind) {
		for (Entry entry : entries) {
			// Only entries of the language are created. A failed entry or one of another kind is
			// passed over, and the search goes on in contribution order.
			if (languageId.equals(entry.element.getAttribute("language"))) {
				Dictionary dictionary = entry.get();
				if (kind.isInstance(dictionary)) {
					return dictionary;
				}
			}
		}
		return null;
	}

	/** The translation dictionaries from one language into another. */
	List<TranslationDictionary> getTranslationDictionaries(String fromLanguageId, String toLanguageId) {
		List<TranslationDictionary> result = new ArrayList<TranslationDictionary>();
		for (Entry entry : entries) {
			// An entry without targetLanguage never matches, since equals(null) is false.
			if (fromLanguageId.equals(entry.element.getAttribute("language"))
					&& toLanguageId.equals(entry.element.getAttribute("targetLanguage"))) {
				Dictionary dictionary = entry.get();
				if (dictionary instanceof TranslationDictionary) {
					result.add((TranslationDictionary) dictionary);
				}
			}
		}
		return result;
	}
}
