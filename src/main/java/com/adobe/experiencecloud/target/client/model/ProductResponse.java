package com.adobe.experiencecloud.target.client.model;

import lombok.Data;

@Data
public class ProductResponse {
  private String id;
}
