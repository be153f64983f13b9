/*
 * Mutable holder for one mbox's returned content, parameters, product, order and tokens; Lombok
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.adobe.experiencecloud.target.client.model;

import java.util.Map;

import lombok.Data;

@Data
public class MboxResponse {
  private String mbox;
  private String content;
  private Map<String, String> parameters;
  private ProductResponse product;
  private OrderResponse order;
  private ResponseTokens responseTokens;
}
