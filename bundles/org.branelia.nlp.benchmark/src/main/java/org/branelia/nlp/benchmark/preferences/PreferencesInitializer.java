/*
 * Sets the default value of the additional-annotations preference in the plug-in's preference
 * store; the Eclipse runtime calls initializeDefaultPreferences to get it.
 */
package org.branelia.nlp.benchmark.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.branelia.nlp.benchmark.Activator;

/**
 * Class used to initialize default preference values.
 */
public class PreferencesInitializer extends AbstractPreferenceInitializer {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		String additionalAnnoations = "Action.isMainActor|Action.actorId|Action.useCaseId";
		
		// This sets only the default, so a value the user has already stored still wins.
		store.setDefault(PreferenceConstants.P_ADDITIONAL_ANNOTATIONS, additionalAnnoations);
	}

}
