package app.config.constants

/**
 * The base URL (scheme://host) of the geo/IP service the signing interceptor signs for. Nothing
 * shipped names an address: the start-up sets it from the run-time setting.
 */
object AppConstants {

    @JvmStatic
    @get:JvmName("tokenValue")
    @set:JvmName("setTokenValue")
    var token: String = ""

    @JvmStatic
    fun getToken(): String = token

    @JvmStatic
    fun setToken(value: String) {
        token = value
    }
}
