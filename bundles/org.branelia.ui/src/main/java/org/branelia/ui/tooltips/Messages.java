package org.branelia.ui.tooltips;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the tool tip windows, read from messages.properties of this package.
 */
public class Messages {
	private static final String BUNDLE_NAME = "org.branelia.ui.tooltips.messages"; //$NON-NLS-1$

	/**
	 * The bundle is loaded once, when the class is initialised.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * A missing key never throws. It comes back between exclamation marks, e.g. "!title!".
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
