/*
 * Wraps one shared OkHttpClient behind a lazily created singleton and offers blocking and
 * callback-based GET and POST helpers that all report results as HttpResponse objects. POST
 * helpers pick a media type and build a RequestBody. They then pass it to executePost, which
 * blocks, or to enqueuePost, which is asynchronous. GET helpers first append query parameters
 * through buildUrl. Blocking methods return an HttpResponse that keeps its defaults when the call
 * throws. Asynchronous methods fill one HttpResponse per call on OkHttp's callback thread and hand
 * it to the caller's ResponseCallback; their caller-supplied tag lets cancelByTag cancel them
 * later.
 */
package app.http.client;

import android.text.TextUtils;

import com.y.nativecodec.NativeStringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import app.http.client.logging.LogUtil;
import ads.util.strings.helper.StringHelper;
import ads.util.text.codec.impl.StringCipher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientManager {
    /**
     * Code written into HttpResponse when an asynchronous call fails at the transport level, which
     * sets it apart from the 500 default left by a failed blocking call.
     */
    public static int NOT_SET = -1;

    /**
     * Guards first-time construction in getInstance so that concurrent first callers create only
     * one manager.
     */
    private static ReentrantLock instanceLock = new ReentrantLock();

    private OkHttpClient client;
    private static HttpClientManager instance;
    private HttpConfig config;

    private static String logTag = "HttpClientManager";

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Timeouts come from a fresh HttpConfig and are read as seconds; Proxy.NO_PROXY makes every
     * connection go direct, ignoring any system proxy setting.
     */
    private HttpClientManager() {
        try {
            config = new HttpConfig();
            client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build();
        } catch (Exception e) {
        }
    }

    /**
     * Checks instance once without the lock for the common case, then again under the lock,
     * because another thread may have created it while this one waited.
     */
    public static HttpClientManager getInstance() {
        if (instance == null) {
            instanceLock.lock();
            if (instance == null) {
                instance = new HttpClientManager();
            }
            instanceLock.unlock();
        }
        return instance;
    }

    /**
     * Shared blocking path for all synchronous POST helpers: it logs the URL and body, runs the
     * call on the calling thread, and copies code, message and body text into the result. Any
     * exception, network failures included, is only logged, so the caller gets the HttpResponse
     * defaults (code 500, empty message and body) instead of an exception.
     */
    private HttpResponse executePost(String url, RequestBody body) {
        StringBuilder logMessage = new StringBuilder();
        StringHelper.appendDecoded(new byte[]{}, 78, logMessage, url);
        LogUtil.logInfo(logTag, logMessage.append(StringCipher.decode(new byte[]{}, 56)).append(body.toString()).toString());

        HttpResponse resp = new HttpResponse();
        Request request = new Request.Builder().url(url).post(body).build();
        try {
            Response response = client.newCall(request).execute();
            resp.setCode(response.code());
            resp.setMessage(response.message());
            // string() reads the whole body into memory and consumes it, so the body can be read
            // only once.
            resp.setBody(response.body().string());
        } catch (Exception ex) {
            LogUtil.logInfoMessage(logTag, ex.getMessage());
        }
        return resp;
    }

    /**
     * Returns url unchanged when parameters is null. The first entry gets the leading separator
     * only if url does not already contain it. Otherwise the first entry is appended like every
     * later one: the index-172 string goes before the key and the index-72 string between key and
     * value. Keys and values go in as given, without encoding, in the map's iteration order.
     */
    private String buildUrl(String url, Map<String, String> parameters) {
        if (parameters == null) return url;

        StringBuilder result = new StringBuilder(url);
        boolean isFirst = true;

        for (Map.Entry<String, String> stringStringEntry : parameters.entrySet()) {
            if (isFirst && !url.contains(NativeStringDecoder.decode(new byte[]{}, 44))) {
                result.append(NativeStringDecoder.decode(new byte[]{}, 44));
                result.append(stringStringEntry.getKey());
                result.append(StringCipher.decode(new byte[]{}, 225));
                result.append(stringStringEntry.getValue());
                isFirst = false;
                continue;
            }
            result.append(NativeStringDecoder.decode(new byte[]{}, 172));
            result.append(stringStringEntry.getKey());
            result.append(NativeStringDecoder.decode(new byte[]{}, 72));
            result.append(stringStringEntry.getValue());
        }
        return result.toString();
    }

    /**
     * Asynchronous counterpart of executePost: the request carries the caller's tag for
     * cancelByTag and goes to OkHttp's dispatcher, so this method returns before any network I/O
     * takes place.
     */
    private void enqueuePost(String url, RequestBody body, final HttpClient.ResponseCallback callback, String tag) {
        StringBuilder logMessage = new StringBuilder();
        StringHelper.appendDecoded(new byte[]{}, 76, logMessage, url);
        LogUtil.logInfo(logTag, logMessage.append(NativeStringDecoder.decode(new byte[]{}, 71)).append(body.toString()).toString());
        try {
            Request request = new Request
                    .Builder()
                    .url(url)
                    .post(body)
                    .tag(tag)
                    .build();

            // One result object per call, captured by the callback below and filled by whichever
            // of onFailure or onResponse OkHttp invokes.
            final HttpResponse resp = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                // Transport failures arrive here, including a cancellation through cancelByTag;
                // the code becomes NOT_SET and the exception message becomes the message.
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.logInfo(getLogTag(), StringCipher.decode(new byte[]{}, 221) + e.toString());
                    // Without a callback the outcome is only logged.
                    if (callback != null) {
                        resp.setCode(NOT_SET);
                        resp.setMessage(e.getMessage());
                        callback.onResponse(resp);
                    }
                }

                // Every HTTP status arrives here, 4xx and 5xx included, so the callback sees the
                // real status code together with the body read as text.
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtil.logInfo(getLogTag(), StringCipher.decode(new byte[]{}, 46) + response.toString());
                    if (callback != null) {
                        resp.setCode(response.code());
                        resp.setMessage(response.message());
                        resp.setBody(response.body().string());
                        callback.onResponse(resp);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Cancels each call whose request tag equals tag, in both the calls OkHttp is running and
     * those still queued; a null or empty tag does nothing. Only the asynchronous methods here set
     * a tag, so blocking calls made through this class do not match a String tag.
     */
    public void cancelByTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    LogUtil.logInfo(logTag, NativeStringDecoder.decode(new byte[]{}, 9) + tag);
                }
            }

            // Queued calls are checked as well, because a call waiting for the dispatcher's
            // concurrency limit would otherwise start after the cancel.
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    LogUtil.logInfo(logTag, NativeStringDecoder.decode(new byte[]{}, 255) + tag);
                }
            }
        }
    }

    /**
     * Blocking JSON POST; the media type is parsed on every call, and executePost handles logging
     * and errors.
     */
    public HttpResponse postJson(String url, String json) {
        MediaType type = MediaType.parse(StringCipher.decode(new byte[]{}, 78));
        RequestBody body = RequestBody.create(type, json);
        return executePost(url, body);
    }

    /**
     * Builds the body the same way as postJson, but sends it tagged through enqueuePost, so the
     * result arrives only through the callback.
     */
    public void postJsonAsync(String url, String json, final HttpClient.ResponseCallback callback, String tag) {
        MediaType type = MediaType.parse(StringCipher.decode(new byte[]{}, 16));
        RequestBody body = RequestBody.create(type, json);
        enqueuePost(url, body, callback, tag);
    }

    public void postTextAsync(String url, String text, final HttpClient.ResponseCallback callback, String tag) {
        MediaType type = MediaType.parse(NativeStringDecoder.decode(new byte[]{}, 13));
        RequestBody body = RequestBody.create(type, text);
        enqueuePost(url, body, callback, tag);
    }

    public HttpResponse postText(String url, String text) {
        MediaType type = MediaType.parse(NativeStringDecoder.decode(new byte[]{}, 133));
        RequestBody body = RequestBody.create(type, text);
        return executePost(url, body);
    }

    /**
     * A null map becomes an empty form, and entries whose key or value is null or empty are
     * skipped; for example {a=1, b=} sends only a=1.
     */
    public HttpResponse postForm(String url, Map<String, String> map) {
        final Map<String, String> fields = map == null ? new HashMap<>() : map;
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> stringStringEntry : fields.entrySet()) {
            String key = stringStringEntry.getKey();
            String value = stringStringEntry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
                builder.add(key, value);
        }

        FormBody body = builder.build();

        return executePost(url, body);
    }

    /**
     * The byte array is sent unchanged as the request body.
     */
    public HttpResponse postBytes(String url, byte[] bytes) {
        MediaType type = MediaType.parse(NativeStringDecoder.decode(new byte[]{}, 198));
        RequestBody body = RequestBody.create(type, bytes);
        return executePost(url, body);
    }

    public HttpResponse getString(String url) {
        return getString(url, null);
    }

    /**
     * Blocking GET with optional query parameters; on failure the stack trace is printed and the
     * HttpResponse defaults are returned, as in executePost.
     */
    public HttpResponse getString(String url, Map<String, String> parameters) {
        Request request = new Request
            .Builder()
            .url(buildUrl(url, parameters))
            .get()
            .build();

        final HttpResponse resp = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            resp.setCode(response.code());
            resp.setMessage(response.message());
            resp.setBody(response.body().string());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resp;
    }

    public HttpResponse getBytes(String url) {
        return getBytes(url, null);
    }

    /**
     * Same as getString except that the body is stored as bytes in rawBody, leaving body as an
     * empty string, so callers must read getRawBody.
     */
    public HttpResponse getBytes(String url, Map<String, String> parameters) {
        Request request = new Request
            .Builder()
            .url(buildUrl(url, parameters))
            .get()
            .build();

        final HttpResponse resp = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            resp.setCode(response.code());
            resp.setMessage(response.message());
            resp.setRawBody(response.body().bytes());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resp;
    }

    /**
     * Tagged asynchronous GET whose callback receives the body as text. If building the request
     * throws, for example on a malformed URL, the exception is printed and the callback is never
     * called.
     */
    public void getAsync(final String url, Map<String, String> parameters, final HttpClient.ResponseCallback callback, String tag) {
        try {
            Request request = new Request
                .Builder()
                .url(buildUrl(url, parameters))
                .tag(tag)
                .get()
                .build();

            final HttpResponse resp = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.logInfo(getLogTag(), StringCipher.decode(new byte[]{}, 180) + e.toString());
                    if (callback != null) {
                        resp.setCode(NOT_SET);
                        resp.setMessage(e.getMessage());
                        callback.onResponse(resp);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtil.logInfo(getLogTag(), StringCipher.decode(new byte[]{}, 79) + response.toString());
                    if (callback != null) {
                        resp.setCode(response.code());
                        resp.setMessage(response.message());
                        resp.setBody(response.body().string());
                        callback.onResponse(resp);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Like getAsync, except that onResponse stores the body bytes in rawBody, so body stays empty.
     */
    public void getAsyncBytes(final String url, Map<String, String> parameters, final HttpClient.ResponseCallback callback, String tag) {
        try {
            Request request = new Request
                .Builder()
                .url(buildUrl(url, parameters))
                .tag(tag)
                .get()
                .build();

            final HttpResponse resp = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.logInfo(getLogTag(), StringCipher.decode(new byte[]{}, 105) + e.toString());
                    if (callback != null) {
                        resp.setCode(NOT_SET);
                        resp.setMessage(e.getMessage());
                        callback.onResponse(resp);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtil.logInfo(getLogTag(), NativeStringDecoder.decode(new byte[]{}, 197) + response.toString());
                    if (callback != null) {
                        resp.setCode(response.code());
                        resp.setMessage(response.message());
                        resp.setRawBody(response.body().bytes());
                        callback.onResponse(resp);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
