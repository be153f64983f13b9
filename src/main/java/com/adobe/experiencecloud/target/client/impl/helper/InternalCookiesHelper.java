/*
 * Looks up a cookie's value by name in a map of internal cookies, and returns a default when the
 * map is null, the name is missing or the value is blank.
 */
package com.adobe.experiencecloud.target.client.impl.helper;

import com.adobe.experiencecloud.target.client.impl.model.InternalCookie;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class InternalCookiesHelper {

    public static String getValue(Map<String, InternalCookie> internalCookies, String name) {
        return getValue(internalCookies, name, null);
    }

    public static String getValue(Map<String, InternalCookie> internalCookies, String name, String defaultValue) {

        //Check to see if internalCookies is null
        if (internalCookies != null) {
            InternalCookie internalCookie = internalCookies.get(name);
            // Empty or whitespace-only values count as absent, so the default is returned instead.
            if (internalCookie != null && StringUtils.isNotBlank(internalCookie.getValue())) {
                return internalCookie.getValue();
            }
        }

        return defaultValue;
    }
}
