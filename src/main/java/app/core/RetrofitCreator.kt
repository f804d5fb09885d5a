package app.core

/** Retrofit services of the app's HTTP client ([app.download.api.ApiClient]) under the name the config API uses. */
object RetrofitCreator {

    /** The HTTP client itself (its JSON normalizing and client building). */
    @JvmField
    val ApiClient: app.download.api.ApiClient = app.download.api.ApiClient

    @JvmStatic
    fun <T> createService(baseUrl: String, service: Class<T>): T =
        app.download.api.ApiClient.createService(baseUrl, service)
}
