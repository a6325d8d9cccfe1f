package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the effects server, which cannot be reached here, on 127.0.0.1: answers
 * {@code /api/Trending.json} with the Trending.json beside it (or with the body and status it is
 * given), and counts the requests.
 */
public class EffectsServer extends LocalServer {
    final byte[] body;
    final int status;
    public volatile int requests;

    public EffectsServer() throws IOException {
        this(new String(data("Trending.json"), StandardCharsets.UTF_8), 200);
    }

    public EffectsServer(String body, int status) throws IOException {
        this.body = body.getBytes(StandardCharsets.UTF_8);
        this.status = status;
        server.createContext("/api/Trending.json", this::handle);
        server.start();
    }

    void handle(HttpExchange ex) throws IOException {
        requests++;
        ex.getResponseHeaders().add("Content-Type", "application/json");
        send(ex, status, body);
    }
}
