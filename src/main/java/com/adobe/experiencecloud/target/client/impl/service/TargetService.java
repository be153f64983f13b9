package com.adobe.experiencecloud.target.client.impl.service;

import com.adobe.experiencecloud.target.client.impl.dto.TargetResponseDTO;
import com.adobe.experiencecloud.target.client.impl.exception.TargetClientException;
import com.adobe.experiencecloud.target.client.impl.model.TargetRequest;

import java.io.IOException;

/**
 * 
 * Defines the contract for Target Service
 * 
 */
public interface TargetService {

	/**
	 * 
	 * @param request
	 * @return target response
	 * @throws TargetClientException
	 * @throws IOException
	 */
	TargetResponseDTO executeBatchMbox(TargetRequest request) throws TargetClientException, IOException;

}
