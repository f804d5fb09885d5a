package serverstub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the attribution server (the tracking SDK's attribution query), which can't be had
 * here. It registers {@code GET tkio/attributionquery?appkey=&os=&deviceid=&imei=&oaid=} on the one
 * {@link LoopbackServer}; the caller points the app's attribution setting at {@link #start()}'s base
 * URL. A device (its device id, else its OAID) is attributed at its first query to the next channel
 * ({@code ch1}, {@code ch2}, ...) and keeps it: status 0 with that channel. A query that names no
 * device gets status 1 ("unknown device").
 */
public final class AttributionServer {

    private static boolean registered;

    private static final Map<String, String> channels = new ConcurrentHashMap<>();

    private static volatile int queries;

    private AttributionServer() {
    }

    /** Registers the path once and gives the server's base URL (ending in '/'). */
    public static synchronized String start() throws IOException {
        String base = LoopbackServer.start();
        if (!registered) {
            registered = true;
            LoopbackServer.handle("/tkio/attributionquery", AttributionServer::query);
        }
        return base;
    }

    /** The attribution queries answered so far. */
    public static int queries() {
        return queries;
    }

    private static synchronized void query(HttpExchange exchange) throws IOException {
        queries++;
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name()));
            }
        }
        String device = params.getOrDefault("deviceid", "");
        if (device.isEmpty()) device = params.getOrDefault("oaid", "");
        JSONObject answer = new JSONObject();
        try {
            if (device.isEmpty()) {
                answer.put("status", 1).put("message", "unknown device");
            } else {
                String channel = channels.computeIfAbsent(device, d -> "ch" + (channels.size() + 1));
                answer.put("status", 0).put("channel", channel);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        LoopbackServer.respondJson(exchange, answer.toString());
    }
}
