package org.branelia.nlp.core.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.branelia.nlp.core.Activator;

public class AlternativeToolsPreferencesInitializer extends AbstractPreferenceInitializer {

    /**
     * Runs again if the store's defaults are initialized more than once.
     */
    public void initializeDefaultPreferences() {

        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        // Both branches leave the default unchanged: an empty default stays empty and a non-empty
        // one is set to itself.
        if (store.getDefaultString("listTemporaryAnnotations").equals("")) {
            store.setDefault("listTemporaryAnnotations", "");
        } else {
            store.setDefault("listTemporaryAnnotations", store.getDefaultString("listTemporaryAnnotations"));
        }

        // The OpenNLP tokenizer (an alternative tokenizer) is disabled by default: an empty default
        // becomes its id, a non-empty one gets it appended after the '|' separator.
        if (store.getDefaultString("listToolsDisabled").equals("")) {
            store.setDefault("listToolsDisabled", "org.branelia.nlp.english.tokenizerOpenNLP");
        } else {
            // Append the OpenNLP tokenizer to the existing list of disabled tools
            store.setDefault("listToolsDisabled", store.getDefaultString("listToolsDisabled") + "|" + "org.branelia.nlp.english.tokenizerOpenNLP");
        }
    }
}
