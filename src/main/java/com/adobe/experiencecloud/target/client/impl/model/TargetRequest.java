package com.adobe.experiencecloud.target.client.impl.model;

import com.adobe.experiencecloud.target.client.impl.dto.TargetClientRequestDTO;

import lombok.Builder;
import lombok.Getter;

/**
 * TargetRequest object which holds the target service request attributes along with request dto
 */
@Builder
@Getter
public class TargetRequest {
	/**
	 * Client Id
	 */
	private final String clientId;
	/**
	 * unique session id
	 */
	private final String sessionId;
	/**
	 * where the service has to called over https or http
	 */
	private final boolean secure;
	/**
	 * timeout for the connection
	 */
	private final int timeout;
	/**
	 * target request dto
	 */
	private final TargetClientRequestDTO request;
	/**
	 * edge cluster
	 */
	private final String cluster;

}
