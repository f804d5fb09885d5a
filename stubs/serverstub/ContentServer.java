package serverstub;

import com.sun.net.httpserver.HttpExchange;
import com.y.nativecodec.NativeStringDecoder;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's content server (app.network.api.message.MessageApi), which can't be had
 * here. Registered on the one {@link LoopbackServer}; the caller points FontScaleConfig's label (the
 * base URL the content repository builds its API on) at {@link #start()}'s base URL. Answers are
 * made from the request; the tab status is the ok token the app compares (its hidden string).
 * <ul>
 *   <li>{@code GET msgApi/v4?vgtype=getTab&cha=<channel>}: three tabs of the channel,
 *   {@code {"errno":0,"data":[{"name","c","status"}]}}.</li>
 *   <li>{@code GET msgApi/v4?vgtype=getMsg&ctype=<c>} and {@code GET qihooApi/v4} (the default tab):
 *   rows of the tab, {@code {"errno":0,"data":{"res":[{"t","p","i","f","u"}]}}}.</li>
 * </ul>
 */
public final class ContentServer {

    public static final String MESSAGES = "msgApi/v4";
    public static final String DEFAULT_TAB = "qihooApi/v4";

    private static boolean registered;

    private ContentServer() {
    }

    /** Registers the paths once and gives the server's base URL (ending in '/'). */
    public static synchronized String start() throws IOException {
        String base = LoopbackServer.start();
        if (!registered) {
            registered = true;
            LoopbackServer.handle("/" + MESSAGES, ContentServer::messages);
            LoopbackServer.handle("/" + DEFAULT_TAB, exchange -> rows(exchange, "default"));
        }
        return base;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void messages(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange);
        if ("getTab".equals(params.get("vgtype"))) {
            String channel = params.getOrDefault("cha", "");
            String ok = NativeStringDecoder.decodeString(new byte[]{}, 88);
            StringBuilder tabs = new StringBuilder();
            for (int i = 1; i <= 3; i++) {
                if (i > 1) tabs.append(',');
                tabs.append("{\"name\":\"").append(channel).append(" tab ").append(i)
                        .append("\",\"c\":\"").append(channel).append('_').append(i)
                        .append("\",\"status\":\"").append(ok).append("\"}");
            }
            LoopbackServer.respondJson(exchange, "{\"errno\":0,\"data\":[" + tabs + "]}");
        } else if ("getMsg".equals(params.get("vgtype")) && params.containsKey("ctype")) {
            rows(exchange, params.get("ctype"));
        } else {
            LoopbackServer.respondJson(exchange, "{\"errno\":1,\"data\":null}");
        }
    }

    /** Five rows of the tab, each titled and linked after the tab and its place. */
    private static void rows(HttpExchange exchange, String tab) throws IOException {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            if (i > 1) rows.append(',');
            rows.append("{\"t\":\"").append(tab).append(" row ").append(i)
                    .append("\",\"p\":\"").append(LoopbackServer.baseUrl()).append("img/").append(tab).append('_').append(i)
                    .append("\",\"i\":\"\",\"f\":\"").append(tab).append("\",\"u\":\"").append(i).append("\"}");
        }
        LoopbackServer.respondJson(exchange, "{\"errno\":0,\"data\":{\"res\":[" + rows + "]}}");
    }
}
