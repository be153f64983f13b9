package com.adobe.experiencecloud.target.client.model;

import lombok.Builder;
import lombok.Getter;

/**
 * The product that an mbox request or a notification is about.
 */
@Builder
@Getter
public class Product {
  /**
   * The request side; ProductResponse holds the id as the response returns it.
   */
  private final String id;
}
