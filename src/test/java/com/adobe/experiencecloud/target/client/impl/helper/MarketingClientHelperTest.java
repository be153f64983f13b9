package com.adobe.experiencecloud.target.client.impl.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.adobe.experiencecloud.target.client.model.MarketingCloudClientRequest;
import com.adobe.experiencecloud.target.client.model.MboxRequest;

import org.junit.jupiter.api.Test;

class MarketingClientHelperTest {

    @Test
    void clusterComesFromTheDeviceIdThenTheEdgeHost() {
        // The first label of the host carries the cluster: "mboxedge28.tt.example.net" gives "28".
        String edgeCluster = MarketingClientHelper.extractClusterFromEdgeHost("mboxedge28.tt.example.net");
        assertEquals("28", edgeCluster);
        // The tntId's cluster ("35" from "abc.35_0") wins over the edge host's. A blank tntId
        // falls back to the edge cluster.
        assertEquals("35", MarketingClientHelper.getCluster("abc.35_0", edgeCluster));
        assertEquals("28", MarketingClientHelper.getCluster(" ", edgeCluster));
    }

    @Test
    void consumeIdListsTheMboxesAndACopyLeavesTheSourceAlone() {
        MarketingCloudClientRequest request = MarketingCloudClientRequest.builder()
                .mbox(MboxRequest.builder().mbox("a").indexId(0).build())
                .mbox(MboxRequest.builder().mbox("b").indexId(1).build())
                .build();
        // Each mbox appears as name#indexId, in order, joined by "|".
        assertEquals("payload:a#0|b#1", MarketingClientHelper.getConsumeId(request));

        // The copy starts from the request's mboxes. Adding one must leave the request unchanged,
        // which the last assert checks.
        MarketingCloudClientRequest copy = MarketingCloudClientRequest.builder().with(request)
                .mbox(MboxRequest.builder().mbox("c").indexId(2).build())
                .build();
        assertEquals("payload:a#0|b#1|c#2", MarketingClientHelper.getConsumeId(copy));
        assertEquals("payload:a#0|b#1", MarketingClientHelper.getConsumeId(request));
    }
}
