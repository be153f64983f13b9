/*
 * Gathers the client's error message texts as static string constants, each fetched once through
 * Messages.getString when the class is first initialized. Every key is the constant's own name
 * behind the "MarketingCloudMessages." prefix, so adding a message means adding both a constant
 * here and a matching entry for that key.
 */
package com.adobe.experiencecloud.target.client.impl.helper;

/**
 * Static class with public messages related to exceptions thrown by the client.
 */
public class MarketingClientMessages {

    /**
     * If the lookup throws, the error surfaces as a class initialization failure the first time
     * any constant here is read, not where the message is used.
     */
    public static final String INVALID_REQUEST = Messages.getString("MarketingCloudMessages.INVALID_REQUEST");
    public static final String INVALID_MBOXES = Messages.getString("MarketingCloudMessages.INVALID_MBOXES");
    public static final String INVALID_CLIENT_ID = Messages.getString("MarketingCloudMessages.INVALID_CLIENT_ID");
    public static final String INVALID_MBOX_OVERRIDE_IP_ADDRESS = Messages.getString("MarketingCloudMessages.INVALID_MBOX_OVERRIDE_IP_ADDRESS");
    public static final String INVALID_ORDER_TOTAL = Messages.getString("MarketingCloudMessages.INVALID_ORDER_TOTAL");
    public static final String INVALID_MBOX_PARAMETER_VALUE = Messages.getString("MarketingCloudMessages.INVALID_MBOX_PARAMETER_VALUE");
    public static final String INVALID_ID = Messages.getString("MarketingCloudMessages.INVALID_ID");
    public static final String INVALID_CUSTOMER_ID = Messages.getString("MarketingCloudMessages.INVALID_CUSTOMER_ID");
    public static final String INVALID_AAM_PARAMETERS = Messages.getString("MarketingCloudMessages.INVALID_AAM_PARAMETERS");
    /**
     * Keys are plain strings, so a misspelled key is not caught at compile time; it only shows up
     * in what the lookup returns.
     */
    public static final String INVALID_MBOX_OVERRIDE_AAM = Messages.getString("MarketingCloudMessages.INVALID_MBOX_OVERRIDE_AAM");
    public static final String INVALID_NOTIFICATION_MBOX = Messages.getString("MarketingCloudMessages.INVALID_NOTIFICATION_MBOX");
    public static final String INVALID_NOTIFICATION_TIME = Messages.getString("MarketingCloudMessages.INVALID_NOTIFICATION_TIME");
    public static final String INVALID_PRODUCT_ID = Messages.getString("MarketingCloudMessages.INVALID_PRODUCT_ID");
    public static final String INVALID_ORDER_ID = Messages.getString("MarketingCloudMessages.INVALID_ORDER_ID");
    public static final String INVALID_ORDER_PURCHASED_PRODUCT_ID = Messages.getString("MarketingCloudMessages.INVALID_ORDER_PURCHASED_PRODUCT_ID");
    /**
     * Each value is static final and fixed once loaded, so it cannot be reassigned or reloaded at
     * run time.
     */
    public static final String INVALID_ORDER_PURCHASED_PRODUCT_IDS_SIZE = Messages.getString("MarketingCloudMessages.INVALID_ORDER_PURCHASED_PRODUCT_IDS_SIZE");
    public static final String INVALID_PROFILE_PARAMETER_KEY = Messages.getString("MarketingCloudMessages.INVALID_PROFILE_PARAMETER_KEY");
    public static final String INVALID_PROFILE_PARAMETER_VALUE = Messages.getString("MarketingCloudMessages.INVALID_PROFILE_PARAMETER_VALUE");
    public static final String INVALID_MBOX_PARAMETER_KEY = Messages.getString("MarketingCloudMessages.INVALID_MBOX_PARAMETER_KEY");
    public static final String INVALID_MBOX_PARAMETERS_SIZE = Messages.getString("MarketingCloudMessages.INVALID_MBOX_PARAMETERS_SIZE");
    public static final String INVALID_PROFILE_PARAMETERS_SIZE = Messages.getString("MarketingCloudMessages.INVALID_PROFILE_PARAMETERS_SIZE");
    public static final String INVALID_NOTIFICATION = Messages.getString("MarketingCloudMessages.INVALID_NOTIFICATION");
    /**
     * Order among these constants matters only for the order of lookups during initialization, so
     * new ones can go anywhere.
     */
    public static final String INVALID_AUTHENTICATION_STATE = Messages.getString("MarketingCloudMessages.INVALID_AUTHENTICATION_STATE");
}
