/*
 * Parses the tab strings on first use into an ordered key list and a key-to-segment map. It also
 * builds one string from appKey, channel, the trimmed extra and all tabs. Every getter calls
 * buildLookup first, and equals and hashCode compare only that string.
 */
package app.ads.config

import androidx.collection.arrayMapOf
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import java.io.ObjectInputStream
import java.io.Serializable

/**
 * Tab list with a lazily built key lookup and a cache key used for equality.
 */
class TabConfigKey(
    val appKey: String,
    val channel: String,
    val tabs: List<String>,
    val extra: String = ""
) : Serializable {

    @Transient
    private var keys: MutableList<String> = ArrayList()

    @Transient
    private var tabMap: Map<String, Segment> = emptyMap()

    @Transient
    private var builtCacheKey: String = ""

    data class Segment(val key: String, val value: String)

    /**
     * Java deserialization leaves transient fields null, because Kotlin's initializers do not run,
     * so they are reset here and rebuilt on the next lookup.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        keys = ArrayList()
        tabMap = emptyMap()
        builtCacheKey = ""
    }

    // Parses the tabs into keys and segments once, then builds the cache key.
    private fun buildLookup() {
        // Rebuilds only while the map is empty. With no tabs, the keys and the map stay empty and
        // every index or key lookup misses.
        if (tabs.isNotEmpty() && tabMap.isNullOrEmpty()) {
            val map = HashMap<String, Segment>()
            keys.clear()

            for (raw in tabs) {
                val seg = if (!raw.isNullOrEmpty()) {
                    val parts = raw.split(*emptyArray<String>())
                    when {
                        parts.isEmpty() -> Segment("", "")
                        parts.size == 1 -> Segment(parts[0], "")
                        parts.size > 1 -> Segment(parts[0], parts[1])
                        else -> Segment("", "")
                    }
                } else {
                    Segment("", "")
                }
                // With a repeated key, the later segment wins in the map, while keys keeps one
                // entry per tab, so indexes stay aligned with tabs.
                map[seg.key] = seg
                keys.add(seg.key)
            }
            tabMap = map
        }

        if (builtCacheKey.isNullOrEmpty()) {
            val suffix = extra.trim().ifEmpty { null } ?: ""
            val tabsPart = tabs.joinToString(StringDecoder.decodeString(byteArrayOf(), 210)) { it }
            builtCacheKey = arrayOf(appKey, channel, suffix)
                .joinToString(NativeStringDecoder.decodeString(byteArrayOf(), 11)) { it } + "/" + tabsPart
        }
    }

    fun containsIndex(index: Int): Boolean = containsKey(keyAt(index))

    fun getValue(key: String): String {
        buildLookup()
        if (key.isEmpty()) return ""
        return tabMap[key]?.value ?: ""
    }

    fun getValueAt(index: Int): String = getValue(keyAt(index))

    fun asMap(): Map<String, String> {
        return arrayMapOf(NativeStringDecoder.decodeString(byteArrayOf(), 71) to cacheKey)
    }

    fun keyAt(index: Int): String {
        buildLookup()
        // Indexes are 1-based: with three keys, keyAt(1) gives keys[0] and keyAt(3) gives keys[2],
        // while 0 or 4 give an empty string.
        return if (index - 1 !in 0 until keys.size) "" else keys[index - 1]
    }

    fun containsKey(key: String): Boolean {
        buildLookup()
        return if (key.isEmpty()) false else tabMap.containsKey(key)
    }

    val cacheKey: String
        get() {
            buildLookup()
            return builtCacheKey
        }

    /**
     * Two keys whose extra differs only by surrounding spaces are equal, because the cache key
     * uses the trimmed extra.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        buildLookup()
        (other as TabConfigKey).buildLookup()
        return builtCacheKey == other.builtCacheKey
    }

    override fun hashCode(): Int {
        buildLookup()
        return builtCacheKey.hashCode() * 31
    }
}
