/*
 * Holds the localized strings for the users-management tree and its virtual nodes. The static
 * block has NLS fill each public static field from the named properties bundle when the class
 * loads.
 */
package org.branelia.ui.views.providers;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.branelia.ui.views.providers.messages"; //$NON-NLS-1$
	public static String UsersManagementLabelProvider_insufficientPrivileges;
	public static String UsersManagementLabelProvider_permission;
	public static String UsersManagementLabelProvider_role;
	public static String VirtualSecurityWrapper_roles;
	public static String VirtualSecurityWrapper_users;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
