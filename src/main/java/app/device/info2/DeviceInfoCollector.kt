package app.device.info2

import android.os.Build

/** The device properties sent along with analytics events. */
object DeviceInfoCollector {

    /** Brand, model and OS level; with [detailed] also maker, device and product names. */
    @JvmStatic
    fun collect(detailed: Boolean): HashMap<String, String> {
        val properties = HashMap<String, String>()
        properties["brand"] = Build.BRAND ?: ""
        properties["model"] = Build.MODEL ?: ""
        properties["os_version"] = Build.VERSION.RELEASE ?: ""
        properties["sdk_int"] = Build.VERSION.SDK_INT.toString()
        if (detailed) {
            properties["manufacturer"] = Build.MANUFACTURER ?: ""
            properties["device"] = Build.DEVICE ?: ""
            properties["product"] = Build.PRODUCT ?: ""
        }
        return properties
    }
}
