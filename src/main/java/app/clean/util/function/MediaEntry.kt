/*
 * Describes one media item with mutable metadata and a selection flag. Equality and hashing look
 * only at url, so entries that differ in title, path, timestamp or selection are still equal when
 * their urls match. This lets hash sets and list lookups collapse items by url. Because url is a
 * var, changing it after the entry is stored in a hash set breaks lookup.
 */
package app.clean.util.function

import android.net.Uri
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import java.util.Objects

data class MediaEntry(
    var title: String? = null,
    var timestamp: Long = 0,
    var duration: Long = 0,
    var url: String? = null,
    var path: String? = null,
    var uri: Uri? = null,
    var thumbnail: String? = null,
    var selected: Boolean = false
){
    // Compares the path (case-sensitive) with an encoded marker value
    fun isMarkedPath(): Boolean
    {
        return path.equals(NativeStringDecoder.decode(byteArrayOf(), 182),false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly before the urls are compared.
        if (other == null || MediaEntry::class.java != other::class.java) return false
        val oMediaEntry: MediaEntry = other as MediaEntry
        return this.url == oMediaEntry.url
    }

    override fun hashCode(): Int {
        // This matches equals by hashing url alone. A null url gives Objects.hash(null) = 31, so
        // every entry with no url shares that hash and they are all equal to each other.
        return Objects.hash(this.url)
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 37) + title +
                NativeStringDecoder.decode(byteArrayOf(), 69) + timestamp +
                NativeStringDecoder.decode(byteArrayOf(), 20) + duration +
                NativeStringDecoder.decode(byteArrayOf(), 162) + url +
                NativeStringDecoder.decode(byteArrayOf(), 156) + path +
                StringDecoder.decode(byteArrayOf(), 13) + uri +
                StringDecoder.decode(byteArrayOf(), 23) + thumbnail +
                NativeStringDecoder.decode(byteArrayOf(), 162) + selected + ')'
    }
}
