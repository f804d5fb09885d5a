/*
 * Reads a string value from the app's manifest meta-data bundle and keeps each value it finds in
 * an in-memory map, so later reads of the same key skip the package manager.
 */
package app.file.io

import android.content.Context
import android.content.pm.PackageManager

object MetaDataReader {

    /**
     * Not synchronized; only successful lookups are stored, so keys that are missing are looked up
     * again on every call.
     */
    private val cache: MutableMap<String, String> = HashMap(8)

    private fun getCachedValue(key: String): String? {
        return cache[key]
    }

    fun readMetaData(context: Context, key: String, defaultValue: String?): String? {
        getCachedValue(key)?.let { return it }
        return try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )

            val bundle = appInfo.metaData ?: return defaultValue
            // Non-string values, such as integers, are cached and returned in their toString form.
            val result = bundle[key]?.toString() ?: return defaultValue
            cache[key] = result
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return defaultValue
        }
    }

    fun getMetaDataOrDefault(context: Context, key: String, defaultValue: String = ""): String {
        return readMetaData(context, key, defaultValue) ?: defaultValue
    }

}
