/*
 * Holds the localized strings for the login dialog. NLS fills each public static String field from
 * the bundle named by BUNDLE_NAME, matching field names to keys.
 */
package org.branelia.ui.dialogs;

import org.eclipse.osgi.util.NLS;

/**
 * See messages.properties file for translation.
 */
public class Messages extends NLS {

    private static final String BUNDLE_NAME = "org.branelia.ui.dialogs.messages"; //$NON-NLS-1$

    /**
     * Field names act as bundle keys, so renaming a field also means renaming its key in the
     * properties file.
     */
    public static String LoginDialog_password;
    public static String LoginDialog_passwordToolTip;
    public static String LoginDialog_pleaseLogin;
    public static String LoginDialog_rememberPassword;
    public static String LoginDialog_resetAll;
    public static String LoginDialog_storePasswordToolTIp;
    public static String LoginDialog_userName;
    public static String LoginDialog_userNameToolTip;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {}

}
