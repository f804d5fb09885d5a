/*
 * Controls the access point on pre-O devices by looking up hidden WifiManager methods by name
 * through reflection. getHotspotState reads a boolean and maps it to BatteryFragment's state
 * codes. enableHotspot stops a running access point and station Wi-Fi before starting one with the
 * new configuration. disableHotspot passes a null configuration. Reflection failures are caught
 * and logged rather than thrown to the caller.
 */
package app.tether.hotspot

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.logging.Logger2
import app.ui.base2.AppHolder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import com.y.b.PlatformValues

/** Wi-Fi hotspot for Android versions below O. */
open class LegacyWifiHotspot : Task() {
  val wifiManager: WifiManager by lazy {
    PlatformValues.service(context, StringDecoder.decode(byteArrayOf(), 130), WifiManager::class.java) as WifiManager
  }

  val context: Context get() = AppHolder.getApplication()

  /** Reads the access point state through a hidden WifiManager method; disabled if that fails. */
  override fun getHotspotState(): Int {
    return try {
      // getDeclaredMethod only finds methods declared on the runtime class itself, and
      // isAccessible lets a non-public one be invoked.
      val method = wifiManager.javaClass.getDeclaredMethod(NativeStringDecoder.decode(byteArrayOf(), 198))
      method.isAccessible = true
      // True maps to 1 (STATE_ENABLED) and false to 0. A null result fails the cast and lands in
      // the catch.
      if (method.invoke(wifiManager) as Boolean) 1 else 0
    } catch (ignored: Throwable) {
      // Any failure, including a missing method or a denied call, reports disabled instead of
      // throwing.
      BatteryFragment.STATE_DISABLED
    }
  }

  open val logger get() = Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 165))

  /** Turns the access point off through a hidden WifiManager method. */
  override fun disableHotspot() {
    BatteryFragment.logger.wtf(NativeStringDecoder.decode(byteArrayOf(), 68))
    try {
      // getMethod finds public methods, inherited ones included, taking a WifiConfiguration and a
      // primitive boolean.
      val method = wifiManager.javaClass.getMethod(
        NativeStringDecoder.decode(byteArrayOf(), 113), WifiConfiguration::class.java, Boolean::class.javaPrimitiveType)
      method.invoke(wifiManager, null, false)
    } catch (e: Exception) {
      // Failures are only logged, so the caller cannot tell whether the access point actually
      // stopped.
      BatteryFragment.logger.exception(e, NativeStringDecoder.decode(byteArrayOf(), 227))
    }
  }

  /** Restarts the access point with the given configuration through a hidden WifiManager method. */
  override fun enableHotspot(config: BatteryFragment.HotspotConfig): BatteryFragment.HotspotConfig {
    BatteryFragment.logger.wtf(StringDecoder.decode(byteArrayOf(), 193) + config.ssid +
        NativeStringDecoder.decode(byteArrayOf(), 107) + "***" + "}")
    val wifiConfig = config.toWifiConfiguration()
    try {
      // A running access point is stopped first so the new configuration starts fresh. When called
      // from BatteryFragment.enableHotspot, Wi-Fi is already off, so disableWifi here only logs.
      if (getHotspotState() == BatteryFragment.STATE_ENABLED) {
        BatteryFragment.disableWifi()
        disableHotspot()
      }
      val method = wifiManager.javaClass.getMethod(
        NativeStringDecoder.decode(byteArrayOf(), 124), WifiConfiguration::class.java, Boolean::class.javaPrimitiveType)
      method.invoke(wifiManager, wifiConfig, true)
    } catch (e: Exception) {
      BatteryFragment.logger.exception(e, StringDecoder.decode(byteArrayOf(), 230))
    }
    // The input config is returned unchanged, even when the enable call failed.
    return config
  }
}
