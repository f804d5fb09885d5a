/*
 * Holds one WeatherApi instance for the whole process, built on the first read of clientProvider
 * from a HttpClientFactory client, with RxJava3 calls run on io and Gson conversion.
 */
package app.network.retrofit

import app.http.client2.HttpClientFactory
import app.weather.core.ApiConfig
import app.weather.core.api.WeatherApi
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ServiceHolder {
    private val lazyProvider: Lazy<WeatherApi> = lazy {
        // Kotlin's default lazy mode is synchronized, so concurrent first reads still build only
        // one service.
        val client = HttpClientFactory.getClient(true, false)
        retrofit2.Retrofit.Builder()
            .baseUrl(ApiConfig.INSTANCE.apiKey)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(WeatherApi::class.java)
    }

    val clientProvider: WeatherApi
        get() = lazyProvider.value
}
