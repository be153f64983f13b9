/*
 * Stand-in for the remote batch mbox service, which can't be reached from here; it is not that
 * service. It listens on 127.0.0.1 and is reached as the JVM's HTTP proxy (http.proxyHost and
 * http.proxyPort), so it sees the host that TargetServiceImpl addressed. It serves plain http
 * only, and computes every answer from the request and the offers in offers.json beside it.
 */
package batchmbox;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.UUID;

public class BatchMboxStub {

    private static final String PATH = "/rest/v2/batchmbox/";
    private static final String EDGE_CLUSTER_PREFIX = "mboxedge";
    /** The cluster that answers a request addressed to a client host. */
    private static final String OWN_CLUSTER = "34";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final JsonNode offers;
    private final HttpServer server;

    /** Starts serving on the given port of 127.0.0.1; port 0 takes a free one. */
    public BatchMboxStub(int port) throws IOException {
        try (InputStream in = BatchMboxStub.class.getResourceAsStream("offers.json")) {
            offers = MAPPER.readTree(in);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BatchMboxStub stub = new BatchMboxStub(Integer.parseInt(args[0]));
        System.out.println("Batch mbox stand-in listening on 127.0.0.1:" + stub.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonNode request = MAPPER.readTree(exchange.getRequestBody());
        int status = 400;
        ObjectNode answer = MAPPER.createObjectNode();
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer.put("message", "only POST is served");
        } else if (request.path("client").asText().isBlank()) {
            answer.put("message", "the request has no client");
        } else if (request.path("mboxes").isEmpty() && request.path("prefetch").isEmpty()) {
            answer.put("message", "the request has neither mboxes nor prefetch");
        } else {
            status = 200;
            answer = respond((ObjectNode) request, exchange.getRequestHeaders().getFirst("Host").split(":")[0]);
        }
        byte[] body = MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private ObjectNode respond(ObjectNode request, String host) {
        String[] labels = host.split("\\.", 2);
        String cluster = labels[0].startsWith(EDGE_CLUSTER_PREFIX) ? labels[0].substring(EDGE_CLUSTER_PREFIX.length()) : OWN_CLUSTER;
        ObjectNode id = request.withObject("/id");
        if (id.path("tntId").asText().isBlank()) {
            id.put("tntId", UUID.randomUUID() + "." + cluster + "_0");
        }
        boolean contentAsJson = request.path("contentAsJson").asBoolean();
        ObjectNode answer = MAPPER.createObjectNode()
                .put("requestId", UUID.randomUUID().toString())
                .put("client", request.get("client").asText())
                .put("edgeHost", EDGE_CLUSTER_PREFIX + cluster + "." + labels[labels.length - 1])
                .put("contentAsJson", contentAsJson);
        answer.set("id", id);
        ArrayNode mboxResponses = answer.putArray("mboxResponses");
        for (JsonNode mbox : request.path("mboxes")) {
            mboxResponses.add(offer(mbox, contentAsJson));
        }
        ArrayNode prefetchResponses = answer.putArray("prefetchResponses");
        for (JsonNode mbox : request.path("prefetch")) {
            ObjectNode response = offer(mbox, false);
            response.putArray("eventTokens").add(UUID.randomUUID().toString());
            prefetchResponses.add(response);
        }
        return answer;
    }

    /** The mbox's offer: its content (empty when it has none), as text unless asJson, and tokens. */
    private ObjectNode offer(JsonNode mbox, boolean asJson) {
        String name = mbox.path("mbox").asText();
        JsonNode offer = offers.path(name);
        JsonNode content = offer.path("content");
        if (content.isMissingNode()) {
            content = TextNode.valueOf("");
        } else if (!asJson && !content.isTextual()) {
            content = TextNode.valueOf(content.toString());
        }
        ObjectNode response = MAPPER.createObjectNode().put("mbox", name);
        response.set("content", content);
        response.set("responseTokens", offer.get("responseTokens"));
        return response;
    }
}
