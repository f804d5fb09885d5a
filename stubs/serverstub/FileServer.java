package serverstub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * Stand-in for the file hosts that the app's web pages link downloads to, which can't be had here:
 * {@code GET files/<name>?bytes=<n>} answers n bytes of a file (byte i is i mod 256) as a download;
 * a missing or bad size is 404. Registered on the one {@link LoopbackServer}.
 */
public final class FileServer {

    public static final String FILES = "files/";

    private static boolean registered;

    private FileServer() {
    }

    /** Registers the path once and gives the server's base URL (ending in '/'). */
    public static synchronized String start() throws IOException {
        String base = LoopbackServer.start();
        if (!registered) {
            registered = true;
            LoopbackServer.handle("/" + FILES, FileServer::file);
        }
        return base;
    }

    private static void file(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        int size = -1;
        if (query != null && query.startsWith("bytes=")) {
            try {
                size = Integer.parseInt(query.substring(6));
            } catch (NumberFormatException e) {
                size = -1;
            }
        }
        if (size < 0) {
            LoopbackServer.respond(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = (byte) i;
        }
        LoopbackServer.respond(exchange, 200, "application/octet-stream", data);
    }
}
