/*
 * Maps JSON keys for Wi-Fi, 3G, 4G and 5G URLs onto nullable properties.
 */
package app.detail.nav

import app.net.status.JsonHelper
import com.google.gson.annotations.SerializedName

data class NetworkUrls(
    @field:SerializedName("wifi_url")
    val wifiUrl: String?,
    @field:SerializedName("3g_url")
    val threeGUrl: String?,
    @field:SerializedName("4g_url")
    val fourGUrl: String?,
    @field:SerializedName("5g_url")
    val fiveGUrl: String?
) {
    companion object {
        // Parses the given JSON text into a NetworkUrls instance.
        fun fetch(str: String): NetworkUrls {
            // A null parse result yields an instance with all four URLs null, so callers never
            // receive null.
            return JsonHelper.fromJson3(str, NetworkUrls::class.java) ?: NetworkUrls(null, null, null, null)
        }

        /**
         * Alias of fetch.
         */
        fun parse(str: String): NetworkUrls = fetch(str)
    }
}
