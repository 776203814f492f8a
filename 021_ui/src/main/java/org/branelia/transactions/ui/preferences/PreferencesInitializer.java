package org.branelia.transactions.ui.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.branelia.transactions.ui.Activator;

public class PreferencesInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// Either branch leaves the default equal to its current value, so an unset default becomes
		// "".
		if(store.getDefaultString(PreferenceConstants.P_GRAPHVIZ_PATH).equals("")){
			store.setDefault(PreferenceConstants.P_GRAPHVIZ_PATH, "");
		}
		else{
			store.setDefault(PreferenceConstants.P_GRAPHVIZ_PATH, ""+ store.getDefaultString(PreferenceConstants.P_GRAPHVIZ_PATH));
		}
	}

}
