package app.state.store

/** Details of the current network connection (type, Wi-Fi name, address, link speed, signal). */
data class ChargeSession(
    val state: ConnectionState,
    val ssid: String,
    val ipAddress: String,
    val linkSpeed: String,
    val bssid: String,
    val signalStrength: Int
) {
    enum class ConnectionState { NONE, WIFI, MOBILE_3G, MOBILE_4G, MOBILE_5G, MOBILE_OTHER, UNKNOWN, DISCONNECTED }

    /** The Wi-Fi name, or the connection type when there is none. */
    val title: String
        get() = ssid.ifEmpty { state.name }

    val summary: String
        get() = if (ipAddress.isEmpty()) title else "$title $ipAddress"
}
