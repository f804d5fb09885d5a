package app.tether.hotspot

import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import app.ui.base2.AppHolder

/**
 * Wi-Fi hotspot for Android O and later: the platform's local-only hotspot, whose name and key the
 * system chooses (the given configuration is handed back as asked).
 */
class TetherController : Task() {

    private var reservation: WifiManager.LocalOnlyHotspotReservation? = null

    private val wifiManager: WifiManager
        get() = AppHolder.getApplication().applicationContext.getSystemService(WifiManager::class.java)

    override fun enableHotspot(hotspotConfig: BatteryFragment.HotspotConfig): BatteryFragment.HotspotConfig {
        if (reservation == null) {
            wifiManager.startLocalOnlyHotspot(object : WifiManager.LocalOnlyHotspotCallback() {
                override fun onStarted(started: WifiManager.LocalOnlyHotspotReservation) {
                    reservation = started
                }

                override fun onStopped() {
                    reservation = null
                }
            }, Handler(Looper.getMainLooper()))
        }
        return hotspotConfig
    }

    override fun disableHotspot() {
        reservation?.close()
        reservation = null
    }

    override fun getHotspotState(): Int =
        if (reservation != null) BatteryFragment.STATE_ENABLED else BatteryFragment.STATE_DISABLED
}
