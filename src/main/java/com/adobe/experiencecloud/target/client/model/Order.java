package com.adobe.experiencecloud.target.client.model;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

/**
 * The order that an mbox request or a notification reports.
 */
@Builder
@Getter
public class Order {
  private final String id;
  /**
   * This is a primitive, so an order built without a total has 0.0, not null.
   */
  private final double total;
  private final List<String> purchasedProductIds;
}
