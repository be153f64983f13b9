/*
 * Receives response-token entries whose dotted JSON keys, such as geo.city, are mapped by
 * @JsonProperty onto camelCase fields; Lombok @Data supplies accessors.
 */
package com.adobe.experiencecloud.target.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class ResponseTokens {

  /**
   * A primitive float, so a missing key leaves 0.0 rather than null.
   */
  @JsonProperty("profile.memberlevel")
  private float profileMemberLevel;

  @JsonProperty("geo.city")
  private String geoCity;

  @JsonProperty("activity.id")
  private String activityId;

  @JsonProperty("experience.name")
  private String experienceName;

  @JsonProperty("geo.country")
  private String geoCountry;
}
