/*
 * Answers connectivity questions: whether a network is connected or usable, whether it runs over
 * Wi-Fi or cellular, which cellular generation is active, and what the current Wi-Fi SSID is. On
 * Android Q and later the checks read the NetworkCapabilities of the active network. Earlier
 * releases fall back to the deprecated NetworkInfo. getNetworkType chains the checks: it calls
 * isNetworkAvailable, then isWifiConnected, and only then reads the TelephonyManager network type.
 * Apart from isNetworkConnected, system services are looked up through PlatformValues.service with
 * a decoded name.
 */
package app.file.io

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.y.nativecodec.NativeStringDecoder

import app.common.text.codec.strings.StringDecoder

import java.util.Locale

import kotlin.jvm.JvmStatic
import com.y.b.PlatformValues

object NetworkStatus {

    /**
     * These are the codes getNetworkType returns: NONE=1, the cellular generations 2 to 5 matching
     * their digit, WIFI=6 and UNKNOWN=7.
     */
    const val NETWORK_NONE: Int = 1
    const val NETWORK_WIFI: Int = 6

    /** 2G */
    const val NETWORK_2G: Int = 2

    /** 3G */
    const val NETWORK_3G: Int = 3

    /** 4G */
    const val NETWORK_4G: Int = 4

    /** 5G */
    const val NETWORK_5G: Int = 5
    const val NETWORK_UNKNOWN: Int = 7


    /**
     * Returns false when the lookup yields null or there is no active network. Unlike the other
     * checks, it does not branch on SDK level and does not catch exceptions.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val mConnectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: return false
        @Suppress("DEPRECATION")
        return mConnectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Has no catch, so a failed lookup in getConnectivityManager propagates to the caller. A null
     * result means there is no active network.
     */
    fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val cm = getConnectivityManager(context)
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo
    }

    /**
     * On Q and later, a network counts as usable only if its transport is cellular, Wi-Fi or
     * Ethernet, so a network with only another transport returns false. Below Q, any connected
     * active NetworkInfo returns true. Any exception, including a failed service lookup, yields
     * false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nc =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                return nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                @Suppress("DEPRECATION")
                val activeNetwork = connectivityManager.getActiveNetworkInfo()
                // Returns true only when the info exists and reports connected.
                return !(activeNetwork == null || !activeNetwork.isConnected)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Returns an empty string unless Wi-Fi is the active transport. Otherwise it matches the
     * current connection's networkId against the configured networks and returns that entry's SSID
     * with a decoded substring removed.
     */
    fun getWifiSsid(context: Context): String {
        if (!isWifiConnected(context)) return ""
        val wifiManager =
            PlatformValues.service(context.applicationContext, StringDecoder.decodeString(byteArrayOf(), 114), WifiManager::class.java) as WifiManager?
        if (wifiManager != null) {
            @Suppress("DEPRECATION")
            try {
                val connectionInfo = wifiManager.connectionInfo
                if (connectionInfo != null) {
                    val configurations = wifiManager.configuredNetworks
                    if (configurations != null) {
                        for (i in 0..<configurations.size) {
                            val config = configurations[i]
                            // The first configured entry whose networkId equals the current one
                            // wins. Null entries and entries with a null SSID are skipped.
                            if (config != null && config.networkId == connectionInfo.networkId) {
                                if (config.SSID != null) {
                                    return config.SSID.replace(NativeStringDecoder.decodeString(byteArrayOf(), 66), "")
                                }
                            }
                        }
                    }
                }
            } catch (ignored: Throwable) {
            }
        }
        // Reached when the manager, the connection info, the configured list or a matching entry
        // is missing, or when any Throwable was swallowed above.
        return ""
    }


    /**
     * Uses the same Q split as isNetworkAvailable, but returns true only for a cellular transport
     * on Q and later, or a connected TYPE_MOBILE NetworkInfo before Q.
     */
    fun isMobileConnected(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nc =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                return nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } else {
                @Suppress("DEPRECATION")
                val mNetworkInfo = connectivityManager.activeNetworkInfo
                return mNetworkInfo != null && (mNetworkInfo.isConnected && mNetworkInfo.type == ConnectivityManager.TYPE_MOBILE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Inspects the text form of the active network's NetworkCapabilities rather than its fields.
     * It lowercases the first split piece with Locale.ROOT and checks it for a decoded marker.
     * With no active network, the elvis returns false early. Exceptions are printed and return
     * false.
     */
    fun hasNetworkCapability(context: Context): Boolean {
        try {
            val connectivityManager =
                PlatformValues.service(context, StringDecoder.decodeString(byteArrayOf(), 249), ConnectivityManager::class.java) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork
                    ?: return false)
            val finalCapabilitiesStr = "$networkCapabilities"
            val arr =
                finalCapabilitiesStr.split(*arrayOf<String>())
            // Requires at least two pieces, so a string that yields one piece returns false.
            if (arr.size > 1) {
                val s = arr[0].lowercase(Locale.ROOT)
                if (s.contains(StringDecoder.decodeString(byteArrayOf(), 226))) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * Reads the int least-significant byte first. For example, 0x0100A8C0 gives 192.168.0.1.
     * Because each octet is masked with 0xFF, a negative int still gives values from 0 to 255
     * despite the sign-extending shr.
     */
    fun intToIp(i: Int): String {
        return "${i and 0xFF}.${i shr 8 and 0xFF}.${i shr 16 and 0xFF}.${i shr 24 and 0xFF}"
    }

    /**
     * Uses the same Q split as isMobileConnected, but tests the Wi-Fi transport on Q and later, or
     * a connected TYPE_WIFI NetworkInfo before Q.
     */
    fun isWifiConnected(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nc =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                return nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } else {
                @Suppress("DEPRECATION")
                val mNetworkInfo = connectivityManager.activeNetworkInfo
                return mNetworkInfo != null && (mNetworkInfo.isConnected && mNetworkInfo.type == ConnectivityManager.TYPE_WIFI)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }


    /**
     * The cast throws if the lookup returns null or another type. isNetworkAvailable,
     * isMobileConnected and isWifiConnected catch that and return false, but getActiveNetworkInfo
     * does not.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager {
        val connManager =
            PlatformValues.service(context, NativeStringDecoder.decodeString(byteArrayOf(), 133), ConnectivityManager::class.java) as ConnectivityManager
        return connManager
    }

    /**
     * The order matters. Availability is checked first and Wi-Fi second, so a device on Wi-Fi that
     * also has a cellular radio reports NETWORK_WIFI. Only the remaining connected cases reach the
     * telephony lookup.
     */
    fun getNetworkType(context: Context): Int {
        // 未连接网络
        if (!isNetworkAvailable((context))) return NETWORK_NONE

        // WIFI 网络
        if (isWifiConnected(context)) return NETWORK_WIFI

        // Neither this lookup nor the networkType read is wrapped in try, so an exception here
        // reaches the caller.
        val telephonyManager =
            PlatformValues.service(context, StringDecoder.decodeString(byteArrayOf(), 13), TelephonyManager::class.java) as TelephonyManager

        @Suppress("DEPRECATION")
        when (telephonyManager.networkType) {
            // Groups radio types by generation: for example, EDGE gives 2G, HSPAP gives 3G, LTE
            // gives 4G and NR gives 5G. Any type not listed gives NETWORK_UNKNOWN.
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> return NETWORK_2G

            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> return NETWORK_3G

            TelephonyManager.NETWORK_TYPE_LTE -> return NETWORK_4G

            TelephonyManager.NETWORK_TYPE_NR -> return NETWORK_5G

            else -> return NETWORK_UNKNOWN
        }
    }
}
