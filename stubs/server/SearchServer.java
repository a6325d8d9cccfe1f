/*
 * Each /api/ request has its raw query parsed, is logged to queries as kind:tag:page under that
 * list's lock, and is matched case-insensitively against the catalog tags. A tag counted 3 gives
 * ids tag1 to tag3 in lower case, and video or image turn these into hits whose URLs point back at
 * base(). Serve ignores the id, answering any .png with image.png and any ID_RENDITION.mp4 with
 * that rendition's shared clip.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the image/video search API, which cannot be reached here, on 127.0.0.1: searches its
 * catalog (catalog.json beside it: each tag with its number of entries, every entry one video and one
 * image) by the {@code q} tag, pages it by {@code page} ({@value #PER_PAGE} hits a page), answers in
 * the API's shape and serves the media its answers name from {@code /media/} (the files in media/).
 */
public class SearchServer extends LocalServer {
    public static final int PER_PAGE = 10;

    final JSONObject catalog;
    public final List<String> queries = new ArrayList<>();

    public SearchServer() throws IOException {
        try {
            catalog = new JSONObject(new String(data("catalog.json"), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        server.createContext("/api/", this::handle);
        server.createContext("/media/", this::serve);
        server.start();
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
        for (java.util.Iterator<String> tags = catalog.keys(); tags.hasNext(); ) {
            String tag = tags.next();
            for (int i = 1; tag.equalsIgnoreCase(q) && i <= catalog.optInt(tag); i++) {
                ids.add(tag.toLowerCase() + i);
            }
        }
        JSONArray hits = new JSONArray();
        try {
            for (int i = (page - 1) * PER_PAGE; i < Math.min(ids.size(), page * PER_PAGE); i++) {
                hits.put(videos ? video(ids.get(i)) : image(ids.get(i)));
            }
            send(ex, 200, new JSONObject().put("total", ids.size()).put("hits", hits).toString()
                    .getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    JSONObject video(String id) throws JSONException, IOException {
        JSONObject sizes = new JSONObject();
        String[][] renditions = {{"tiny", "90"}, {"small", "180"}, {"medium", "360"}, {"large", "720"}};
        for (String[] r : renditions) {
            sizes.put(r[0], new JSONObject().put("url", base() + "/media/" + id + "_" + r[0] + ".mp4")
                    .put("height", Integer.parseInt(r[1])).put("size", data("media/" + r[0] + ".mp4").length));
        }
        return new JSONObject().put("picture_id", id).put("videos", sizes);
    }

    JSONObject image(String id) throws JSONException {
        String url = base() + "/media/" + id + ".png";
        return new JSONObject().put("largeImageURL", url).put("webformatURL", url).put("previewURL", url)
                .put("user", "maker").put("downloads", 7).put("pageURL", base() + "/photo/" + id);
    }

    /** /media/ID_RENDITION.mp4 answers the rendition's clip, /media/ID.png the image. */
    void serve(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        byte[] file = data("media/" + (name.endsWith(".png") ? "image.png" : name.substring(name.indexOf('_') + 1)));
        send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
    }
}
