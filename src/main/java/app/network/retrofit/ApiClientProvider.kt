/*
 * Builds two Retrofit services lazily, each on the first read of its property, and shares one
 * provider through a synchronized lazy singleton. The GeoApi service comes from an external
 * factory that is given a token and a callback, and the callback adds a SignatureInterceptor to
 * the OkHttp builder. The IpApi service first registers a client customizer with HttpClientFactory
 * that adds the same interceptor. It then gets a client and builds Retrofit with RxJava3 calls on
 * the io scheduler and Gson conversion.
 */
package app.network.retrofit

import app.net.sign.SignatureInterceptor
import app.weather.core.api.GeoApi
import app.weather.core.api.IpApi
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.common.text.codec.strings.StringDecoder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientProvider {
    /**
     * Created once, on the first read of serviceHolder; the lambda passes addRequestInterceptor so
     * the builder the factory hands back gets the signing interceptor.
     */
    private val serviceHolderLazy: Lazy<GeoApi> = lazy {
        app.download.api.ApiClient.createServiceWith(
            app.config.constants.AppConstants.token,
            GeoApi::class.java
        ) { builder ->
            addRequestInterceptor(builder)
        }
    }

    private val apiLazy: Lazy<IpApi> = lazy {
        // 注册客户端定制回调
        app.http.client2.HttpClientFactory.setClientCustomizer(object : app.http.client2.HttpClientFactory.ClientCustomizer {
            override fun configureClient(builder: okhttp3.OkHttpClient.Builder?) {
                builder?.addInterceptor(SignatureInterceptor())
            }

            override fun configureRetrofit(serviceClass: Class<*>, builder: retrofit2.Retrofit.Builder) {
                // no-op
            }
        })
        // The customizer is registered just above, before this call, so it is already in place
        // when this client is requested.
        val client = app.http.client2.HttpClientFactory.getClient(true, false)
        Retrofit.Builder()
            .baseUrl(StringDecoder.decodeString(byteArrayOf(), 88))
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IpApi::class.java)
    }

    val serviceHolder: GeoApi
        get() = serviceHolderLazy.value

    val api: IpApi
        get() = apiLazy.value

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 110)

        private val lazyInstance: Lazy<ApiClientProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiClientProvider()
        }

        val instance: ApiClientProvider
            get() = lazyInstance.value
    }

    private fun addRequestInterceptor(builder: OkHttpClient.Builder) {
        builder.addInterceptor(SignatureInterceptor())
    }
}
