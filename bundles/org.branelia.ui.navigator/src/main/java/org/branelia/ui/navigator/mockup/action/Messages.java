package org.branelia.ui.navigator.mockup.action;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for internationalization, bound to the messages properties bundle.
 *
 */
public class Messages extends NLS {
	/**
	 * Key names below must match entries in the messages properties bundle with this base name.
	 */
	private static final String BUNDLE_NAME = "org.branelia.ui.navigator.mockup.action.messages"; //$NON-NLS-1$

	public static String MockupGeneratorAction_MockupGenerationCompleted;

	public static String MockupGeneratorAction_MockupGenerationInProgress;

	public static String MockupGeneratorAction_NavigatorRefreshInProgress;
	public static String MockupGeneratorAction_NavigatorRefreshCompleted;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
		// Do not instantiate
	}

}
