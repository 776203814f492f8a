/*
 * Runs when the plugin's preference defaults are initialized and gives the dot tool path a default
 * value in the plugin's preference store.
 */
package org.branelia.transactions.ui.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.branelia.transactions.ui.Activator;

public class PreferencesInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// An unset default becomes Debian's dot (package graphviz); a set one is kept.
		if(store.getDefaultString(PreferenceConstants.P_GRAPHVIZ_PATH).equals("")){
			store.setDefault(PreferenceConstants.P_GRAPHVIZ_PATH, "/usr/bin/dot");
		}
		else{
			store.setDefault(PreferenceConstants.P_GRAPHVIZ_PATH, ""+ store.getDefaultString(PreferenceConstants.P_GRAPHVIZ_PATH));
		}
	}

}
