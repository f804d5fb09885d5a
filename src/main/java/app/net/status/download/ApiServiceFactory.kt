/*
 * Builds Retrofit services that share one client setup. Each create method makes a fresh OkHttp
 * client from createClientBuilder, optionally adds an event listener or a progress interceptor,
 * and passes it to buildRetrofit.
 */
package app.net.status.download

import app.binding.generated.AppSdk
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.EventListener
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object ApiServiceFactory {

    private val primaryValue: String = StringDecoder.decode(byteArrayOf(), 111)
    private val secondaryValue: String = StringDecoder.decode(byteArrayOf(), 223)
    /**
     * Every client starts here, so all services share a 10 s connect limit, 300 s read and write
     * limits, and retries on connection failure.
     */
    private fun createClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
    }

    /**
     * The listener is set on this client only, so it sees the events of every call made through
     * the returned service and of no other.
     */
    fun <T> createServiceWithListener(serviceClass: Class<T>, listener: EventListener): T {
        val clientBuilder = createClientBuilder()
        clientBuilder.eventListener(listener)
        return buildRetrofit(clientBuilder.build()).create(serviceClass)
    }

    /**
     * A new Retrofit is built on each call, so the base URL is read again every time; Rx calls
     * subscribe on the IO scheduler and bodies go through Gson.
     */
    fun buildRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(client)
            // The server's base URL is a setting under the hidden name (a preference or meta-data).
            .baseUrl(AppSdk.getConfigValue(NativeStringDecoder.decode(byteArrayOf(), 59)))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> createServiceWithDownloadListener(
        serviceClass: Class<T>,
        listener: DownloadListener2
    ): T {
        // ProgressInterceptor is added as an application interceptor, so the listener counts the
        // bytes of each response body as the caller reads it.
        val clientBuilder = createClientBuilder()
        clientBuilder.addInterceptor(ProgressInterceptor(listener))
        return buildRetrofit(clientBuilder.build()).create(serviceClass)
    }

    /**
     * Plain service with neither listener nor interceptor.
     */
    fun <T> createService(serviceClass: Class<T>): T {
        return buildRetrofit(createClient()).create(serviceClass)
    }

    fun createClient(): OkHttpClient {
        return createClientBuilder().build()
    }
}
