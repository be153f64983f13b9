/*
 * Describes one mbox to request: an index, the mbox name, a parameter map and optional Product and
 * Order objects, assembled through MboxRequestBuilder. build() passes the builder's current values
 * into the package-private constructor without checks. The parameter map is stored and returned by
 * reference, so later edits to it show through getParameters().
 */
package com.adobe.experiencecloud.target.client.model;

import java.util.Map;

public class MboxRequest {
  /**
   * A primitive int, so a builder that never calls indexId() yields 0; nothing here keeps ids
   * distinct across a request's mbox or prefetch lists.
   */
  private final int indexId;
  private final String mbox;
  private final Map<String, String> parameters;
  private final Product product;
  private final Order order;

  MboxRequest(int indexId, String mbox, Map<String, String> parameters, Product product, Order order) {
    this.indexId = indexId;
    this.mbox = mbox;
    this.parameters = parameters;
    this.product = product;
    this.order = order;
  }

  public static MboxRequestBuilder builder() {
    return new MboxRequestBuilder();
  }

  public int getIndexId() {
    return indexId;
  }

  public String getMbox() {
    return mbox;
  }

  public Map<String, String> getParameters() {
    return parameters;
  }

  public Product getProduct() {
    return product;
  }

  public Order getOrder() {
    return order;
  }

  public static class MboxRequestBuilder {
    private int indexId;
    private String mbox;
    private Map<String, String> parameters;
    private Product product;
    private Order order;

    MboxRequestBuilder() {
    }

    public MboxRequestBuilder indexId(int indexId) {
      this.indexId = indexId;
      return this;
    }

    public MboxRequestBuilder mbox(String mbox) {
      this.mbox = mbox;
      return this;
    }

    public MboxRequestBuilder parameters(Map<String, String> parameters) {
      this.parameters = parameters;
      return this;
    }

    public MboxRequestBuilder product(Product product) {
      this.product = product;
      return this;
    }

    public MboxRequestBuilder order(Order order) {
      this.order = order;
      return this;
    }

    /**
     * Several builds from one builder share the same parameters map, Product and Order objects.
     */
    public MboxRequest build() {
      return new MboxRequest(indexId, mbox, parameters, product, order);
    }

    public String toString() {
      return "MboxRequest.MboxRequestBuilder(indexId=" + this.indexId + ", mbox=" + this.mbox + ", parameters=" + this.parameters + ", product=" + this.product + ", order="
          + this.order + ")";
    }
  }
}
