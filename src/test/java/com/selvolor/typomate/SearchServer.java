package com.selvolor.typomate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the image/video search API, on 127.0.0.1: searches its own small catalog by the
 * {@code q} tag, pages it by {@code page} ({@value #PER_PAGE} hits a page), answers in the API's
 * shape and serves the media files its answers name from {@code /media/}.
 */
public class SearchServer {
    static final int PER_PAGE = 10;

    /** Catalog: tag to number of entries; every entry has one video and one image. */
    static final String[][] TAGS = {{"Background", "14"}, {"Nature", "3"}, {"City", "2"}};

    final HttpServer server;
    final File media;
    final List<String> queries = new ArrayList<>();

    /** {@code media} holds the files served: tiny.mp4, small.mp4, medium.mp4, large.mp4, image.png. */
    SearchServer(File media) throws IOException {
        this.media = media;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::handle);
        server.createContext("/media/", this::serve);
        server.start();
    }

    String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        boolean videos = ex.getRequestURI().getPath().startsWith("/api/videos");
        String q = query.getOrDefault("q", "");
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        synchronized (queries) {
            queries.add((videos ? "videos:" : "images:") + q + ":" + page);
        }
        List<String> ids = new ArrayList<>();
        for (String[] tag : TAGS) {
            if (tag[0].equalsIgnoreCase(q)) {
                for (int i = 1; i <= Integer.parseInt(tag[1]); i++) {
                    ids.add(tag[0].toLowerCase() + i);
                }
            }
        }
        JSONArray hits = new JSONArray();
        try {
            for (int i = (page - 1) * PER_PAGE; i < Math.min(ids.size(), page * PER_PAGE); i++) {
                hits.put(videos ? video(ids.get(i)) : image(ids.get(i)));
            }
            send(ex, 200, new JSONObject().put("total", ids.size()).put("hits", hits).toString()
                    .getBytes(StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    JSONObject video(String id) throws org.json.JSONException {
        JSONObject sizes = new JSONObject();
        String[][] renditions = {{"tiny", "90"}, {"small", "180"}, {"medium", "360"}, {"large", "720"}};
        for (String[] r : renditions) {
            sizes.put(r[0], new JSONObject().put("url", base() + "/media/" + id + "_" + r[0] + ".mp4")
                    .put("height", Integer.parseInt(r[1])).put("size", new File(media, r[0] + ".mp4").length()));
        }
        return new JSONObject().put("picture_id", id).put("videos", sizes);
    }

    JSONObject image(String id) throws org.json.JSONException {
        String url = base() + "/media/" + id + ".png";
        return new JSONObject().put("largeImageURL", url).put("webformatURL", url).put("previewURL", url)
                .put("user", "maker").put("downloads", 7).put("pageURL", base() + "/photo/" + id);
    }

    /** /media/ID_RENDITION.mp4 answers the rendition's clip, /media/ID.png the image. */
    void serve(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        File file = new File(media, name.endsWith(".png") ? "image.png" : name.substring(name.indexOf('_') + 1));
        if (file.isFile()) {
            send(ex, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(ex, 404, new byte[0]);
        }
    }

    static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
