/*
 * Records one notification: a timestamp, mbox name, parameter map, event-token list, Order and
 * Product, assembled through NotificationBuilder and read back through getters. build() hands the
 * builder's current values to the package-private constructor without checks. The map and token
 * list are therefore shared with the caller and with any other Notification built from the same
 * builder. MarketingCloudClientRequest carries these in its notifications list.
 */
package com.adobe.experiencecloud.target.client.model;

import java.util.List;
import java.util.Map;

public class Notification {

  /**
   * A primitive long, so a builder that never calls timestamp() produces 0; no unit or range is
   * enforced.
   */
  private final long timestamp;
  private final String mbox;
  private final Map<String, String> parameters;
  /**
   * Returned by reference from getEventTokens(), so a caller can alter the list stored here.
   */
  private final List<String> eventTokens;
  private final Order order;
  private final Product product;

  Notification(long timestamp, String mbox, Map<String, String> parameters, List<String> eventTokens, Order order, Product product) {
    this.timestamp = timestamp;
    this.mbox = mbox;
    this.parameters = parameters;
    this.eventTokens = eventTokens;
    this.order = order;
    this.product = product;
  }

  public static NotificationBuilder builder() {
    return new NotificationBuilder();
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getMbox() {
    return mbox;
  }

  public Map<String, String> getParameters() {
    return parameters;
  }

  public List<String> getEventTokens() {
    return eventTokens;
  }

  public Order getOrder() {
    return order;
  }

  public Product getProduct() {
    return product;
  }


  public static class NotificationBuilder {
    private long timestamp;
    private String mbox;
    private Map<String, String> parameters;
    private List<String> eventTokens;
    private Order order;
    private Product product;

    NotificationBuilder() {
    }

    public NotificationBuilder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public NotificationBuilder mbox(String mbox) {
      this.mbox = mbox;
      return this;
    }

    public NotificationBuilder parameters(Map<String, String> parameters) {
      this.parameters = parameters;
      return this;
    }

    public NotificationBuilder eventTokens(List<String> eventTokens) {
      this.eventTokens = eventTokens;
      return this;
    }

    public NotificationBuilder order(Order order) {
      this.order = order;
      return this;
    }

    public NotificationBuilder product(Product product) {
      this.product = product;
      return this;
    }

    /**
     * The builder keeps its values after build(), so the next Notification differs only in the
     * fields set again in between.
     */
    public Notification build() {
      return new Notification(timestamp, mbox, parameters, eventTokens, order, product);
    }

    public String toString() {
      return "Notification.NotificationBuilder(timestamp=" + this.timestamp + ", mbox=" + this.mbox + ", parameters=" + this.parameters + ", eventTokens=" + this.eventTokens
          + ", order=" + this.order + ", product=" + this.product + ")";
    }
  }

}
