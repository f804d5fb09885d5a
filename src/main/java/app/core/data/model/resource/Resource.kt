/*
 * Parcelable model: only the four constructor values go into the parcel, so the body properties
 * return to their defaults after unparcelling.
 */
package app.core.data.model.resource

import android.os.Parcelable
import app.config.ConfigStore
import com.y.nativecodec.StringDecryptor
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Resource(
    val width: Int,
    val visible: Boolean,
    val name: String,
    var url: String
) : Parcelable {
    var index: Int = 0
    var title: String? = null
    var path: String? = null
    var enabled: Boolean = false
    var cached: Boolean = false
    /**
     * Read from the current config when the object is built; falls back to 3 if the config or its
     * novel section is null.
     */
    var maxAttempts: Int = ConfigStore.currentConfig?.novelConfig?.b1Ad ?: 3
    var extra: String = ""
    /**
     * Same lookup as maxAttempts, with 5 as the fallback.
     */
    var timeoutMs: Int = ConfigStore.currentConfig?.novelConfig?.getYAd ?: 5
    var userAgent: String? = null
    var description: String? = null
    var scale: Float = 1f
    var headers: Map<String, String>? = null
    var locale: String = ""
    var label: String = ""
    var summary: String = ""

    /** Returns a copy of [headers] with [extra] added under a fixed key. */
    fun headersWithExtra(): Map<String, String> {
        // A null headers map yields a fresh empty map, so the stored map is never modified.
        return (headers?.toMutableMap() ?: LinkedHashMap()).apply {
            // Any existing entry under this key is overwritten by extra.
            put(StringDecryptor.decrypt(byteArrayOf(), 231), extra)
        }
    }
}
