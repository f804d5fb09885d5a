/*
 * Formats request and response logs for NetworkLogInterceptor and hands each one to the builder's
 * sink, or to HttpLogger.DEFAULT when none is set. Each goes out with the builder's type and the
 * name it picks for requests or responses. Request bodies are copied into a buffer and indented
 * when they hold JSON.
 */
package app.http.client.logging;

import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/** Writes the lines of {@link NetworkLogInterceptor} to the builder's sink at the builder's level. */
final class NetworkLogHelper {

    private NetworkLogHelper() {
    }

    private static void write(NetworkLogInterceptor.Builder builder, boolean request, String message) {
        HttpLogger sink = builder.getSink() != null ? builder.getSink() : HttpLogger.DEFAULT;
        sink.log(builder.getType(), builder.resolveName(request), message);
    }

    static void logRequest(NetworkLogInterceptor.Builder builder, Request request) {
        write(builder, true, request.method() + " " + request.url() + "\n" + request.headers());
    }

    static void logRequestBody(NetworkLogInterceptor.Builder builder, Request request) {
        String body = "";
        // A null body logs as empty; a body that fails to write logs the exception's message in
        // its place.
        if (request.body() != null) {
            try {
                okio.Buffer buffer = new okio.Buffer();
                request.body().writeTo(buffer);
                body = buffer.readUtf8();
            } catch (Exception e) {
                body = String.valueOf(e.getMessage());
            }
        }
        write(builder, true, request.method() + " " + request.url() + "\n" + request.headers() + "\n" + formatBody(body));
    }

    /** The body as indented JSON when it is JSON, else as it came. */
    static String formatBody(String body) {
        // Trimming only decides the JSON kind. Text that fails to parse, or is neither an object
        // nor an array, comes back untrimmed. For example, {"a":1} becomes three lines with
        // two-space indent.
        if (body == null) return "";
        String text = body.trim();
        try {
            if (text.startsWith("{")) return new JSONObject(text).toString(2);
            if (text.startsWith("[")) return new JSONArray(text).toString(2);
        } catch (Exception ignored) {
        }
        return body;
    }

    static void logResponse(NetworkLogInterceptor.Builder builder, long tookMs, boolean successful, int code,
                            String headers, List<String> paths) {
        // A failed response gets " !" after its code, e.g. the paths, then "404 ! 35ms", with the
        // headers on the next line.
        write(builder, false, paths + " " + code + (successful ? "" : " !") + " " + tookMs + "ms\n" + headers);
    }

    static void logResponseBody(NetworkLogInterceptor.Builder builder, long tookMs, boolean successful, int code,
                                String headers, String body, List<String> paths) {
        write(builder, false, paths + " " + code + (successful ? "" : " !") + " " + tookMs + "ms\n" + headers + "\n" + body);
    }
}
