/*
 * Holds the fields of a Target API request as final values, built through the Lombok-generated
 * builder and read through generated getters; any object field the builder never sets stays null.
 */
package com.adobe.experiencecloud.target.client.impl.dto;

import com.adobe.experiencecloud.target.client.model.AAMParameters;
import com.adobe.experiencecloud.target.client.model.EndUserIds;
import com.adobe.experiencecloud.target.client.model.MboxOverride;
import com.adobe.experiencecloud.target.client.model.MboxRequest;
import com.adobe.experiencecloud.target.client.model.Notification;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Getter;

/**
 * Internal Target Client Object that represents the Target API request schema.
 */
@Builder
@Getter
public class TargetClientRequestDTO {

    private final String client;
    private final EndUserIds id;
    private final AAMParameters aamParameters;
    /**
     * A primitive, so it is false when the builder does not set it.
     */
    private final boolean contentAsJson;
    private final Map<String, String> profileParameters;
    private final List<MboxRequest> prefetch;
    private final List<MboxRequest> mboxes;
    private final List<Notification> notifications;
    private final MboxOverride mboxOverride;
    private final String supplementalDataId;

}
