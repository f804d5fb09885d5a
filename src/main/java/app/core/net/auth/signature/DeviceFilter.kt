/*
 * Decides from a remote config entry whether the current device is allowed. The entry's JSON is
 * read as a map, and entries that match neither by API level alone nor by Build.MODEL plus API
 * level are dropped from a copy. The call succeeds when any entry survives, and an empty entry is
 * logged to analytics and denied.
 */
package app.core.net.auth.signature

import android.os.Build
import app.binding.generated.AnalyticsLogger
import app.config.ConfigStore
import app.config.RemoteConfigReader
import app.storage.util.JsonUtils
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder

/**
 * Device Filter
 */
object DeviceFilter {

    fun isAllowedForDevice(configName: String): Boolean {
        RemoteConfigReader.getString(configName).let {
            if (it.isEmpty()) {
                AnalyticsLogger.logEvent(
                    StringDecoder.decodeString(byteArrayOf(), 110), hashMapOf(
                        StringDecoder.decodeString(byteArrayOf(), 40) to configName,
                        NativeStringDecoder.decodeString(byteArrayOf(), 89) to ConfigStore.getValues().toString()
                    ))
                return false
            }
            (JsonUtils.fromJsonWithType(RemoteConfigReader.getString(configName), Map::class.java) as Map<*, *>?)?.let { devices ->
                val deviceMap = devices.toMutableMap()
                // Matching checks whether the value contains the SDK_INT digits, so a value
                // "29,30" on API 30 matches.
                devices.entries.forEach { device ->
                    val matches = if (device.key == NativeStringDecoder.decodeString(byteArrayOf(), 152)) {
                        (device.value as CharSequence).contains(Build.VERSION.SDK_INT.toString())
                    } else {
                        device.key == Build.MODEL && ((device.value as CharSequence).contains(Build.VERSION.SDK_INT.toString()) ||
                                device.value == StringDecoder.decodeString(byteArrayOf(), 251))
                    }
                    if (matches) {
                        // allow
                    } else {
                        deviceMap.remove(device.key)
                    }
                }
                // The copy keeps only matching entries, so an empty map means no entry covered
                // this device.
                if (deviceMap.isNullOrEmpty()) {
                    return false
                }
                return true
            }
        }
        // Reached when the JSON parses to null, in which case the device is denied.
        return false
    }
}
