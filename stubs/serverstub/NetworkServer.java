package serverstub;

import app.common.text.codec.strings.StringDecoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.y.nativecodec.NativeStringDecoder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's network servers, which can't be had here: the speed-test download server,
 * the weather server and the geo server. It registers its paths on the one {@link LoopbackServer};
 * the caller points the app's run-time settings at {@link #start()}'s base URL (see the README).
 * Every answer is made from the request; the status and info codes the app compares are the tokens
 * it asks for (its hidden strings).
 * <ul>
 *   <li>{@code GET speedtest/<bytes>}: that many bytes of a test file; any other name is 404.</li>
 *   <li>{@code GET cy/realtime/v2|daily/v4|hourly/v2|minutely/v2?x=<lng>&y=<lat>}: the weather
 *   at the coordinates, worked out from them (warmer near the equator); coordinates out of range
 *   get a failed status.</li>
 *   <li>{@code GET GetGeoAddressbyLocation/v1?location=<lng>,<lat>}: the area of the coordinates,
 *   and {@code GetGeoAddressbyName/v2?adcode=<code>}: the area of the code. Areas are the cells of
 *   a one-degree grid; the code is the cell's longitude and latitude, each offset to 3 digits.</li>
 * </ul>
 */
public final class NetworkServer {

    public static final String DOWNLOAD = "speedtest/";

    private static volatile long bytesSent;

    private static boolean registered;

    private static final Map<String, Integer> requests = new java.util.concurrent.ConcurrentHashMap<>();

    private NetworkServer() {
    }

    /** Registers the paths once and gives the server's base URL (ending in '/'). */
    public static synchronized String start() throws IOException {
        String base = LoopbackServer.start();
        if (!registered) {
            registered = true;
            handle("/" + DOWNLOAD, NetworkServer::download);
            handle("/cy/realtime/v2", exchange -> weather(exchange, "realtime"));
            handle("/cy/daily/v4", exchange -> weather(exchange, "daily"));
            handle("/cy/hourly/v2", exchange -> weather(exchange, "hourly"));
            handle("/cy/minutely/v2", exchange -> weather(exchange, "minutely"));
            handle("/GetGeoAddressbyLocation/v1", NetworkServer::areaOfLocation);
            handle("/GetGeoAddressbyName/v2", NetworkServer::areaOfCode);
        }
        return base;
    }

    /** The requests to the path (as registered, without the leading '/') so far. */
    public static int requests(String path) {
        return requests.getOrDefault("/" + path, 0);
    }

    /** The bytes of test files sent so far. */
    public static long bytesSent() {
        return bytesSent;
    }

    private static void handle(String path, HttpHandler handler) throws IOException {
        LoopbackServer.handle(path, exchange -> {
            requests.merge(path, 1, Integer::sum);
            handler.handle(exchange);
        });
    }

    private static void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(DOWNLOAD.length() + 1);
        long size;
        try {
            size = Long.parseLong(name);
        } catch (NumberFormatException e) {
            LoopbackServer.respond(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
        byte[] block = new byte[8192];
        try (OutputStream out = exchange.getResponseBody()) {
            for (long left = size; left > 0; ) {
                int n = (int) Math.min(block.length, left);
                out.write(block, 0, n);
                left -= n;
                bytesSent += n;
            }
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The number, or NaN when there is none. */
    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void weather(HttpExchange exchange, String part) throws IOException {
        Map<String, String> params = query(exchange);
        double lng = number(params.get("x"));
        double lat = number(params.get("y"));
        boolean valid = Math.abs(lng) <= 180 && Math.abs(lat) <= 90;
        // The status and result codes the app compares for each part (tokens of its hidden strings).
        String status;
        String result;
        switch (part) {
            case "realtime":
                status = StringDecoder.decodeString(new byte[]{}, 36);
                result = "\"realtime\":{\"code\":" + json(StringDecoder.decodeString(new byte[]{}, 179))
                        + "," + realtime(lng, lat) + "}";
                break;
            case "daily":
                status = NativeStringDecoder.decodeString(new byte[]{}, 51);
                result = "\"daily\":{\"code\":" + json(NativeStringDecoder.decodeString(new byte[]{}, 135))
                        + "," + daily(lat) + "}";
                break;
            case "hourly":
                status = StringDecoder.decodeString(new byte[]{}, 23);
                result = "\"detail\":{\"status\":" + json(StringDecoder.decodeString(new byte[]{}, 70))
                        + ",\"temperature\":[{\"datetime\":\"+01h\",\"value\":" + temperature(lat) + "}]}";
                break;
            default:
                status = NativeStringDecoder.decodeString(new byte[]{}, 116);
                result = "\"user\":{\"code\":" + json(StringDecoder.decodeString(new byte[]{}, 103)) + "}";
                break;
        }
        String body = "{\"status\":" + json(valid ? status : "failed")
                + ",\"server_time\":" + System.currentTimeMillis() / 1000
                + (valid ? ",\"result\":{" + result + "}" : "") + "}";
        LoopbackServer.respondJson(exchange, body);
    }

    /** Warmer near the equator: 30 degrees there, 0 at the poles. */
    private static long temperature(double lat) {
        return Math.round(30 - Math.abs(lat) / 3);
    }

    private static String realtime(double lng, double lat) {
        double humidity = Math.round(Math.abs(Math.sin(Math.toRadians(lng))) * 100) / 100.0;
        return "\"temperature\":" + temperature(lat) + ",\"humidity\":" + humidity
                + ",\"visibility\":" + Math.round(Math.abs(lat) % 30)
                + ",\"wind\":{\"speed\":" + Math.round(Math.abs(lng) % 20) + ",\"direction\":" + Math.round((lng + 180) % 360) + "}"
                + ",\"air_quality\":{\"aqi\":{\"chn\":" + Math.round(Math.abs(lng + lat) % 300) + "}}";
    }

    private static String daily(double lat) {
        StringBuilder days = new StringBuilder();
        for (int day = 0; day < 3; day++) {
            if (day > 0) days.append(',');
            long mid = temperature(lat) - day;
            days.append("{\"datetime\":\"+").append(day).append("d\",\"max\":").append(mid + 5)
                    .append(",\"min\":").append(mid - 5).append('}');
        }
        return "\"temperature\":[" + days + "]";
    }

    /** The area code of the grid cell of the coordinates. */
    private static String areaCode(double lng, double lat) {
        return String.format(Locale.ROOT, "%03d%03d", (int) Math.floor(lng) + 180, (int) Math.floor(lat) + 90);
    }

    private static String area(String code, double lng, double lat) {
        return "{\"adcode\":" + json(code) + ",\"city\":" + json("Area " + code) + ",\"citycode\":" + json(code)
                + ",\"country\":\"\",\"district\":" + json("Area " + code) + ",\"formatted_address\":" + json("Area " + code)
                + ",\"level\":\"district\",\"location\":" + json(lng + "," + lat)
                + ",\"province\":" + json("Area " + code.substring(0, 3)) + ",\"township\":\"\"}";
    }

    private static void geo(HttpExchange exchange, String data) throws IOException {
        LoopbackServer.respondJson(exchange, "{\"code\":" + (data == null ? 404 : 200)
                + ",\"message\":\"\",\"timestamp\":\"" + System.currentTimeMillis() + "\""
                + (data == null ? "" : ",\"data\":" + data) + "}");
    }

    private static void areaOfLocation(HttpExchange exchange) throws IOException {
        String[] location = String.valueOf(query(exchange).get("location")).split(",");
        double lng = location.length == 2 ? number(location[0]) : Double.NaN;
        double lat = location.length == 2 ? number(location[1]) : Double.NaN;
        if (!(Math.abs(lng) <= 180 && Math.abs(lat) <= 90)) {
            geo(exchange, null);
            return;
        }
        String code = areaCode(lng, lat);
        geo(exchange, "{\"infocode\":\"\",\"data\":{\"addressComponent\":{\"adcode\":" + json(code)
                + ",\"city\":" + json("Area " + code) + ",\"province\":" + json("Area " + code.substring(0, 3))
                + "},\"formatted_address\":" + json("Area " + code) + "}}");
    }

    private static void areaOfCode(HttpExchange exchange) throws IOException {
        String code = String.valueOf(query(exchange).get("adcode"));
        // The info code the app compares for a found place.
        String found = NativeStringDecoder.decodeString(new byte[]{}, 10);
        if (!code.matches("\\d{6}")) {
            geo(exchange, "{\"infocode\":\"failed\",\"geocodes\":[]}");
            return;
        }
        double lng = Integer.parseInt(code.substring(0, 3)) - 180 + 0.5;
        double lat = Integer.parseInt(code.substring(3)) - 90 + 0.5;
        geo(exchange, "{\"infocode\":" + json(found) + ",\"geocodes\":[" + area(code, lng, lat) + "]}");
    }
}
