package com.adobe.experiencecloud.target.client.model;

import lombok.Builder;
import lombok.Getter;

/**
 * The visitor's ids sent with a request. The tntId holds the device id and its cluster, as in "abc.28_0".
 */
@Builder
@Getter
public class EndUserIds {
  /**
   * From the tntId "abc.35_0", getCluster reads the cluster "35".
   */
  private final String tntId;
  private final String thirdPartyId;
  private final String marketingCloudVisitorId;
}
