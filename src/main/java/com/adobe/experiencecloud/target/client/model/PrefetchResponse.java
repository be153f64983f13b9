/*
 * Mutable Lombok @Data holder for one prefetched mbox's content, event tokens and response tokens.
 */
package com.adobe.experiencecloud.target.client.model;

import java.util.List;

import lombok.Data;

@Data
public class PrefetchResponse {
  private String mbox;
  private String content;
  private List<String> eventTokens;
  private ResponseTokens responseTokens;
}
