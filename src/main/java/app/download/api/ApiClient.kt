/*
 * Builds the OkHttp clients and Retrofit services used for network calls, and unwraps encrypted
 * fields in JSON payloads. getClient caches one client per pair of redirect and offline-cache
 * flags, while createServiceWith builds a new uncached client on every call. Every client from
 * buildClient shares one lazily created Dispatcher, a cache directory, a fixed request header,
 * timeouts and BASIC logging; ClientConfigurer or a caller's configure callback then adjusts the
 * builder last. The nested interceptors and proxy selector are attached only through buildClient
 * and ClientConfigurer.
 */
package app.download.api

import android.os.Build

import androidx.collection.ArrayMap

import com.y.nativecodec.NativeStringDecoder

import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

import app.common.text.codec.strings.StringDecoder
import app.core.SessionManager
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import app.clean.util.function.SingleConsumer
import app.log.info
import app.analytics.core.assets.AesCipher
import app.storage.util.AppHolder
import app.storage.util.NetworkHelper
import app.storage.util.ValueHolder

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private val cipherKey = NativeStringDecoder.decode(byteArrayOf(), 212)

    /**
     * Keyed by clientKey strings such as "false:true"; ArrayMap is not thread-safe, so it is only
     * touched inside the synchronized getClient.
     */
    private val clientCache = ArrayMap<String, OkHttpClient>()
    /**
     * Shared by every client, so the dispatcher's concurrency limits apply across all services
     * together, not per client.
     */
    private val dispatcherLazy = lazy { Dispatcher() }

    private fun clientKey(followRedirects: Boolean, useOfflineCache: Boolean): String =
        "$followRedirects:$useOfflineCache"

    /**
     * Retrofit consults call adapter factories in the order they were added, so the RxJava3
     * adapter, which subscribes on the io scheduler, is asked before the coroutine adapter.
     */
    fun createRetrofit(url: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .client(client)
            .baseUrl(url)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()

    fun <T> createService(
        baseUrl: String,
        servicer: Class<T>,
        followRedirects: Boolean = false,
        useOfflineCache: Boolean = false
    ): T =
        createRetrofit(baseUrl, getClient(followRedirects, useOfflineCache)).create(servicer)

    // Decrypts the encrypted field and stores the decoded JSON back into the object.
    @Throws(JSONException::class)
    fun normalizeJson(json: String): String {

        if (json.isEmpty()) {
            return json
        }

        val jsonObject = JSONObject(json)

        // Input without this field, or with an empty value for the field read below, is returned
        // unchanged rather than rebuilt.
        if (!jsonObject.has(StringDecoder.decode(byteArrayOf(), 16))) {
            return json
        }

        val encryptedData = jsonObject.getString(StringDecoder.decode(byteArrayOf(), 227))

        if (encryptedData.isEmpty()) {
            return json
        }

        val decryptedData = AesCipher.decryptText(
            encryptedData,
            cipherKey,
            cipherKey
        )

        // The prefix test picks the parse: a match is stored as a JSONArray, anything else must
        // parse as a JSONObject or JSONException is thrown.
        if (decryptedData.startsWith(StringDecoder.decode(byteArrayOf(), 76))) {
            jsonObject.put(StringDecoder.decode(byteArrayOf(), 199), JSONArray(decryptedData))
        } else {
            jsonObject.put(
                NativeStringDecoder.decode(byteArrayOf(), 229),
                JSONObject(decryptedData)
            )
        }

        return jsonObject.toString()
    }

    @Synchronized
    fun getClient(followRedirects: Boolean = false, useOfflineCache: Boolean = false): OkHttpClient {
        val key = clientKey(followRedirects, useOfflineCache)
        // Because the method is synchronized, two threads asking for the same flags get one shared
        // instance instead of building two.
        return clientCache[key] ?: run {
            buildClient(ClientConfigurer(followRedirects, useOfflineCache))
                .also {
                    clientCache[key] = it
                }
        }
    }

    fun buildClient(configure: SingleConsumer<OkHttpClient.Builder>? = null): OkHttpClient {

        val builder = OkHttpClient.Builder().apply {
            // Uses the shared dispatcher rather than a new one per builder.
            dispatcher(this@ApiClient.dispatcher)
            // When the current user's isEnabled flag is false, proxy settings are bypassed by the
            // always-direct selector.
            if (!SessionManager.getCurrentUser().isEnabled) {
                proxySelector(NoProxySelector())
            }
        }

        // 10L shl 20 is 10 × 1,048,576 = 10,485,760 bytes, a 10 MiB disk cache under the app cache
        // directory.
        builder.cache(
            Cache(
                File(
                    AppHolder.instance.context.cacheDir,
                    StringDecoder.decode(byteArrayOf(), 249)
                ),
                10L shl 20
            )
        )

        builder.addInterceptor(
            HeaderInterceptor(
                buildString {
                    // The header value is a decoded prefix followed by the platform SDK level and
                    // a semicolon, so on SDK 33 it ends in "33;".
                    append(StringDecoder.decode(byteArrayOf(), 206))
                    append(Build.VERSION.SDK_INT)
                    append(';')
                }
            )
        )

        builder.apply {
            // Connecting fails after 10 seconds, while reads and writes may idle up to 300 seconds
            // each.
            connectTimeout(10, TimeUnit.SECONDS)
            writeTimeout(300, TimeUnit.SECONDS)
            readTimeout(300, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }

        builder.addInterceptor(
            HttpLoggingInterceptor(LogcatLogger()).apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }
        )

        // Runs after the default interceptors are added, so interceptors added here, such as
        // OfflineCacheInterceptor, sit after logging in the chain.
        configure?.accept(builder)

        return builder.build()
    }

    fun <T> createServiceWith(
        baseUrl: String,
        servicer: Class<T>,
        configure: SingleConsumer<OkHttpClient.Builder>? = null
    ): T =
        createRetrofit(baseUrl, buildClient(configure)).create(servicer)

    private val dispatcher get() = dispatcherLazy.value

    // Without a network connection the request is answered from the cache, and the response headers are rewritten.
    class OfflineCacheInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            val request = chain.request()
            // Connectivity is checked before the request and again after the response, so both
            // checks can disagree if the network changes in between.
            val originalResponse = chain.proceed(
                if (NetworkHelper.isNetworkConnected()) request
                else request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
            )
            if (!NetworkHelper.isNetworkConnected()) {
                // 28 days is 28 × 86,400 = 2,419,200 seconds, appended to the decoded header
                // prefix.
                val cacheSeconds = TimeUnit.DAYS.toSeconds(28)
                return originalResponse.newBuilder()
                    .removeHeader(NativeStringDecoder.decode(byteArrayOf(), 84))
                    .header(
                        NativeStringDecoder.decode(byteArrayOf(), 167),
                        NativeStringDecoder.decode(byteArrayOf(), 234) + cacheSeconds
                    )
                    .build()
            }
            return originalResponse
        }
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            val originalRequest = chain.request()

            // An empty value forwards the request untouched; otherwise header() replaces any
            // existing value of that name and the method and body are kept.
            return if (headerValue.isNotEmpty()) {
                val newRequest = originalRequest.newBuilder()
                    .header(StringDecoder.decode(byteArrayOf(), 211), headerValue)
                    .method(originalRequest.method, originalRequest.body)
                    .build()
                chain.proceed(newRequest)
            } else {
                chain.proceed(originalRequest)
            }
        }
    }

    class LogcatLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            // Each line from the logging interceptor is forwarded with a fixed decoded tag.
            ValueHolder.info(NativeStringDecoder.decode(byteArrayOf(), 18), message)
        }
    }

    class ClientConfigurer(
        private val followRedirects: Boolean,
        private val useOfflineCache: Boolean
    ) : SingleConsumer<OkHttpClient.Builder> {
        override fun accept(arg: OkHttpClient.Builder) {

            // Passing true leaves OkHttp's own redirect settings untouched; false turns off both
            // plain and cross-protocol redirects.
            if (!followRedirects) {
                arg.followRedirects(false)
                arg.followSslRedirects(false)
            }

            if (useOfflineCache) {
                arg.addInterceptor(OfflineCacheInterceptor())
            }
        }
    }

    class NoProxySelector : ProxySelector() {

        /**
         * Every URI gets a direct connection; connectFailed does nothing because there is no
         * alternate proxy to drop.
         */
        override fun select(uri: URI): List<Proxy> = arrayListOf(Proxy.NO_PROXY)

        override fun connectFailed(uri: URI, socketAddress: SocketAddress, ioException: IOException) {}
    }
}
