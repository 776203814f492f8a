package org.branelia.ui.decorators;

import org.eclipse.osgi.util.NLS;

/**
 * See messages.properties file for translation.
 */
public class Messages extends NLS {

    private static final String BUNDLE_NAME = "org.branelia.ui.decorators.messages"; //$NON-NLS-1$

    /**
     * Filled by NLS.initializeMessages from the key with this exact name in messages.properties,
     * so renaming it means renaming the key too.
     */
    public static String ProjectLoginUsersDecorator_notLogged;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {}

}
