package com.adobe.experiencecloud.target.client.model;

import lombok.Data;

/**
 * The visitor's ids as the response returns them.
 */
@Data
public class IdResponse {
  private String tntId;
  private String thirdPartyId;
  private String marketingCloudVisitorId;
}
