package com.adobe.experiencecloud.target.client.impl.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import batchmbox.BatchMboxStub;

import com.adobe.experiencecloud.target.client.impl.dto.TargetClientRequestDTO;
import com.adobe.experiencecloud.target.client.impl.dto.TargetResponseDTO;
import com.adobe.experiencecloud.target.client.impl.exception.TargetClientException;
import com.adobe.experiencecloud.target.client.impl.model.TargetMboxResponse;
import com.adobe.experiencecloud.target.client.impl.model.TargetRequest;
import com.adobe.experiencecloud.target.client.model.EndUserIds;
import com.adobe.experiencecloud.target.client.model.MboxRequest;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TargetServiceImplTest {

    private static BatchMboxStub stub;

    private final TargetService service = new TargetServiceImpl();

    @BeforeAll
    static void startStandIn() throws IOException {
        // Port 0 takes a free port, read back through getPort.
        stub = new BatchMboxStub(0);
        // These properties are JVM-wide. They send every plain-http request through BatchMboxStub,
        // which then sees the host that the service addressed.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(stub.getPort()));
    }

    @AfterAll
    static void stopStandIn() {
        // Cleared so that later tests in the same JVM connect directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        stub.stop();
    }

    private static MboxRequest mbox(int index, String name) {
        return MboxRequest.builder().indexId(index).mbox(name).build();
    }

    @Test
    void mboxesAndPrefetchComeBackWithTheVisitorAndEdgeHost() throws Exception {
        TargetClientRequestDTO dto = TargetClientRequestDTO.builder().client("democlient").contentAsJson(true)
                .id(EndUserIds.builder().thirdPartyId("customer-7").build())
                .mboxes(List.of(mbox(0, "home-hero"), mbox(1, "product-banner")))
                .prefetch(List.of(mbox(0, "cart-upsell"))).build();

        TargetResponseDTO response = service.executeBatchMbox(TargetRequest.builder().clientId("democlient").request(dto).build());

        List<TargetMboxResponse> mboxes = response.getMboxResponses();
        assertEquals("home-hero", mboxes.get(0).getMbox());
        // With contentAsJson set, text content stays a String while JSON content comes back as a
        // Map.
        assertTrue(((String) mboxes.get(0).getContent()).contains("Winter sale"));
        assertEquals("101", mboxes.get(0).getResponseTokens().getActivityId());
        // 50 compares equal only as an Integer. That is the type the JSON number gives here.
        assertEquals(Map.of("headline", "Free shipping", "minimumOrder", 50), mboxes.get(1).getContent());
        // Prefetch content comes back as text even with contentAsJson set, and each prefetch
        // carries an event token.
        assertEquals("<p>Add gloves for 5 more</p>", response.getPrefetchResponses().get(0).getContent());
        assertEquals(1, response.getPrefetchResponses().get(0).getEventTokens().size());
        assertEquals("customer-7", response.getId().getThirdPartyId());
        // With no cluster given, BatchMboxStub answers as cluster 34. That gives a tntId ending
        // ".34_0" and an edge host starting "mboxedge34.".
        assertTrue(response.getId().getTntId().endsWith(".34_0"));
        assertTrue(response.getEdgeHost().startsWith("mboxedge34."), response.getEdgeHost());
    }

    @Test
    void requestWithAClusterReachesThatEdge() throws Exception {
        TargetClientRequestDTO dto = TargetClientRequestDTO.builder().client("democlient").mboxes(List.of(mbox(0, "home-hero"))).build();

        // With cluster "12", the service addresses mboxedge12, and BatchMboxStub echoes that host
        // back.
        TargetResponseDTO response = service.executeBatchMbox(TargetRequest.builder().clientId("democlient").cluster("12").request(dto).build());

        assertTrue(response.getEdgeHost().startsWith("mboxedge12."), response.getEdgeHost());
    }

    @Test
    void refusedRequestThrowsWithTheServiceMessage() {
        // With no client, BatchMboxStub answers 400 with a message, which the exception must
        // carry.
        TargetClientRequestDTO dto = TargetClientRequestDTO.builder().mboxes(List.of(mbox(0, "home-hero"))).build();

        TargetClientException e = assertThrows(TargetClientException.class,
                () -> service.executeBatchMbox(TargetRequest.builder().clientId("democlient").request(dto).build()));

        assertTrue(e.getMessage().contains("the request has no client"), e.getMessage());
    }

    @Test
    void oneServiceAnswersEachOfSeveralThreadsWithItsOwnResponse() throws Exception {
        ExecutorService threads = Executors.newFixedThreadPool(8);
        List<Future<String>> clients = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            TargetClientRequestDTO dto = TargetClientRequestDTO.builder().client("client" + i).mboxes(List.of(mbox(0, "home-hero"))).build();
            TargetRequest request = TargetRequest.builder().clientId("client" + i).request(dto).build();
            clients.add(threads.submit(() -> service.executeBatchMbox(request).getClient()));
        }
        for (int i = 0; i < 40; i++) {
            assertEquals("client" + i, clients.get(i).get());
        }
        threads.shutdown();
    }

    @Test
    void failureWithNoBodyThrowsTheClientException() throws Exception {
        HttpServer unavailable = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        unavailable.createContext("/", exchange -> {
            // A 503 with length -1 sends no body, and the service must still throw
            // TargetClientException.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        unavailable.start();
        // Points the proxy at this server for this test only. The finally block restores the
        // stub's port for the other tests.
        System.setProperty("http.proxyPort", String.valueOf(unavailable.getAddress().getPort()));
        TargetClientRequestDTO dto = TargetClientRequestDTO.builder().client("democlient").mboxes(List.of(mbox(0, "home-hero"))).build();
        try {
            assertThrows(TargetClientException.class,
                    () -> service.executeBatchMbox(TargetRequest.builder().clientId("democlient").request(dto).build()));
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(stub.getPort()));
            unavailable.stop(0);
        }
    }
}
