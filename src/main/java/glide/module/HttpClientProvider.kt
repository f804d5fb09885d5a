package glide.module

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The OkHttp client Glide loads images with on old Android versions; built once. */
object HttpClientProvider {
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    @JvmStatic
    fun obtain(): OkHttpClient = client
}
