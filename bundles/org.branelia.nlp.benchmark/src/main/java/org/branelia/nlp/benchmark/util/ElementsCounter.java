/*
 * Counts occurrences per string key in a map; a key never increased reads as zero, and the total
 * is the sum over all keys.
 */
package org.branelia.nlp.benchmark.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Simple class to store the occurrences per type.
 */
public class ElementsCounter {
    protected Map<String, Long> elements = new HashMap<String, Long>();

    public void increase(String elementName) {
        if (elements.containsKey(elementName)) {
            elements.put(elementName, elements.get(elementName) + 1);
        } else {
            elements.put(elementName, new Long(1));
        }
    }

    public long getCounter(String elementName) {
        if (elements.containsKey(elementName)) {
            return elements.get(elementName);
        } else {
            return 0;
        }
    }

    /**
     * Returns the map's live key view, not a copy.
     */
    public Set<String> getKeys() {
        return elements.keySet();
    }

    /**
     * Example: after increase("a") twice and increase("b") once, this returns 3.
     */
    public long getOverallCounter() {
        long result = 0;

        for (Long i : elements.values()) {
            result += i;
        }
        return result;
    }
}
