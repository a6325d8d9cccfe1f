package com.selvolor.typomate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the effects server, on 127.0.0.1: answers {@code /api/Trending.json} with the body
 * and status it is given, and counts the requests.
 */
public class EffectsServer {
    final HttpServer server;
    final String body;
    final int status;
    volatile int requests;

    EffectsServer(String body, int status) throws IOException {
        this.body = body;
        this.status = status;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/Trending.json", this::handle);
        server.start();
    }

    String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    void stop() {
        server.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        requests++;
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
