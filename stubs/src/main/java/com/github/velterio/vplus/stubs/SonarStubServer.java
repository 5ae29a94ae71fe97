package com.github.velterio.vplus.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Stand-in for a SonarQube server, which can't be had here: answers GET /api/measures/search on
 * 127.0.0.1 with the measures the caller gives it, for the projects (projectKeys) and metrics
 * (metricKeys) it is asked.
 */
public class SonarStubServer implements AutoCloseable {

    private final HttpServer server;

    private final Map<String, Map<String, String>> measures;

    /**
     * @param measures project key -> (metric key -> value)
     */
    public SonarStubServer(Map<String, Map<String, String>> measures) throws IOException {
        this.measures = measures;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/measures/search", this::search);
        server.start();
    }

    /**
     * SonarQube地址
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, List<String>> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            query.put(kv[0], Arrays.asList(value.split(",")));
        }
        StringJoiner items = new StringJoiner(",");
        // A missing projectKeys or metricKeys parameter just yields an empty measures list here,
        // whereas SonarQube rejects the request with 400 because both are required.
        for (String project : query.getOrDefault("projectKeys", Collections.emptyList())) {
            Map<String, String> values = measures.getOrDefault(project, Collections.emptyMap());
            for (String metric : query.getOrDefault("metricKeys", Collections.emptyList())) {
                if (values.containsKey(metric)) {
                    items.add("{\"metric\":\"" + metric + "\",\"value\":\"" + values.get(metric) + "\",\"component\":\"" + project + "\"}");
                }
            }
        }
        byte[] body = ("{\"measures\":[" + items + "]}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
