/*
 * Answers connectivity questions: whether any network, Wi-Fi or mobile data is active, which
 * cellular generation is in use, the Wi-Fi SSID, and whether certain network interfaces are up.
 * System services are looked up through PlatformValues.service on the application held by
 * AppHolder, and a failed lookup raises NullPointerException. The connection checks branch on API
 * level: from Android 10 they read the NetworkCapabilities of the active network, and below it the
 * older NetworkInfo; any exception becomes false. getNetworkTypeCode calls isNetworkConnected and
 * then isWifiConnected before it asks TelephonyManager, and it returns one of the NETWORK_ codes
 * declared at the top.
 */
package app.storage.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.net.NetworkInterface
import java.util.Collections
import com.y.b.PlatformValues

/**
 * 网络辅助类
 */
object NetworkHelper {

    /**
     * These are the codes getNetworkTypeCode returns: NONE means no connection, and UNKNOWN means
     * connected but neither Wi-Fi nor a listed cellular type.
     */
    const val NETWORK_NONE: Int = 1
    const val NETWORK_2G: Int = 2
    const val NETWORK_3G: Int = 3
    const val NETWORK_4G: Int = 4
    const val NETWORK_5G: Int = 5
    const val NETWORK_WIFI: Int = 6
    const val NETWORK_UNKNOWN: Int = 7

    /**
     * 获取活动网络信息
     */
    @Suppress("DEPRECATION")
    fun getActiveNetworkInfo2(): NetworkInfo? {
        // Uses the deprecated NetworkInfo API and returns null when no network is active; a
        // NullPointerException from getConnectivityManager is not caught here.
        return getConnectivityManager().activeNetworkInfo
    }

    /**
     * 确定当前是否已连接到 Wi-Fi。
     *
     * 分别在 android 10 及以上与 10 以下版本中调用
     *
     * @return 当前是否已连接到 Wi-Fi。
     */
    @Suppress("DEPRECATION")
    fun isWifiConnected(): Boolean {
        try {
            val cm = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // activeNetwork is null when nothing is connected; getNetworkCapabilities then
                // gives null and the method falls through to false.
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                }
            } else {
                val networkInfo = cm.activeNetworkInfo
                // Below Android 10 the network must also report isConnected, whereas the
                // capabilities branch checks only the transport.
                if (networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    return true
                }
            }
            return false
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * 取得无线网络管理器
     */
    fun getWifiManager(): WifiManager {
        val context = AppHolder.getApplication().applicationContext
        // Throws NullPointerException when the service cannot be obtained; getWifiInfo catches it
        // and returns null.
        val wm = PlatformValues.service(context, StringDecoder.decode(byteArrayOf(), 86), WifiManager::class.java)
            ?: throw NullPointerException(NativeStringDecoder.decode(byteArrayOf(), 91))
        return wm as WifiManager
    }

    /**
     * 获取连接信息
     */
    fun getWifiInfo(): WifiInfo? {
        return try {
            // connectionInfo is deprecated on newer Android; any exception here, including a
            // failed service lookup, yields null.
            getWifiManager().connectionInfo
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * 格式化IP地址
     *
     * @param addr IP地址整数值
     */
    fun formatIpAddress(addr: Int): String {
        // Reads the int lowest byte first, so 0x0100A8C0 gives 192, 168, 0 and 1 in that order.
        // Masking with 0xff after each arithmetic shift keeps every part in 0..255 even when addr
        // is negative.
        return (addr and 0xff).toString() + NativeStringDecoder.decode(byteArrayOf(), 196) +
                (addr shr 8 and 0xff) + NativeStringDecoder.decode(byteArrayOf(), 2) +
                (addr shr 16 and 0xff) + StringDecoder.decode(byteArrayOf(), 10) +
                (addr shr 24 and 0xff)
    }

    /**
     * 确定当前是否已连接到移动网络。
     *
     * 分别在 android 10 及以上与 10 以下版本中调用
     *
     * @return 当前是否已连接到移动网络。
     */
    @Suppress("DEPRECATION")
    fun isMobileConnected(): Boolean {
        try {
            val cm = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                // Same structure as isWifiConnected, with the cellular transport and TYPE_MOBILE
                // in place of Wi-Fi.
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                }
            } else {
                val networkInfo = cm.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    return true
                }
            }
            return false
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * 去掉字符串两边的双引号,主要用于 WifiInfo的 SSID
     *
     * @param value 字符串内容
     */
    fun trimQuotes(value: String): String {
        var text = value
        // Both ends must be quotes: "Home" with quotes on both sides becomes Home, while Home
        // followed by a single quote is returned unchanged.
        if (text.startsWith("\"") && text.endsWith("\"")) {
            text = text.substring(1, text.length - 1)
        }
        return text
    }

    /**
     * 取得无线局域网名称
     */
    fun getWifiSsid(): String {
        // Returns an empty string rather than null when there is no WifiInfo or its ssid is null;
        // otherwise it strips surrounding quotes.
        val info = getWifiInfo() ?: return ""
        val text = info.ssid
        return trimQuotes(text ?: "")
    }

    /**
     * 取得网络连接管理器
     */
    fun getConnectivityManager(): ConnectivityManager {
        val context = AppHolder.getApplication()
        // Throws NullPointerException if the lookup returns null; the three connection checks
        // catch it and report false, while getActiveNetworkInfo2 lets it propagate.
        val cm = PlatformValues.service(context, StringDecoder.decode(byteArrayOf(), 186), ConnectivityManager::class.java)
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 115))
        return cm as ConnectivityManager
    }

    /**
     * 确定当前连接是否为网络。
     * 分别在 android 10 及以上与 10 以下版本中调用
     *
     * @return 当前是否已连接到网络。
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        try {
            val cm = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                // On Android 10 and later, only a cellular, Wi-Fi or Ethernet transport counts as
                // connected; an active network with none of these returns false.
                if (capabilities != null && (capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ))
                ) {
                    return true
                }
            } else {
                val networkInfo = cm.activeNetworkInfo
                if (networkInfo != null) {
                    // The legacy branch accepts any connected network type, so it is broader than
                    // the capabilities branch.
                    return networkInfo.isConnected
                }
            }
            return false
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * 获得网络类型
     *
     * 需要 Manifest.permission#READ_PHONE_STATE 权限名称
     *
     * @return 网络类型代码值
     */
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    fun getNetworkTypeCode(): Int {
        // Order matters: no connection returns NETWORK_NONE first, and Wi-Fi wins before the
        // cellular type is read, so a device on Wi-Fi with LTE available reports NETWORK_WIFI.
        if (!isNetworkConnected()) return NETWORK_NONE
        if (isWifiConnected()) return NETWORK_WIFI
        var netType = NETWORK_UNKNOWN
        val context = AppHolder.getApplication()
        // Unlike the connection checks, a failed telephony service lookup throws
        // NullPointerException out of this method.
        val telephonyManager =
            (PlatformValues.service(context, StringDecoder.decode(byteArrayOf(), 238), TelephonyManager::class.java)
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 216))) as TelephonyManager
        // Reading networkType needs READ_PHONE_STATE; any value not listed below leaves netType at
        // NETWORK_UNKNOWN.
        when (telephonyManager.networkType) {
            // 2G网络
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> netType =
                NETWORK_2G

            // 3G网络
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> netType =
                NETWORK_3G

            // 4G网络
            TelephonyManager.NETWORK_TYPE_LTE -> netType = NETWORK_4G

            // 5G网络
            TelephonyManager.NETWORK_TYPE_NR -> netType = NETWORK_5G
        }
        return netType
    }

    /**
     * 检测指定名称的网络接口是否已启用且有地址
     */
    fun hasNamedInterfaceUp(): Boolean {
        try {
            // getNetworkInterfaces may return null, which counts as no match.
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return false
            val list = Collections.list(interfaces)
            for (item in list) {
                // An interface qualifies only if it is up and has at least one address; its name
                // must then equal one of the two decoded names.
                val isUp = item.isUp && item.interfaceAddresses.isNotEmpty()
                if (isUp) {
                    if (NativeStringDecoder.decode(byteArrayOf(), 72) == item.name || StringDecoder.decode(byteArrayOf(), 164) == item.name) {
                        return true
                    }
                }
            }
        } catch (ex: Throwable) {
            // Catching Throwable turns any failure during enumeration, such as a SocketException,
            // into a false result.
            ex.printStackTrace()
        }
        return false
    }

}
