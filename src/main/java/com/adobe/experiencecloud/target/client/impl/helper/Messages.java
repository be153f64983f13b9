package com.adobe.experiencecloud.target.client.impl.helper;

import java.util.ResourceBundle;

/**
 * Looks up the client's messages in the messages.properties bundle beside this class.
 */
public class Messages {

    /**
     * Loaded once, at class initialisation; a missing bundle makes that initialisation fail.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(Messages.class.getPackageName() + ".messages");

    /**
     * Throws MissingResourceException when the key is not in the bundle.
     */
    public static String getString(String key) {
        return RESOURCE_BUNDLE.getString(key);
    }
}
