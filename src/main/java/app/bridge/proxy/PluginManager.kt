/*
 * Reads the battery charge as a percent from the sticky battery broadcast each time the value is
 * read.
 */
package app.bridge.proxy

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.ui.base2.AppContextHolder

/** The battery charge in percent, read from the last battery broadcast; -1 while unknown. */
object PluginManager {

    val retryCount: Int
        get() {
            val battery = AppContextHolder.getApplication()
                .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
            val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            if (level < 0 || scale <= 0) return -1
            // Integer division floors the result: level 45 of scale 50 gives 90, and 1 of 3 gives
            // 33.
            return level * 100 / scale
        }

    /**
     * Renames the function on the JVM so it does not clash with the property's generated
     * getRetryCount getter.
     */
    @JvmName("readRetryCount")
    fun getRetryCount(): Int = retryCount
}
