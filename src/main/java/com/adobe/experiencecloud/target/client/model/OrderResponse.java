package com.adobe.experiencecloud.target.client.model;

import java.util.List;

import lombok.Data;

@Data
public class OrderResponse {
  private String id;
  private double total;
  private List<String> purchasedProductIds;
}
