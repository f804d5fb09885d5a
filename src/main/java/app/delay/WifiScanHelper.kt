package app.delay

import android.annotation.SuppressLint
import android.net.wifi.ScanResult
import android.text.TextUtils
import app.common.text.codec.strings.StringDecoder
import app.net.hostcheck.DeviceId
import app.net.hostcheck.HostChecker
import app.logging.Logger2
import app.state.store.ChargeSession
import app.state.store.WifiNetwork
import app.net.status.WifiHelper as AppEntry
import app.net.status.NetworkUtil
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WifiScanHelper {
    companion object {
        @get:JvmName("instanceValue")
        val instance: WifiScanHelper by lazy { WifiScanHelper() }

        fun getInstance(): WifiScanHelper = instance
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 252)
    }

    suspend fun connectToNetwork(total: WifiNetwork, averageStrength: String): Boolean {
        Logger2.logInfo(NativeStringDecoder.decode(byteArrayOf(), 83), NativeStringDecoder.decode(byteArrayOf(), 90))

        // drop the current connection before connecting to the given network
        isWifiConnected()

        return withContext(Dispatchers.IO) {
            if (TextUtils.isEmpty(averageStrength)) {
                AppEntry.enableNetworkBySsid(total.ssid)
            } else {
                AppEntry.addNetwork(total.ssid, averageStrength, total.securityType)
            }
        }
    }

    suspend fun requestScan(): Boolean {
        return withContext(Dispatchers.IO) {
            HostChecker.poll()
        }
    }

    @SuppressLint("HardwareIds")
    suspend fun getWifiDetails(): ChargeSession {
        Logger2.logInfo(NativeStringDecoder.decode(byteArrayOf(), 180), NativeStringDecoder.decode(byteArrayOf(), 185))

        return withContext(Dispatchers.IO) {
            var connectionState = ChargeSession.ConnectionState.NONE
            var ssid = ""
            var signalStrength = 0
            var ipAddress = ""
            var linkSpeed = ""
            var bssid = ""

            try {
                // network type codes as reported by NetworkUtil
                val networkType = NetworkUtil.INSTANCE.getNetworkType2()
                when (networkType) {
                    6 -> {
                        val wifiInfo = AppEntry.getConnectionInfo2()
                        wifiInfo?.let {
                            ssid = AppEntry.stripQuotes(it.ssid ?: "")
                            if (ssid == StringDecoder.decode(byteArrayOf(), 16)) {
                                ssid = StringDecoder.decode(byteArrayOf(), 187)
                            }
                            signalStrength = AppEntry.getSignalLevel(it.rssi)
                            ipAddress = NetworkUtil.INSTANCE.formatIpAddress(it.ipAddress)
                            linkSpeed = "${it.linkSpeed}${NativeStringDecoder.decode(byteArrayOf(), 76)}"
                            bssid = DeviceId.getDeviceId() ?: it.macAddress
                        }
                        connectionState = ChargeSession.ConnectionState.WIFI
                    }
                    2 -> {
                        ssid = NativeStringDecoder.decode(byteArrayOf(), 88)
                        connectionState = ChargeSession.ConnectionState.MOBILE_3G
                    }
                    3 -> {
                        ssid = NativeStringDecoder.decode(byteArrayOf(), 21)
                        connectionState = ChargeSession.ConnectionState.MOBILE_4G
                    }
                    4 -> {
                        ssid = NativeStringDecoder.decode(byteArrayOf(), 162)
                        connectionState = ChargeSession.ConnectionState.MOBILE_5G
                    }
                    1 -> {
                        ssid = StringDecoder.decode(byteArrayOf(), 217)
                        connectionState = ChargeSession.ConnectionState.NONE
                    }
                    5 -> {
                        ssid = StringDecoder.decode(byteArrayOf(), 75)
                        connectionState = ChargeSession.ConnectionState.MOBILE_OTHER
                    }
                    else -> {
                        ssid = NativeStringDecoder.decode(byteArrayOf(), 127)
                        connectionState = ChargeSession.ConnectionState.UNKNOWN
                    }
                }
            } catch (ex: Exception) {}

            ChargeSession(connectionState, ssid, ipAddress, linkSpeed, bssid, signalStrength)
        }
    }

    suspend fun saveNetwork(total: WifiNetwork): Boolean {
        Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 200), NativeStringDecoder.decode(byteArrayOf(), 36))

        return withContext(Dispatchers.IO) {
            AppEntry.disconnect2()
            AppEntry.removeNetworkBySsid(total.ssid)
        }
    }

    suspend fun isWifiEnabled(): Boolean {
        Logger2.logInfo(NativeStringDecoder.decode(byteArrayOf(), 217), NativeStringDecoder.decode(byteArrayOf(), 140))

        return withContext(Dispatchers.IO) {
            AppEntry.startScan2()
        }
    }

    suspend fun getScanResults(): List<ScanResult>? {
        Logger2.logInfo(NativeStringDecoder.decode(byteArrayOf(), 68), NativeStringDecoder.decode(byteArrayOf(), 101))

        return withContext(Dispatchers.IO) {
            AppEntry.getScanResults2()
        }
    }

    suspend fun forgetNetwork(total: WifiNetwork): Boolean {
        return withContext(Dispatchers.IO) {
            HostChecker.poll()
            HostChecker.matchResolvedAddresses()
        }
    }

    suspend fun isWifiConnected(): Boolean {
        Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 184), NativeStringDecoder.decode(byteArrayOf(), 121))

        return withContext(Dispatchers.IO) {
            AppEntry.disconnect2()
        }
    }
}
