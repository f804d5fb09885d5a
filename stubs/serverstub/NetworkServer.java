package serverstub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's network servers, which can't be had here: the speed-test download
 * server. It registers its paths on the one {@link LoopbackServer}; the caller points the app's
 * run-time settings at {@link #start()}'s base URL (see the README).
 * <ul>
 *   <li>{@code GET speedtest/<bytes>}: that many bytes of a test file; any other name is 404.</li>
 * </ul>
 */
public final class NetworkServer {

    public static final String DOWNLOAD = "speedtest/";

    private static volatile long bytesSent;

    private static boolean registered;

    private NetworkServer() {
    }

    /** Registers the paths once and gives the server's base URL (ending in '/'). */
    public static synchronized String start() throws IOException {
        String base = LoopbackServer.start();
        if (!registered) {
            registered = true;
            LoopbackServer.handle("/" + DOWNLOAD, NetworkServer::download);
        }
        return base;
    }

    /** The bytes of test files sent so far. */
    public static long bytesSent() {
        return bytesSent;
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
}
