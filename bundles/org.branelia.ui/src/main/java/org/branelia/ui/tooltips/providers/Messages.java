/*
 * Holds the translated strings that the tooltip providers of this package show, as public static
 * fields. The static initializer hands the class to NLS.initializeMessages, which reads the
 * properties bundle named by BUNDLE_NAME and sets each field from the key with the same name, so
 * every field is filled before any provider reads it.
 */
package org.branelia.ui.tooltips.providers;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the properties bundle; each field below needs a key of exactly its name in that
	 * bundle to receive its text.
	 */
	private static final String BUNDLE_NAME = "org.branelia.ui.tooltips.providers.messages"; //$NON-NLS-1$

	public static String RequirementsToolTipProvider_actorText;

	public static String RequirementsToolTipProvider_moduleText;

	public static String RequirementsToolTipProvider_reqSpecText;

	public static String RequirementsToolTipProvider_useCaseText;

	public static String ResourcesToolTipProvider_dateFormat;

	public static String ResourcesToolTipProvider_encoding;

	public static String ResourcesToolTipProvider_fileText;

	public static String ResourcesToolTipProvider_folderText;

	public static String ResourcesToolTipProvider_imageText;

	public static String ResourcesToolTipProvider_modified;

	public static String ResourcesToolTipProvider_name;

	public static String ResourcesToolTipProvider_path;

	public static String ResourcesToolTipProvider_projectFolderText;
	
	/**
	 * Appended after every word when SecurityToolTipProvider wraps a long user description into
	 * lines.
	 */
	public static String SecurityToolTipProvider_11;

	public static String SecurityToolTipProvider_description;

	public static String SecurityToolTipProvider_email;

	public static String SecurityToolTipProvider_fullname;

	public static String SecurityToolTipProvider_initials;

	public static String SecurityToolTipProvider_permissionText;

	public static String SecurityToolTipProvider_phone;

	public static String SecurityToolTipProvider_roles;

	public static String SecurityToolTipProvider_rolesText;

	public static String SecurityToolTipProvider_securittyTextLogged;

	public static String SecurityToolTipProvider_securityTextNotLogged;

	public static String SecurityToolTipProvider_userId;

	public static String SecurityToolTipProvider_usersText;

	public static String SecurityToolTipProvider_userText;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
