/*
 * Each reader gets the raw text from RemoteConfig.getString, which tries ConfigStore's loaded
 * values before the provider. It then trims and parses that text, and an absent or unparseable
 * value yields the caller's default.
 */
package app.config

import app.config.facade.RemoteConfig

/** Typed reads of the remote settings. */
object RemoteConfigReader {

    private const val KEY_LONG_SETTING_B = "long_setting_b"
    private const val KEY_LONG_SETTING_F = "long_setting_f"

    /**
     * An absent key reads as the empty string.
     */
    @JvmStatic
    fun getString(key: String): String = RemoteConfig.getString(key) ?: ""

    @JvmStatic
    fun getString(key: String, defValue: String): String = RemoteConfig.getString(key) ?: defValue

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        // Trimming first lets " true " count as true.
        val value = RemoteConfig.getString(key)?.trim() ?: return defValue
        return when {
            // Matching ignores case and also accepts 1 and 0, so "TRUE" gives true while "yes"
            // gives defValue.
            value.equals("true", true) || value == "1" -> true
            value.equals("false", true) || value == "0" -> false
            else -> defValue
        }
    }

    /** Java form of getBoolean with a default: the mask and marker are ignored. */
    @JvmStatic
    fun getBooleanWithDefault(reader: RemoteConfigReader, key: String, defValue: Boolean, mask: Int, marker: Any?): Boolean =
        reader.getBoolean(key, defValue)

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long =
        RemoteConfig.getString(key)?.trim()?.toLongOrNull() ?: defValue

    /**
     * A number outside Int range, such as 3000000000, fails toIntOrNull and yields defValue.
     */
    @JvmStatic
    fun getInt(key: String, defValue: Int): Int =
        RemoteConfig.getString(key)?.trim()?.toIntOrNull() ?: defValue

    /** Session timeout in seconds. */
    @JvmStatic
    fun getLongSettingB(defValue: Long): Long = getLong(KEY_LONG_SETTING_B, defValue)

    /** Permission wait in milliseconds. */
    @JvmStatic
    fun getLongSettingF(defValue: Long = 0L): Long = getLong(KEY_LONG_SETTING_F, defValue)
}
