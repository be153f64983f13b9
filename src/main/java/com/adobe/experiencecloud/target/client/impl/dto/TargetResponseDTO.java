/*
 * Mutable holder for a Target response, where Lombok @Data generates getters, setters, equals,
 * hashCode and toString so a JSON mapper can fill it field by field.
 */
package com.adobe.experiencecloud.target.client.impl.dto;

import com.adobe.experiencecloud.target.client.impl.model.TargetMboxResponse;
import com.adobe.experiencecloud.target.client.model.IdResponse;
import com.adobe.experiencecloud.target.client.model.PrefetchResponse;

import java.util.List;

import lombok.Data;

/**
 * Internal Object that represents the Target Response json mapping.
 */
@Data
public class TargetResponseDTO {
    private String requestId;
    private IdResponse id;
    private String client;
    private String edgeHost;
    /**
     * A primitive, so it is false until set.
     */
    private boolean contentAsJson;
    private List<TargetMboxResponse> mboxResponses;
    private List<PrefetchResponse> prefetchResponses;
    private String errorType;
}
