package com.adobe.experiencecloud.target.client.impl.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.adobe.experiencecloud.target.client.impl.model.InternalCookie;

import java.util.Map;

import org.junit.jupiter.api.Test;

class InternalCookiesHelperTest {

    @Test
    void setCookieGivesItsValueElseTheDefault() {
        // Map.of rejects null values, so only a blank value can stand for an empty cookie here.
        Map<String, InternalCookie> cookies = Map.of(
                "session", InternalCookie.builder().name("session").value("s1").build(),
                "blank", InternalCookie.builder().name("blank").value(" ").build());
        assertEquals("s1", InternalCookiesHelper.getValue(cookies, "session", "none"));
        // A blank value counts as absent, as a null map does.
        assertEquals("none", InternalCookiesHelper.getValue(cookies, "blank", "none"));
        assertEquals("none", InternalCookiesHelper.getValue(null, "session", "none"));
    }
}
