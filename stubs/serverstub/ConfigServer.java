package serverstub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's remote-config server, which can't be had here. It registers its paths on
 * the one {@link LoopbackServer}; the caller points the app's setting (the key of
 * {@code AppSdk.getSetting()}) at {@link #start()}'s base URL. Each call posts the form field
 * {@code data}: the app's signed query, Base64url. A call without a readable query gets code 400;
 * otherwise code 200 with:
 * <ul>
 *   <li>{@code config/app}: the app config, {@code params} being a JSON object that holds the query
 *   it was asked with (its separators are the app's hidden strings), and {@code trackCounter} the number of config calls this device made so far;</li>
 *   <li>{@code config/active}: the active status, stamped with the server's time;</li>
 *   <li>{@code config/advance}, {@code config/dsr}: empty configs; {@code config/versions}: no versions.</li>
 * </ul>
 */
public final class ConfigServer {

    private static boolean registered;

    private static final Map<String, Integer> requests = new ConcurrentHashMap<>();

    private ConfigServer() {
    }

    /** Registers the paths once and gives the server's base URL (ending in '/'). */
    public static synchronized String start() throws IOException {
        String base = LoopbackServer.start();
        if (!registered) {
            registered = true;
            for (String path : new String[]{"app", "active", "advance", "versions", "dsr"}) {
                LoopbackServer.handle("/config/" + path, exchange -> answer(exchange, path));
            }
        }
        return base;
    }

    /** The answered calls to config/&lt;path&gt; so far. */
    public static int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    private static void answer(HttpExchange exchange, String path) throws IOException {
        String query = query(LoopbackServer.body(exchange));
        JSONObject answer = new JSONObject();
        try {
            if (query.isEmpty()) {
                answer.put("code", 400).put("message", "no data");
            } else {
                int count = requests.merge(path, 1, Integer::sum);
                answer.put("code", 200).put("message", "ok");
                switch (path) {
                    case "app":
                        answer.put("data", new JSONObject().put("params", new JSONObject().put("query", query).toString())
                                .put("trackCounter", count));
                        break;
                    case "active":
                        answer.put("data", new JSONObject().put("atTime", System.currentTimeMillis())
                                .put("actType", String.valueOf(count)));
                        break;
                    case "versions":
                        answer.put("data", new JSONArray());
                        break;
                    default:
                        answer.put("data", new JSONObject());
                }
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        LoopbackServer.respondJson(exchange, answer.toString());
    }

    /** The posted signed query, decoded; empty when there is none or it can't be read. */
    private static String query(String form) {
        for (String field : form.split("&")) {
            if (!field.startsWith("data=")) continue;
            try {
                String data = URLDecoder.decode(field.substring(5), StandardCharsets.UTF_8.name());
                return new String(Base64.getUrlDecoder().decode(data), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException | IOException e) {
                return "";
            }
        }
        return "";
    }
}
