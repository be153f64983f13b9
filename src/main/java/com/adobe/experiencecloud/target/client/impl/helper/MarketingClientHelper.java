package com.adobe.experiencecloud.target.client.impl.helper;

import com.adobe.experiencecloud.target.client.model.MarketingCloudClientRequest;
import com.adobe.experiencecloud.target.client.model.MboxRequest;

import org.apache.commons.lang3.StringUtils;

public class MarketingClientHelper {

	private static final String EDGE_CLUSTER_PREFIX = "mboxedge";
	private static final String HASH_SEPARATOR = "#";
	private static final String PIPE_SEPARATOR = "|";
	private static final String CONSUMEID_PREFIX = "payload:";

    /**
     * Extracts the cluster ID (Id after the edge prefix) from the Host name.
     *
     * @param host The Host where the service is located.
     * @return The cluster ID. Null if not found.
     */
    public static String extractClusterFromEdgeHost(String host) {

        String returnValue = null;

        if (host != null) {
            // The cluster comes from the first dot-separated label with every "mboxedge"
            // occurrence removed, so "mboxedge12.a.b" gives "12". A null host gives null.
            String [] parts = host.split("\\.");
            if (parts.length > 4 || StringUtils.isNotBlank(parts[0])) {
                returnValue = parts[0].replace(EDGE_CLUSTER_PREFIX, "");
            }
        }

        return returnValue;
    }

    /**
     * Gets the customer cluster value for the request
     *
     * @param deviceId The device ID from the prefetch request.
     * @param edgeCluster The edge cluster that was returned from the response.
     * @return The customer cluster value from the device ID or response, or null.
     */
    public static String getCluster(String deviceId, String edgeCluster) {

        //Get the cluster value from the deviceId
        String id = extractClusterFromDeviceId(deviceId);

        //If there is no cluster from the deviceId, use the edge cluster value
        if(StringUtils.isBlank(id) && StringUtils.isNotBlank(edgeCluster)){
            // The device ID always wins; the edge cluster is used only when the device ID yields
            // nothing and the edge value is non-blank. Otherwise the result is null.
            id = edgeCluster;
        }

        return id;
    }

    private static String extractClusterFromDeviceId(String id) {

        String returnValue = null;

        if (StringUtils.isNotBlank(id)) {
            // Takes the text between the first and second dots, up to the first underscore. For
            // example, "abc.12_3" gives "12", while a value with no dot gives null.
            String [] parts = id.split("\\.");
            if (parts.length >= 2 && StringUtils.isNotBlank(parts[1]) ) {
                String [] nodeDetails = parts[1].split("_");
                if (nodeDetails.length >= 1 && StringUtils.isNotBlank(nodeDetails[0])) {
                    returnValue = nodeDetails[0];
                }
            }
        }

        return returnValue;
    }

    /**
     * Generates the consume id, based on the mboxes and their respective index values.
     */
    public static String getConsumeId(MarketingCloudClientRequest request) {

        String consumeId = CONSUMEID_PREFIX;

        for (MboxRequest payload : request.getMboxes()) {
            // The separator goes in only once something follows the prefix, so mboxes "a" (index
            // 0) and "b" (index 1) give "payload:a#0|b#1". An empty mbox list gives just
            // "payload:".
            if(!CONSUMEID_PREFIX.equalsIgnoreCase(consumeId)){
                consumeId += PIPE_SEPARATOR;
            }

            consumeId += payload.getMbox() + HASH_SEPARATOR + payload.getIndexId();
        }

        return consumeId;
    }
}
