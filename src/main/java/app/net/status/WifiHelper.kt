/*
 * Wraps the platform WifiManager so the rest of the app can read Wi-Fi state, scan results and
 * connection info, switch the radio, and add, enable or remove saved networks by SSID. Every call
 * gets the manager through getWifiManager, which throws when the service lookup returns null.
 * ensureWifiState and the methods ending in 2, except disconnect2, catch any exception, print it
 * and return a neutral value, while the network-editing methods let it propagate. Saved networks
 * are found by matching a quoted SSID, and addNetwork runs removal, building, adding, saving and
 * enabling in that order.
 */
package app.net.status

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.context.getAppContext
import com.y.nativecodec.NativeStringDecoder
import app.logging.Logger2
import com.y.b.PlatformValues

@Suppress("MemberVisibilityCanBePrivate")
object WifiHelper {

    /**
     * Decoded once when the object is initialised. JvmField exposes it to Java callers as a plain
     * static field.
     */
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 119)

    /**
     * Security types read by buildConfiguration. Any other value leaves the built configuration
     * with only its SSID set.
     */
    const val TYPE_OPEN = 1
    const val TYPE_WEP = 2
    const val TYPE_WPA = 3
    const val TYPE_WPA2 = 4

    /**
     * Removes one pair of surrounding double quotes, the form in which the platform reports SSIDs.
     * A quoted Home becomes Home, while a value quoted on only one side is returned unchanged.
     */
    fun stripQuotes(ssid: String): String {
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length - 1)
        }
        return ssid
    }

    /**
     * Falls back to WIFI_STATE_UNKNOWN on any exception. ensureWifiState treats that value as
     * neither enabled nor disabled, so it goes on to try switching the radio.
     */
    fun getWifiState2(): Int {
        try {
            return getWifiManager().wifiState
        } catch (e: Exception) {
            e.printStackTrace()
            return WifiManager.WIFI_STATE_UNKNOWN
        }
    }

    fun startScan2(): Boolean {
        try {
            return getWifiManager().startScan()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Returns false both when the platform refuses the change and when the call throws.
     * ensureWifiState reacts to false by opening settings.
     */
    fun setWifiEnabled2(enabled: Boolean): Boolean {
        try {
            return getWifiManager().setWifiEnabled(enabled)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Calls saveConfiguration to persist the removal only when the platform reports success. A
     * failed removal is logged and returns false, and an exception from getWifiManager is not
     * caught here.
     */
    fun removeNetwork(networkId: Int): Boolean {
        val wifiManager = getWifiManager()
        val removed = wifiManager.removeNetwork(networkId)
        if (removed) {
            wifiManager.saveConfiguration()
            return true
        } else {
            Logger2.logDebug(NativeStringDecoder.decodeString(byteArrayOf(), 11),
                    StringDecoder.decode(byteArrayOf(), 210))
            return false
        }
    }

    /**
     * Passing true makes the platform connect to this network in preference to the others.
     * reconnect is then called whether or not enabling succeeded, and the return value reflects
     * enableNetwork alone.
     */
    fun enableNetwork(networkId: Int): Boolean {
        val wifiManager = getWifiManager()
        val success = wifiManager.enableNetwork(networkId, true)
        // re-assoc
        wifiManager.reconnect()
        return success
    }

    fun isWifiEnabled2(): Boolean {
        try {
            return getWifiManager().isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun getScanResults2(): List<ScanResult>? {
        try {
            return getWifiManager().scanResults
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getConnectionInfo2(): WifiInfo? {
        try {
            return getWifiManager().connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun disconnect2(): Boolean {
        return getWifiManager().disconnect()
    }

    /**
     * Example: with expectEnabled true and the state ENABLING, it returns true at once. With the
     * state DISABLED, it tries setWifiEnabled2(true), and if that fails it opens settings and
     * returns false.
     */
    fun ensureWifiState(expectEnabled: Boolean): Boolean {
        try {
            val wifiState = getWifiState2()
            // A transition already under way counts as reaching the expected state, so it is not
            // interrupted by a second toggle.
            if (expectEnabled && (wifiState == WifiManager.WIFI_STATE_ENABLED ||
                            wifiState == WifiManager.WIFI_STATE_ENABLING)) {
                return true
            }
            if (!expectEnabled && (wifiState == WifiManager.WIFI_STATE_DISABLED ||
                            wifiState == WifiManager.WIFI_STATE_DISABLING)) {
                return true
            }
            // When the toggle is refused, the user is sent to a settings screen and false is
            // returned, so callers must not assume the state changed.
            return if (setWifiEnabled2(expectEnabled)) {
                true
            } else {
                openWifiSettings()
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun openWifiSettings() {
        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on the application
        // context, not on an activity.
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 39))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getAppContext().startActivity(intent)
    }

    /**
     * Prefixes a double quote and appends a decoded suffix. getConfigurationBySsid compares this
     * exact text with the saved SSIDs.
     */
    fun quoteSsid(ssid: String) = "\"$ssid${StringDecoder.decode(byteArrayOf(), 207)}"

    @SuppressLint("MissingPermission")
    fun getConfigurationBySsid(ssid: String): WifiConfiguration? {
        val quotedSSID = quoteSsid(ssid)
        // A null list is treated as no match. Otherwise the first configuration whose SSID equals
        // the quoted form is returned, so any later duplicates are not seen.
        val configurations = getWifiManager().configuredNetworks
        if (configurations == null) {
            return null
        }
        for (configuration in configurations) {
            if (configuration.SSID == quotedSSID) {
                return configuration
            }
        }
        return null
    }

    /**
     * Removes at most one saved configuration, the first match. A missing SSID is logged and
     * yields false.
     */
    fun removeNetworkBySsid(ssid: String): Boolean {
        val configuration = getConfigurationBySsid(ssid)
        return if (configuration != null) {
            removeNetwork(configuration.networkId)
        } else {
            Logger2.logDebug(NativeStringDecoder.decodeString(byteArrayOf(), 93),
                    StringDecoder.decode(byteArrayOf(), 142) + ssid)
            false
        }
    }

    /**
     * Enables and reconnects the first saved configuration that matches. A missing SSID is logged
     * and yields false.
     */
    fun enableNetworkBySsid(ssid: String): Boolean {
        val configuration = getConfigurationBySsid(ssid)
        return if (configuration != null) {
            enableNetwork(configuration.networkId)
        } else {
            Logger2.logDebug(NativeStringDecoder.decodeString(byteArrayOf(), 64),
                    NativeStringDecoder.decodeString(byteArrayOf(), 49) + ssid)
            false
        }
    }

    /**
     * Compares the connected SSID, after stripQuotes, with the argument as given, so callers pass
     * the SSID without quotes. Returns false when Wi-Fi is off or no connection info is available.
     */
    fun isConnectedTo(ssid: String): Boolean {
        if (!getWifiManager().isWifiEnabled) {
            return false
        }
        val connectionInfo = getConnectionInfo2()
        if (connectionInfo == null) {
            return false
        }
        return stripQuotes(connectionInfo.ssid) == ssid
    }

    fun getWifiManager(): WifiManager {
        // Casts the lookup result to a nullable WifiManager and turns null into a
        // NullPointerException with a decoded message, so callers never receive null.
        return PlatformValues.service(getAppContext(), StringDecoder.decode(byteArrayOf(), 252), WifiManager::class.java) as WifiManager?
                ?: throw NullPointerException(NativeStringDecoder.decodeString(byteArrayOf(), 97))
    }

    fun getSignalLevel(rssi: Int): Int {
        // Maps the RSSI onto 5 buckets, giving a level from 0 to 4.
        return WifiManager.calculateSignalLevel(rssi, 5)
    }

    fun addNetwork(ssid: String, password: String?, type: Int): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), 86)
        val builder = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 25, builder, ssid)
        // the password is masked in the log
        Logger2.logInfo(tag, builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 53))
                .append("***")
                .append(StringDecoder.decode(byteArrayOf(), 55)).append(type).toString())
        // Any saved entry for the SSID is removed before adding, so a later lookup by SSID finds
        // the new entry. The removal result is ignored, so a missing old entry does not stop the
        // add.
        val wifiManager = getWifiManager()
        // remove it first
        removeNetworkBySsid(ssid)
        // then add it
        val configuration = buildConfiguration(ssid, password, type)
        val networkId = wifiManager.addNetwork(configuration)
        // -1 is the platform's failure value for addNetwork. In that case nothing is saved or
        // enabled.
        if (networkId == -1) {
            Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 174),
                    StringDecoder.decode(byteArrayOf(), 98))
            return false
        }
        // Saving before enabling persists the new entry. The return value comes from
        // enableNetwork, which also triggers a reconnect.
        wifiManager.saveConfiguration()
        return enableNetwork(networkId)
    }

    /**
     * Clears every bitset first, so only the bits chosen for the type are set. The SSID and keys
     * are wrapped in double quotes because the platform reads quoted values as text rather than
     * hex. Kotlin renders a null password as the text null inside those quotes.
     */
    private fun buildConfiguration(ssid: String, password: String?,
                                   type: Int): WifiConfiguration {
        val configuration = WifiConfiguration()
        configuration.allowedAuthAlgorithms.clear()
        configuration.allowedGroupCiphers.clear()
        configuration.allowedKeyManagement.clear()
        configuration.allowedPairwiseCiphers.clear()
        configuration.allowedProtocols.clear()
        configuration.SSID = "\"$ssid\""
        when (type) {
            TYPE_OPEN -> {
                // OPEN
                configuration.wepKeys[0] = ""
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                configuration.wepTxKeyIndex = 0
            }
            TYPE_WEP -> {
                // WEP
                configuration.hiddenSSID = true
                // Only key slot 0 is filled, and wepTxKeyIndex 0 selects that slot for
                // transmitting.
                configuration.wepKeys[0] = "\"$password\""
                configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                configuration.wepTxKeyIndex = 0
            }
            TYPE_WPA -> {
                configuration.preSharedKey = "\"$password\""
                // hide wpa ssid
                configuration.hiddenSSID = true
                // WPA
                configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                // Marks the new configuration as enabled. The WPA2 branch does the same.
                configuration.status = WifiConfiguration.Status.ENABLED
            }
            TYPE_WPA2 -> {
                configuration.preSharedKey = "\"$password\""
                // hide wpa2 ssid
                configuration.hiddenSSID = true
                // WPA2
                configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                // Unlike the WPA branch, which allows only TKIP, WPA2 also allows CCMP for both
                // group and pairwise ciphers.
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                configuration.status = WifiConfiguration.Status.ENABLED
            }
            else -> {
            }
        }
        return configuration
    }

}
