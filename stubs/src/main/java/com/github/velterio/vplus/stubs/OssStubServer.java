/*
 * No signature is checked and any first path segment is accepted as a bucket, unlike OSS, which
 * rejects bad signatures and answers NoSuchBucket for a bucket that does not exist.
 */
package com.github.velterio.vplus.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Aliyun OSS service, which can't be reached from here: a small HTTP server on
 * 127.0.0.1 keeping objects in memory, path-style (/bucket/key), that the real aliyun-sdk-oss
 * client talks to. PUT stores the bytes, GET returns them; the ETag is the MD5 of the bytes.
 */
public class OssStubServer implements AutoCloseable {

    private final HttpServer server;

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public OssStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * 客户端使用的endpoint
     */
    public String getEndpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            objects.put(path, bytes);
            exchange.getResponseHeaders().set("ETag", etag(bytes));
            exchange.sendResponseHeaders(200, -1);
        } else if ("GET".equals(exchange.getRequestMethod()) && objects.containsKey(path)) {
            byte[] bytes = objects.get(path);
            exchange.getResponseHeaders().set("ETag", etag(bytes));
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            send(exchange, 200, bytes);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/xml");
            send(exchange, 404, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message></Error>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String etag(byte[] bytes) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(bytes);
            return "\"" + String.format("%032X", new BigInteger(1, md5)) + "\"";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
