/*
 * OkHttp interceptor that adds configured headers to each request and, when enabled, logs the
 * request and response through NetworkLogHelper. A Builder collects the headers, names, sink,
 * level and event logger. build2 hands the builder itself to the interceptor, which keeps a
 * reference and reads it on every request. Header merging runs only when headers are configured.
 * Logging runs only when body logging was on at build time and the event logger is not
 * EventLogger.NONE. For matching response types the body is read in full, formatted, logged and
 * replaced, so callers receive the formatted text.
 */
package app.http.client.logging;

import android.text.TextUtils;

import com.y.b.hpJx;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.common.text.codec.strings.StringDecoder;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkLogInterceptor implements Interceptor {
    /**
     * Copied once at construction, so calling setLogBody on the builder afterwards has no effect
     * on this interceptor.
     */
    private boolean logBody;
    private Builder builder;

    private NetworkLogInterceptor(Builder builder) {
        this.builder = builder;
        logBody = Builder.isBodyLogEnabled(builder);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Headers are rebuilt from the builder on each request, so addHeader calls made after
        // build2 reach later requests.
        final Headers h = builder.buildHeaders();
        if (h.size() > 0) {
            Set<String> names = originalRequest.headers().names();
            final Iterator<String> iterator = names.iterator();
            Headers headers = originalRequest.headers();
            final Request.Builder newBuilder = originalRequest.newBuilder();
            // headers(h) replaces every request header with the configured set, and the loop then
            // adds the original ones back. Headers.get returns the last value for a name, so a
            // name sent twice is re-added once. A name present in both sets ends up with two
            // values.
            newBuilder.headers(h);

            while (iterator.hasNext()) {
                String next = iterator.next();
                String value = headers.get(next);
                newBuilder.addHeader(next, value);
            }
            originalRequest = newBuilder.build();
        }


        if (logBody && builder.getLogger() != EventLogger.NONE) {
            final MediaType contentType;
            if (originalRequest.body() != null) {
                contentType = originalRequest.body().contentType();
            } else {
                contentType = null;
            }
            String subtype = contentType != null ? contentType.subtype() : null;
            // A request whose content subtype contains one of four decoded markers has its body
            // logged. All others, including requests with no body or no content type, get the
            // header-only log.
            if (subtype != null &&
                    (subtype.contains(hpJx.oo0OO000(new byte[]{}, 191)) ||
                            subtype.contains(hpJx.oo0OO000(new byte[]{}, 123)) ||
                            subtype.contains(StringDecoder.decode(new byte[]{}, 224)) ||
                            subtype.contains(StringDecoder.decode(new byte[]{}, 199)))) {
                NetworkLogHelper.logRequestBody(builder, originalRequest);
            } else {
                NetworkLogHelper.logRequest(builder, originalRequest);
            }

            final long startNs = System.nanoTime();
            Response original = chain.proceed(originalRequest);
            List<String> paths = new ArrayList<>();
            // Path segments come from a Request stored as the tag, if there is one; otherwise the
            // list stays empty.
            if ((Request) originalRequest.tag() != null) {
                paths = ((Request) originalRequest.tag()).url().encodedPathSegments();
            }
            // Elapsed time covers the network call and the tag lookup, truncated from nanoseconds;
            // for example, 1,500,000 ns gives 1 ms.
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            String header = original.headers().toString();

            final int code = original.code();
            final boolean successful = original.isSuccessful();
            ResponseBody responseBody = original.body();
            MediaType contentType1 = responseBody.contentType();
            String subtype1 = contentType1 != null ? contentType1.subtype() : null;

            if (subtype1 != null &&
                    (subtype1.contains(hpJx.oo0OO000(new byte[]{}, 122)) ||
                            subtype1.contains(hpJx.oo0OO000(new byte[]{}, 251)) ||
                            subtype1.contains(hpJx.oo0OO000(new byte[]{}, 0)) ||
                            subtype1.contains(hpJx.oo0OO000(new byte[]{}, 118)))) {
                ResponseBody body;
                // string() reads the whole body and closes it, so a new body must be built below
                // for the caller.
                String raw = responseBody.string();
                try {
                    String string = NetworkLogHelper.formatBody(raw);
                    NetworkLogHelper.logResponseBody(builder, tookMs, successful, code, header, string, paths);

                    // The caller sees the formatted text, not the raw bytes. If formatting or
                    // logging throws, the raw text is used instead so the body is still returned.
                    body = ResponseBody.create(contentType1, string);
                } catch (Exception e) {
                    e.printStackTrace();
                    body = ResponseBody.create(contentType1, raw);
                }
                Response response = original.newBuilder().body(body).build();
                return response;
            } else {
                NetworkLogHelper.logResponse(builder, tookMs, successful, code, header, paths);
            }
            return original;
        }


        return chain.proceed(originalRequest);
    }

    public static class Builder {
        /**
         * Static, so setFallbackText on any builder changes the fallback for all builders and
         * their interceptors.
         */
        private static String fallbackText = StringDecoder.decode(new byte[]{}, 138);
        private boolean logBody;
        private Headers.Builder headersBuilder;
        private HttpLogger sink;
        private int level;
        private String tagName;
        private EventLogger logger = EventLogger.DEFAULT;

        private String name;

        public Builder() {
            level = 4;
            headersBuilder = new Headers.Builder();
        }

        public static boolean isBodyLogEnabled(Builder builder) {
            return builder.logBody;
        }

        public Builder setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }


        public int getType() {
            return level;
        }

        public Builder addHeader(String key, String value) {
            // Uses set, not add: calling addHeader twice with the same key keeps only the last
            // value.
            headersBuilder.set(key, value);
            return this;
        }

        public Builder setFallbackText(String fallbackText) {
            Builder.fallbackText = fallbackText;
            return this;
        }

        public HttpLogger getSink() {
            return sink;
        }

        public Headers buildHeaders() {
            return headersBuilder.build();
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * true picks the tag name and false the plain name. Either one falls back to the shared
         * fallback text when it is null or empty.
         */
        public String resolveName(boolean forLogger) {
            if (forLogger) {
                return TextUtils.isEmpty(tagName) ? fallbackText : tagName;
            }
            return TextUtils.isEmpty(name) ? fallbackText : name;
        }


        public Builder setLogBody(boolean logBody) {
            this.logBody = logBody;
            return this;
        }

        public Builder setLogger(EventLogger logger) {
            this.logger = logger;
            return this;
        }

        public EventLogger getLogger() {
            return logger;
        }

        public Builder setSink(HttpLogger sink) {
            this.sink = sink;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public NetworkLogInterceptor build2() {
            return new NetworkLogInterceptor(this);
        }
    }
}
