/*
 * Carries override values, namely an ip string, a long time, a float visitor percentage and two
 * AAM strings, built once through MboxOverrideBuilder and read back by getters. build() copies the
 * builder's current primitives and string references into a new instance, so the builder can be
 * reused for further overrides. Unset strings stay null, while time and visitorPercentage default
 * to 0, which cannot be told apart from values explicitly set to zero.
 */
package com.adobe.experiencecloud.target.client.model;

public class MboxOverride {

  private final String ip;
  private final long time;
  private final float visitorPercentage;
  private final String aamResponse;
  private final String aamSegments;

  /**
   * Package-private, so instances come only from the builder; no range check is made, so
   * visitorPercentage may be any float, including negative values or NaN.
   */
  MboxOverride(String ip, long time, float visitorPercentage, String aamResponse, String aamSegments) {
    this.ip = ip;
    this.time = time;
    this.visitorPercentage = visitorPercentage;
    this.aamResponse = aamResponse;
    this.aamSegments = aamSegments;
  }

  public static MboxOverrideBuilder builder() {
    return new MboxOverrideBuilder();
  }

  public String getIp() {
    return ip;
  }

  public long getTime() {
    return time;
  }

  public float getVisitorPercentage() {
    return visitorPercentage;
  }

  public String getAamResponse() {
    return aamResponse;
  }

  public String getAamSegments() {
    return aamSegments;
  }

  public static class MboxOverrideBuilder {
    private String ip;
    private long time;
    private float visitorPercentage;
    private String aamResponse;
    private String aamSegments;

    MboxOverrideBuilder() {
    }

    public MboxOverrideBuilder ip(String ip) {
      this.ip = ip;
      return this;
    }

    public MboxOverrideBuilder time(long time) {
      this.time = time;
      return this;
    }

    public MboxOverrideBuilder visitorPercentage(float visitorPercentage) {
      this.visitorPercentage = visitorPercentage;
      return this;
    }

    public MboxOverrideBuilder aamResponse(String aamResponse) {
      this.aamResponse = aamResponse;
      return this;
    }

    public MboxOverrideBuilder aamSegments(String aamSegments) {
      this.aamSegments = aamSegments;
      return this;
    }

    /**
     * Each call makes a separate instance from the current state; earlier results are unaffected
     * by later setter calls.
     */
    public MboxOverride build() {
      return new MboxOverride(ip, time, visitorPercentage, aamResponse, aamSegments);
    }

    public String toString() {
      return "MboxOverride.MboxOverrideBuilder(ip=" + this.ip + ", time=" + this.time + ", visitorPercentage=" + this.visitorPercentage + ", aamResponse=" + this.aamResponse
          + ", aamSegments=" + this.aamSegments + ")";
    }
  }
}
