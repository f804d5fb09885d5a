/*
 * Sends HTTP GET and POST requests through one OkHttp client built from an HttpConfig, and returns
 * an HttpResponse with the status code, message and body text. Each POST variant builds a
 * RequestBody and funnels into executePost, while get adds parameters with buildUrl; both take
 * their headers from buildHeaders. The synchronous methods block the calling thread. Each Async
 * variant runs its synchronous counterpart on TaskExecutor and delivers the result to the callback
 * on the main thread through MainThreadRunner. Timeouts are read from the config only once, when
 * the constructor builds the client.
 */
package app.http.client;

import android.text.TextUtils;

import com.y.nativecodec.NativeStringDecoder;

import ads.mediation.logging.MainThreadRunner;

import app.common.text.codec.strings.StringDecoder;
import app.common.text.StringBuilderUtils;
import app.logging.Logger2;
import app.task.TaskExecutor;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 网络框架
 * <p>
 * 使用方法
 * <p>
 * httpclient.getConfig().setHeaders(headers);
 * <p>
 * httpclient.getUrlAsync(url,Map,new ResponseCallback());
 * <p>
 * httpClient.postJsonAsync(url,Map, new ResponseCallback());
 * <p>
 * httpClient.postFormAsync(url, Map, new ResponseCallback());
 * <p>
 * httpClient.postBodyAsync(url,String,new ResponseCallback());
 */
public class HttpClient {

    /**
     * Shared with callers through getConfig; its headers are read again on every request, but its
     * timeouts only once, when initClient runs.
     */
    private HttpConfig config;
    /**
     * Built once per HttpClient and reused by every call, so all requests share its connection
     * pool and timeouts.
     */
    private OkHttpClient client;

    /**
     * 使用默认的http配置实例化http client
     */
    public HttpClient() {
        config = new HttpConfig();
        // initClient reads config, so config has to be assigned before this call.
        initClient();
    }

    /**
     * 使用自定义的http配置实例化http client
     *
     * @param config http配置
     */
    public HttpClient(HttpConfig config) {
        // The config is kept by reference, not copied; a null config makes initClient throw before
        // the client exists.
        this.config = config;
        initClient();
    }

    /**
     * Appends each map entry as a key and a value joined by a decoded pair separator; keys and
     * values are appended as given, with no URL encoding. A null map returns url unchanged, and an
     * empty map returns an equal copy.
     */
    public static String buildUrl(String url, Map<String, String> params) {
        if (params == null) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (isFirst) {
                // Only the first entry is checked. If url does not already contain this separator,
                // it starts the query, and every later entry is joined with the other separator
                // instead; if url already has it, every entry uses the other separator.
                String separator = StringDecoder.decodeString(new byte[]{}, 74);
                if (!url.contains(separator)) {
                    isFirst = false;
                    sb.append(separator).append(entry.getKey())
                            .append(StringDecoder.decodeString(new byte[]{}, 233)).append(entry.getValue());
                    continue;
                }
            }
            sb.append(StringDecoder.decodeString(new byte[]{}, 177)).append(entry.getKey())
                    .append(StringDecoder.decodeString(new byte[]{}, 139)).append(entry.getValue());
        }
        return sb.toString();
    }

    //执行POST请求
    private HttpResponse executePost(String url, RequestBody body) {
        StringBuilder sb = new StringBuilder();
        // The debug log line is built from the url and the body object's toString before the
        // request is sent.
        StringBuilderUtils.appendDecoded(new byte[]{}, 8, sb, url);
        String message = sb.append(NativeStringDecoder.decodeString(new byte[]{}, 176)).append(body.toString()).toString();
        Logger2.logDebug(StringDecoder.decodeString(new byte[]{}, 67), message);
        Request request = new Request.Builder()
                .url(url)
                .headers(buildHeaders())
                .post(body)
                .build();
        // Created before the call so that a response object is returned even when execution
        // throws; in that case it carries only the fields set before the failure.
        HttpResponse response = new HttpResponse();
        try {
            Call call = client.newCall(request);
            // execute blocks the current thread until the response arrives or a timeout from the
            // config is reached.
            Response resp = call.execute();
            response.setCode(resp.code());
            response.setMessage(resp.message());
            // string reads the whole body into memory and closes it, which releases the connection
            // back to the pool.
            response.setBody(resp.body().string());
        } catch (Exception e) {
        }
        return response;
    }

    private void initClient() {
        // Timeouts are in seconds, so the config default of 60 means one minute each; NO_PROXY
        // makes requests ignore any system proxy setting.
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build();
    }

    /**
     * 快速POST
     * postBody方法和executePost(String url, RequestBody body)方法可以用作POST执行入口
     * 其余post方法是对executePost的封装
     * 方法中自动进行header添加操作
     *
     * @param url  请求url
     * @param body 网络请求文本
     * @return 请求结果
     */
    public HttpResponse postBody(String url, String body) {
        // getBytes uses the platform default charset, whereas postText passes the String itself
        // and lets OkHttp encode it from the media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decodeString(new byte[]{}, 43)), body.getBytes());
        return executePost(url, requestBody);
    }

    /**
     * 异步POST文本，结果在主线程回调
     *
     * @param url      请求url
     * @param callback 请求回调
     */
    public void postBodyAsync(final String url, final String body, final ResponseCallback callback) {
        // The network call runs on a TaskExecutor thread rather than the caller's, so this method
        // returns at once.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // This path sends through postText and its media type, not through postBody.
                final HttpResponse result = postText(url, body);
                // The result is handed to the main thread so the callback can touch the UI; with a
                // null callback the request is still sent, but its result is dropped.
                MainThreadRunner.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                });
            }
        });
    }

    //======Http.Json
    public HttpResponse postJson(String url, Map<String, String> parameter) {
        // Each map value becomes a JSON string field, so the body is a flat JSON object of
        // strings.
        return postText(url, new JSONObject(parameter).toString());
    }

    //======Http.Json.Sync
    public HttpResponse postText(String url, String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(NativeStringDecoder.decodeString(new byte[]{}, 214)), body);
        return executePost(url, requestBody);
    }

    //======Http.Get
    public HttpResponse get(String url, Map<String, String> parameter) {
        Request request = new Request.Builder()
                .url(buildUrl(url, parameter))
                .headers(buildHeaders())
                .get()
                .build();
        HttpResponse response = new HttpResponse();
        try {
            Call call = client.newCall(request);
            Response resp = call.execute();
            response.setCode(resp.code());
            response.setMessage(resp.message());
            response.setBody(resp.body().string());
        } catch (Exception e) {
            // Failures are only printed; the caller gets a response holding whatever was set
            // before the exception.
            e.printStackTrace();
        }
        return response;
    }

    //======Http.Form
    public HttpResponse postForm(String url, Map<String, String> parameter) {
        // A null map is treated as empty, which gives a form body with no fields.
        if (parameter == null) {
            parameter = new HashMap<String, String>();
        }
        FormBody.Builder builder = new FormBody.Builder();
        Set<Map.Entry<String, String>> entrySet = parameter.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with a null or empty key or value are left out of the form; for example, a
            // value of "" is not sent at all.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.add(key, value);
            }
        }
        RequestBody body = builder.build();
        return executePost(url, body);
    }

    //======Http.Get.Async
    public void getAsync(final String url, final ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse result = getUrl(url);
                MainThreadRunner.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                });
            }
        });
    }

    public HttpResponse postPlain(String url, String parameter) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decodeString(new byte[]{}, 12)), parameter);
        return executePost(url, requestBody);
    }

    //======Http.Form.Async
    public void postFormAsync(final String url, final Map<String, String> parameter,
                              final ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse result = postForm(url, parameter);
                MainThreadRunner.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Passing null parameters makes buildUrl return url unchanged.
     */
    public HttpResponse getUrl(String url) {
        return get(url, null);
    }

    //======Http.Json.Async
    public void postJsonAsync(final String url, final Map<String, String> parameter, final ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse result = postJson(url, parameter);
                MainThreadRunner.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                });
            }
        });
    }

    public void postPlainAsync(final String url, final String parameter, final ResponseCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse result = postPlain(url, parameter);
                MainThreadRunner.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                });
            }
        });
    }

    public HttpConfig getConfig() {
        return config;
    }

    public void getUrlAsync(String url, Map<String, String> parameter, ResponseCallback callback) {
        // The query string is built on the calling thread before the request is queued.
        getAsync(buildUrl(url, parameter), callback);
    }

    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        // Headers are read from the config on every call, so changes made through getConfig apply
        // to later requests.
        for (String name : config.getHeaders().keySet()) {
            builder.add(name, config.getHeaders().get(name));
        }
        // This fixed header is added after the config headers. Because add appends rather than
        // replaces, a config header with the same name is sent alongside it.
        builder.add(StringDecoder.decodeString(new byte[]{}, 101), NativeStringDecoder.decodeString(new byte[]{}, 106));
        return builder.build();
    }

    /**
     * Each Async method calls this on the main thread with the result, which may be only partly
     * filled if the request failed.
     */
    public interface ResponseCallback {
        public void onResponse(HttpResponse response);
    }

}
