/*
 * Stand-in for the TV provider's server, which can't be had here. It serves one M3U file: the file
 * itself at any path ending in ".m3u", and player_api.php with the username and password checked
 * (user_info.auth 0 when wrong) and the actions get_live_categories, get_live_streams and
 * get_vod_streams computed from the file's entries, re-read on every request. An entry's type
 * comes from its URL path: /movie/, /series/, /radio/ (radio_streams), else live.
 *
 * Run: java stubs/ProviderServer.java [port] [playlist] [username] [password]
 * (defaults: 8080 stubs/playlist.m3u demo demo)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProviderServer {
    static final Pattern GROUP = Pattern.compile("group-title=\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path playlist = Paths.get(args.length > 1 ? args[1] : "stubs/playlist.m3u");
        HttpServer server = start(port, playlist, args.length > 2 ? args[2] : "demo", args.length > 3 ? args[3] : "demo");
        System.out.println("Provider stand-in on http://localhost:" + server.getAddress().getPort()
                + "/ (M3U: /playlist.m3u)");
    }

    /** Starts the server on the loopback address; port 0 picks a free one. */
    public static HttpServer start(int port, Path playlist, String username, String password) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                if (path.endsWith(".m3u")) {
                    reply(exchange, 200, new String(Files.readAllBytes(playlist), StandardCharsets.UTF_8));
                } else if (path.endsWith("/player_api.php")) {
                    reply(exchange, 200, api(query(exchange.getRequestURI().getRawQuery()), playlist, username, password));
                } else {
                    reply(exchange, 404, "not found");
                }
            } catch (Exception e) {
                reply(exchange, 500, String.valueOf(e));
            }
        });
        server.start();
        return server;
    }

    static String api(Map<String, String> query, Path playlist, String username, String password) throws IOException {
        boolean auth = username.equals(query.get("username")) && password.equals(query.get("password"));
        String action = query.get("action");
        if (!auth || action == null) {
            return "{\"user_info\":{\"auth\":" + (auth ? 1 : 0) + ",\"username\":" + quote(String.valueOf(query.get("username"))) + "}}";
        }
        // Category ids number the groups in the order they first appear.
        Map<String, Integer> categories = new LinkedHashMap<>();
        List<String> items = new ArrayList<>();
        List<String> liveGroups = new ArrayList<>();
        int streamId = 0;
        for (String[] entry : entries(playlist)) {
            String name = entry[0], group = entry[1], type = entry[2];
            categories.putIfAbsent(group, categories.size() + 1);
            streamId++;
            boolean live = type.equals("live") || type.equals("radio_streams");
            if (live && !liveGroups.contains(group)) {
                liveGroups.add(group);
            }
            if (action.equals("get_live_categories") || live != action.equals("get_live_streams")) {
                continue;
            }
            items.add("{\"stream_id\":" + streamId + ",\"name\":" + quote(name) + ",\"stream_type\":" + quote(type)
                    + ",\"category_id\":\"" + categories.get(group) + "\"}");
        }
        if (action.equals("get_live_categories")) {
            for (String group : liveGroups) {
                items.add("{\"category_id\":\"" + categories.get(group) + "\",\"category_name\":" + quote(group) + "}");
            }
        } else if (!action.equals("get_live_streams") && !action.equals("get_vod_streams")) {
            return "[]";
        }
        return "[" + String.join(",", items) + "]";
    }

    /** Each entry of the file as {name, group, type}. */
    static List<String[]> entries(Path playlist) throws IOException {
        List<String[]> entries = new ArrayList<>();
        String info = null;
        for (String line : Files.readAllLines(playlist, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                info = line;
            } else if (info != null && !line.isEmpty() && !line.startsWith("#")) {
                Matcher group = GROUP.matcher(info);
                String type = line.contains("/movie/") ? "movie" : line.contains("/series/") ? "series"
                        : line.contains("/radio/") ? "radio_streams" : "live";
                entries.add(new String[]{info.substring(info.lastIndexOf(',') + 1).trim(), group.find() ? group.group(1) : "", type});
                info = null;
            }
        }
        return entries;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
