/*
 * Routes hotspot control to an implementation picked once by SDK level: TetherController on O and
 * above, LegacyWifiHotspot below. enableHotspot turns station Wi-Fi off, logs the SSID with the
 * password masked, then delegates. disableHotspot and state delegate directly. HotspotConfig
 * carries the SSID and password and converts them into a WifiConfiguration. The context and
 * WifiManager are resolved from the application holder when first needed.
 */
package app.tether.hotspot

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcelable
import app.logging.Logger2
import app.ui.base2.AppHolder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import kotlinx.android.parcel.Parcelize
import com.y.b.PlatformValues

/** Manages the device's Wi-Fi hotspot. */
object BatteryFragment {
  /**
   * Hotspot state codes read through state; LegacyWifiHotspot maps its boolean result onto these
   * same values.
   */
  const val STATE_DISABLED = 0
  const val STATE_ENABLED = 1
  @JvmField
  val logTag: String = NativeStringDecoder.decode(byteArrayOf(), 104)

  @Parcelize
  data class HotspotConfig(
    val ssid: String,
    val password: String
  ) : Parcelable {
    // Builds a WPA-PSK configuration with the RSN protocol, allowing both TKIP and CCMP as group
    // and pairwise ciphers; the SSID and key are copied as given.
    fun toWifiConfiguration(): WifiConfiguration = WifiConfiguration().apply {
      SSID = ssid
      preSharedKey = password
      status = 2 // WifiConfiguration.Status.ENABLED;
      allowedGroupCiphers[WifiConfiguration.GroupCipher.TKIP] = true
      allowedGroupCiphers[WifiConfiguration.GroupCipher.CCMP] = true
      allowedKeyManagement[WifiConfiguration.KeyMgmt.WPA_PSK] = true
      allowedPairwiseCiphers[WifiConfiguration.PairwiseCipher.TKIP] = true
      allowedPairwiseCiphers[WifiConfiguration.PairwiseCipher.CCMP] = true
      allowedProtocols[WifiConfiguration.Protocol.RSN] = true
    }
  }

  private val context: Context
    get() = AppHolder.getApplication()

  private val wifiManager: WifiManager by lazy {
    PlatformValues.service(context, StringDecoder.decode(byteArrayOf(), 169), WifiManager::class.java) as WifiManager
  }

  /**
   * Chosen by SDK level on first access and then kept for the life of this object.
   */
  private val impl: Task by lazy {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) TetherController()
    else LegacyWifiHotspot()
  }

  /** Returns true if the hotspot is enabled. */
  private val isEnabled: Boolean get() = state == STATE_ENABLED

  /**
   * Re-queried from impl on every read, so it is never a cached value.
   */
  val state: Int get() = impl.getHotspotState()

  /**
   * Wi-Fi is switched off only when it is on, but the log line is written either way.
   */
  fun disableWifi() {
    if (wifiManager.isWifiEnabled) wifiManager.isWifiEnabled = false
    logger.wtf(StringDecoder.decode(byteArrayOf(), 105))
  }

  /**
   * Returns whatever impl returns. The logged text shows the SSID and replaces the password with
   * asterisks.
   */
  fun enableHotspot(hotspotConfig: HotspotConfig): HotspotConfig {
    disableWifi()
    logger.wtf(NativeStringDecoder.decode(byteArrayOf(), 19) + hotspotConfig.ssid +
        NativeStringDecoder.decode(byteArrayOf(), 169) + "***" + "}")
    return impl.enableHotspot(hotspotConfig)
  }

  fun disableHotspot() {
    logger.wtf(StringDecoder.decode(byteArrayOf(), 73))
    impl.disableHotspot()
  }

  val logger
    get() = Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 233))
}
