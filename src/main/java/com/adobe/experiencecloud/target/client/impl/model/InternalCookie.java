package com.adobe.experiencecloud.target.client.impl.model;

import lombok.Builder;
import lombok.Getter;

/**
 * A cookie that the caller read from the web request, by name.
 */
@Builder
@Getter
public class InternalCookie {
	/**
	 * The value may be blank; InternalCookiesHelper.getValue treats that as unset.
	 */
	private final String name;
	private final String value;
}
