package org.branelia.nlp.benchmark.preferences;

/**
 * Constant definitions for plug-in preferences
 */
public class PreferenceConstants {

	/**
	 * Preference key whose value is a list of annotation names separated by pipe characters.
	 */
	public static final String P_ADDITIONAL_ANNOTATIONS = "listAdditionalAnnotations";


}
