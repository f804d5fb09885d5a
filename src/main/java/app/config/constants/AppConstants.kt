package app.config.constants

/**
 * The base URL of the geo service (the one the signing interceptor signs for). Nothing shipped names
 * an address: unless set, it is the SDK's second setting (AppSdk.getExtraSetting: a preference or
 * manifest meta-data under its hidden key).
 */
object AppConstants {

    @JvmStatic
    @get:JvmName("tokenValue")
    @set:JvmName("setTokenValue")
    var token: String = ""
        get() = field.ifEmpty { app.binding.generated.AppSdk.getExtraSetting() }

    @JvmStatic
    fun getToken(): String = token

    @JvmStatic
    fun setToken(value: String) {
        token = value
    }
}
