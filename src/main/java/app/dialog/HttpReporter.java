/*
 * Queues report strings and sends each one as an HTTP POST from a background thread. getInstance
 * returns the shared instance and, the first time, creates the OkHttp client and starts the worker
 * thread. enqueue appends to pendingEvents; the worker checks that list every 10 ms, takes the
 * oldest entry and passes it to postReport, which posts it to the URL chosen by getUrl.
 * pendingEvents, client and cachedUrl are shared between callers and the worker thread.
 */
package app.dialog;

import android.text.TextUtils;

import com.y.nativecodec.NativeStringDecoder;

import app.http.client.HttpClient;
import app.ads.sdk.wrapper.AdSdkManager;
import app.singleton.Singleton;
import app.common.text.codec.strings.StringDecoder;
import app.http.client.logging.LogUtil;

import java.net.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpReporter extends Singleton {
    private OkHttpClient client = null;
    /**
     * A copy-on-write list, so enqueue on any thread and the worker's remove(0) need no explicit
     * lock; every add or remove copies the backing array.
     */
    public CopyOnWriteArrayList<String> pendingEvents = new CopyOnWriteArrayList<>();
    /**
     * Makes initClient create the client and the worker thread once per instance; the check and
     * the set are not synchronized.
     */
    private boolean clientInitialized = false;
    /**
     * Stays empty until a URL is read from the splash config; once it is non-empty, the config is
     * not read again.
     */
    private String cachedUrl;

    public HttpReporter() {
        new HttpClient();
        cachedUrl = "";
    }

    /**
     * Static bridge that the worker's anonymous thread uses to reach the private postReport.
     */
    public static void postFrom(HttpReporter httpReporter, String str) {
        httpReporter.postReport(str);
    }

    /**
     * initClient runs on every call, but it only does work on the first call for an instance.
     */
    public static HttpReporter getInstance() {
        HttpReporter instance = (HttpReporter) Singleton.getInstance(HttpReporter.class);
        instance.initClient();
        return instance;
    }

    private void initClient() {
        if (clientInitialized) {
            return;
        }
        clientInitialized = true;
        client = new OkHttpClient();
        // the configured builder is never built, so the client keeps its defaults
        client.newBuilder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS).proxy(Proxy.NO_PROXY);
        startWorker();
    }

    private String getUrl() {
        // The config is read only while no URL is cached, the config exists and it has a non-empty
        // value for the checked key.
        if (TextUtils.isEmpty(cachedUrl) && AdSdkManager.getSharedInstance().getSplashConfig() != null && !TextUtils.isEmpty(AdSdkManager.getSharedInstance().getSplashConfig().getString(NativeStringDecoder.decodeString(new byte[]{}, 202), ""))) {
            cachedUrl = AdSdkManager.getSharedInstance().getSplashConfig().getString(StringDecoder.decodeString(new byte[]{}, 241), "");
        }
        if (TextUtils.isEmpty(cachedUrl)) {
            // The fallback URL is not cached, so later calls keep checking the config until it
            // supplies a URL.
            return StringDecoder.decodeString(new byte[]{}, 131);
        }
        return cachedUrl;
    }

    // Up to three attempts until a 200 response; the first error ends the attempts.
    private void postReport(String str) {
        try {
            RequestBody body = RequestBody.create(MediaType.parse(NativeStringDecoder.decodeString(new byte[]{}, 82)), str.getBytes());
            int retryCount = 3;
            while (retryCount > 0) {
                // getUrl runs on each attempt, so a retry can use a URL that arrived from the
                // config after the first attempt.
                Request request = new Request.Builder().url(getUrl()).post(body).build();
                Response execute = client.newCall(request).execute();
                int code = execute.code();
                execute.message();
                String string = execute.body().string();
                LogUtil.logDebug(StringDecoder.decodeString(new byte[]{}, 211), StringDecoder.decodeString(new byte[]{}, 49) + string);
                if (code == 200) {
                    return;
                }
                // A non-200 status uses up one attempt; after the third, the report is dropped
                // without an error.
                retryCount--;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void enqueue(String str) {
        pendingEvents.add(str);
    }

    public void startWorker() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (true) {
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (pendingEvents.size() > 0) {
                        // The entry is removed before it is posted, so a failed post does not
                        // leave it in the queue.
                        postFrom(HttpReporter.this, pendingEvents.remove(0));
                    }
                }
            }
        }.start();
    }
}
