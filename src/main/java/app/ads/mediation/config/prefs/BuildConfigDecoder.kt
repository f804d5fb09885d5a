package app.ads.mediation.config.prefs

import android.content.Context
import ads.mediation.logging.DeviceUtils

/**
 * Build-time settings of the app: a value saved in the app's default preferences wins, then the
 * manifest meta-data of the same name, then the caller's default.
 */
object BuildConfigDecoder {

    @JvmStatic
    fun complaintJumpUrl(context: Context?, key: String, defaultValue: String?): String? {
        if (context == null || key.isEmpty()) return defaultValue
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        val saved = prefs.getString(key, null)
        if (!saved.isNullOrEmpty()) return saved
        val meta = DeviceUtils.getMetaData(context, key)
        if (!meta.isNullOrEmpty()) return meta
        return defaultValue
    }
}
