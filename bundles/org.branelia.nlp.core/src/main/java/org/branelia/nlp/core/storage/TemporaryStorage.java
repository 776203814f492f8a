package org.branelia.nlp.core.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps objects that tools share during one processing run (e.g. a parse tree of a sentence):
 * one store per language, tool key and element. Cleared before every run.
 */
public class TemporaryStorage {

	private static TemporaryStorage instance;

	private final Map<String, Map<Object, Map<String, Object>>> stores = new HashMap<String, Map<Object, Map<String, Object>>>();

	private TemporaryStorage() {
	}

	public static synchronized TemporaryStorage getInstance() {
		if (instance == null) {
			instance = new TemporaryStorage();
		}
		return instance;
	}

	/** The store of an element for a language and a tool key, made empty on first use. */
	public synchronized Map<String, Object> getStore(String languageId, String toolKey, Object element) {
		// Language and tool key form one key: ("en", "pos") gives "en|pos". Elements are matched
		// by equals and hashCode.
		String key = languageId + "|" + toolKey;
		Map<Object, Map<String, Object>> perElement = stores.get(key);
		if (perElement == null) {
			perElement = new HashMap<Object, Map<String, Object>>();
			stores.put(key, perElement);
		}
		Map<String, Object> store = perElement.get(element);
		if (store == null) {
			store = new HashMap<String, Object>();
			perElement.put(element, store);
		}
		// The live map is returned, and it is not synchronized. Every caller with the same key and
		// element shares it.
		return store;
	}

	public synchronized void clear() {
		// Drops every store. Maps handed out before stay with their holders but are no longer
		// returned.
		stores.clear();
	}
}
