/*
 * Holds the localized texts shown by the login, logout and remove actions. When the class loads,
 * NLS fills each public static field from the properties bundle named by BUNDLE_NAME, matching
 * keys to field names.
 */
package org.velneza.ui.actions;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.velneza.ui.actions.messages"; //$NON-NLS-1$

	public static String LoginAction_as;

	public static String LoginAction_exclamation;

	public static String LoginAction_loggedInInfo;

	public static String LoginAction_loginFailed;

	public static String LoginAction_loginFailedRepeatPlease;

	public static String LoginAction_loginSuccessful;

	public static String LogoutActionDelegate_logoutSuccesfulInfo;

	public static String LogoutActionDelegate_logoutSuccessful;

	public static String RemoveRoleActionDelegate_questionRemove;

	public static String RemoveRoleActionDelegate_removeRole;

	public static String RemoveUserActionDelegate_questionRemoveUser;

	public static String RemoveUserActionDelegate_removeUser;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, since only the static fields are used.
	 */
	private Messages() {
	}
}
