package com.adobe.experiencecloud.target.client.impl.helper;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.apache.commons.lang3.StringUtils;
import org.junit.jupiter.api.Test;

class MarketingClientMessagesTest {

    @Test
    void everyMessageLoads() throws IllegalAccessException {
        // Reads every public static String constant. A blank one fails, with the field's name as
        // the message.
        for (Field field : MarketingClientMessages.class.getFields()) {
            assertTrue(StringUtils.isNotBlank((String) field.get(null)), field.getName());
        }
    }
}
