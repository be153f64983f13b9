package com.adobe.experiencecloud.target.client.model;

import lombok.Builder;
import lombok.Getter;

/**
 * The audience manager parameters sent with a request.
 */
@Builder
@Getter
public class AAMParameters {
  /**
   * Every field is optional; the builder leaves unset ones null.
   */
  private final String uuid;
  private final String blob;
  private final String dataPartnerId;
  private final String dataPartnerUserId;
}
