/*
 * Holds what one mbox returned: its name, content of any JSON shape, string parameters, product,
 * order and response tokens, with accessors, equals and toString generated by Lombok @Data.
 */
package com.adobe.experiencecloud.target.client.impl.model;

import com.adobe.experiencecloud.target.client.model.OrderResponse;
import com.adobe.experiencecloud.target.client.model.ProductResponse;
import com.adobe.experiencecloud.target.client.model.ResponseTokens;

import java.util.Map;

import lombok.Data;

@Data
public class TargetMboxResponse {

	private String mbox;
	
	private Object content;

	private Map<String, String> parameters;

	private ProductResponse product;

	private OrderResponse order;
	
	private ResponseTokens responseTokens;
}
