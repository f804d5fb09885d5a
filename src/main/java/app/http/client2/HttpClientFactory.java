/*
 * Builds and caches OkHttp clients and creates Retrofit services on top of them. init must store
 * an application context before the first getClient call, because the client's disk cache lives in
 * that context's cache directory. getClient keeps one client per combination of redirect and cache
 * flags, so settings such as loggingEnabled or the client customizer only apply to clients built
 * after they are set. createService normalizes the base URL, wires Gson and RxJava3 factories
 * through the optional adapter customizer, and lets the client customizer adjust the Retrofit
 * builder last. A shared header interceptor adds the header value built by setAuthToken to every
 * request.
 */
package app.http.client2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.y.b.hpJx;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.sdk.core.base.infra.file.ItemRecord;
import app.http.client.logging.Consumer2;
import app.http.client.logging.EventLogger;
import app.http.client.logging.NetworkLogInterceptor;
import app.logging.Logger2;

import app.util.text.builder.TextBuilder;
import app.common.text.codec.strings.StringDecoder;
import lib.gson.provider.GsonProvider;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class HttpClientFactory {

    public static final String versionKey = StringDecoder.decode(new byte[]{}, 197);
    /**
     * Read only when a client is first built, so changing it later does not affect cached clients.
     */
    public static boolean loggingEnabled;
    public static final int DEFAULT_TIMEOUT = 12;
    /**
     * One slot per flag pair, indexed by clientIndex.
     */
    private static OkHttpClient[] clientCache = new OkHttpClient[4];
    private static AdapterCustomizer adapterCustomizer;
    private static ClientCustomizer clientCustomizer;
    private static Context appContext;
    private static final AdapterCustomizer noopAdapterCustomizer = new AdapterCustomizer() {
        @Override
        public CallAdapter.Factory adaptCallAdapter(CallAdapter.Factory factory) {
            return factory;
        }

        @Override
        public Converter.Factory adaptConverter(Converter.Factory factory) {
            return factory;
        }
    };
    /**
     * Runs after the server responds and sets a response header to a decoded prefix followed by
     * 2419200 (28 days in seconds), unless ItemRecord reports the context as excluded.
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            final Response response = chain.proceed(chain.request());

            if (ItemRecord.isExcluded(HttpClientFactory.getContext())) {
                return response;
            }

            return response.newBuilder()
                    .header(hpJx.oo0OO000(new byte[]{}, 122), hpJx.oo0OO000(new byte[]{}, 214) + TimeUnit.DAYS.toSeconds(28))
                    .build();
        }
    };
    /**
     * A single instance is shared by all clients, so setAuthToken affects every client at once,
     * cached or not.
     */
    private static final HeaderInterceptor headerInterceptor = new HeaderInterceptor(TextBuilder.appendAndBuild(new byte[]{109}, 179,
            new StringBuilder().append(hpJx.oo0OO000(new byte[]{}, 42)).append(Build.VERSION.SDK_INT)));

    private HttpClientFactory() {
    }

    public static OkHttpClient getClient(boolean followRedirects, boolean cacheEnabled) {
        int clientIndex = clientIndex(followRedirects, cacheEnabled);
        OkHttpClient client = clientCache[clientIndex];
        if (client != null) return client;
        OkHttpClient.Builder okclient = new OkHttpClient.Builder()
                .proxySelector(new ProxySelector() {
                    @Override
                    public List<Proxy> select(URI uri) {
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }

                    @Override
                    public void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {
                    }
                });
        // Application interceptors run in the order they are added: header, then cache rewrite,
        // then any the customizer adds, then logging. As a result, the logger sees the request
        // with the header interceptor's value already set.
        okclient.addInterceptor(headerInterceptor);

        if (cacheEnabled) okclient.addInterceptor(cacheInterceptor);

        File httpCacheDirectory = new File(HttpClientFactory.getContext().getCacheDir(), StringDecoder.decode(new byte[]{}, 134));
        // 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB).
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        okclient.cache(cache);

        if (clientCustomizer != null) {
            clientCustomizer.configureClient(okclient);
        }

        if (loggingEnabled) {
            Logger2.logTrace(StringDecoder.decode(new byte[]{}, 219));
            // Logs bodies through Consumer2 at level 4 and adds one configured header to every
            // request of this client.
            okclient.addInterceptor(
                    new NetworkLogInterceptor.Builder()
                            .setLogBody(true)
                            .setLogger(EventLogger.CODE_411)
                            .setLevel(4)
                            .setSink(new Consumer2())
                            .setTagName(StringDecoder.decode(new byte[]{}, 167))
                            .setName(hpJx.oo0OO000(new byte[]{}, 7))
                            .addHeader(StringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 174))
                            .build2()
            );

        } else {
            Logger2.logTrace(hpJx.oo0OO000(new byte[]{}, 146));
        }
        // OkHttp follows redirects by default, so both kinds are switched off only when the flag
        // is false.
        if (!followRedirects) {
            okclient.followRedirects(false);
            okclient.followSslRedirects(false);
        }
        okclient.connectTimeout(10, TimeUnit.SECONDS);
        okclient.writeTimeout(30, TimeUnit.SECONDS);
        okclient.readTimeout(30, TimeUnit.SECONDS);

        OkHttpClient ok = okclient.build();
        clientCache[clientIndex] = ok;
        return ok;
    }

    public static void setClientCustomizer(ClientCustomizer clientCustomizer) {
        HttpClientFactory.clientCustomizer = clientCustomizer;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setAdapterCustomizer(AdapterCustomizer adapterCustomizer) {
        HttpClientFactory.adapterCustomizer = adapterCustomizer;
    }


    /**
     * Only the first call stores a context, and later calls are ignored. The application context
     * is kept rather than the one passed in.
     */
    public static void init(Context context) {
        if (HttpClientFactory.appContext == null) {
            HttpClientFactory.appContext = context.getApplicationContext();
        }
    }

    public static void setAuthToken(String token) {
        headerInterceptor.setToken(token);
    }

    public static <S> S createService(Class<S> clazz, String url, boolean followRedirects, boolean cacheEnabled) {
        // A null URL becomes empty. A non-empty URL not ending in '/' gets a decoded suffix
        // appended through TextBuilder. An empty URL is passed through unchanged.
        if (url == null) {
            url = "";
        } else if (url.length() > 0 && url.charAt(url.length() - 1) != '/') {
            StringBuilder urlBuilder = TextBuilder.newBuilder(url);
            url = TextBuilder.appendAndFinish(new byte[]{}, 91, urlBuilder);
        }

        // Without a customizer, the no-op one returns both factories unchanged.
        AdapterCustomizer customizer = adapterCustomizer;
        if (customizer == null) {
            customizer = noopAdapterCustomizer;
        }
        // Observables from this call adapter subscribe on the io scheduler by default.
        Retrofit.Builder factory = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(customizer.adaptConverter(GsonConverterFactory.create(GsonProvider.getGson())))
                .addCallAdapterFactory(customizer.adaptCallAdapter(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())));


        factory.client(getClient(followRedirects, cacheEnabled));

        // Runs after the client is set, so the customizer can replace it or add further factories
        // for this service class.
        if (clientCustomizer != null) {
            clientCustomizer.configureRetrofit(clazz, factory);
        }
        return factory.build().create(clazz);
    }

    /**
     * Maps the flags to 0..3: follow+cache gives 1, follow alone 0, cache alone 3, and neither 2.
     */
    private static int clientIndex(boolean followRedirects, boolean cacheEnabled) {
        if (followRedirects) {
            if (cacheEnabled) {
                return 1;
            }
            return 0;
        } else {
            if (cacheEnabled) {
                return 3;
            }
            return 2;
        }
    }

    public interface AdapterCustomizer {
        CallAdapter.Factory adaptCallAdapter(CallAdapter.Factory factory);

        Converter.Factory adaptConverter(Converter.Factory factory);
    }

    public static class HeaderInterceptor implements Interceptor {
        private String baseToken;
        private String token;

        private HeaderInterceptor(String baseToken) {
            this.baseToken = baseToken;
            token = this.baseToken;
        }

        @Override
        public Response intercept(Chain interceptorChain) throws IOException {
            Request original = interceptorChain.request();
            // Read once into a local so the check and the header use the same value even if
            // setToken runs in between.
            final String token = this.token;
            if (!TextUtils.isEmpty(token)) {
                Request.Builder builder = original.newBuilder();
                // header() replaces any existing value of that header; the method and body are set
                // again unchanged.
                builder.header(hpJx.oo0OO000(new byte[]{}, 124), token);
                builder.method(original.method(), original.body());
                Request request = builder.build();
                return interceptorChain.proceed(request);
            } else {
                return interceptorChain.proceed(original);
            }
        }

        /**
         * A non-empty token is appended to the base value, for example base plus "abc". A null or
         * empty token restores the base alone, so the header is still sent whenever the base is
         * non-empty.
         */
        public synchronized void setToken(String token) {
            if (!TextUtils.isEmpty(token)) {
                this.token = baseToken + token;
            } else {
                this.token = baseToken;
            }
        }
    }

    public interface ClientCustomizer {
        void configureClient(OkHttpClient.Builder builder);

        void configureRetrofit(Class<?> clazz, Retrofit.Builder retrofit);
    }
}
