/*
 * Holds a scanned media record whose six constructor fields all take part in equality and hashing.
 * Alias properties give the fields other meanings: lastModified returns id, length returns
 * duration, and both suffix and format return url.
 */
package app.clean.util.function

import android.net.Uri
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder

data class MediaRecord(
    val id: Long = 0,
    val name: String = "",
    val duration: Long = 0,
    var url: String = "",
    var path: String = "",
    var uri: Uri? = null
) {
    /** A scanned file: modified time ([id]), length ([duration]) and suffix ([url]). */
    val lastModified: Long
        get() = id

    val length: Long
        get() = duration

    val suffix: String
        get() = url

    /**
     * format and suffix read the same url field, so they always return the same value.
     */
    val format: String
        get() = url

    /**
     * Every field counts here, including the mutable url, path and uri, so a record changed after
     * insertion into a hash set may no longer be found.
     */
    override fun equals(other: Any?): Boolean = other is MediaRecord &&
            id == other.id &&
            name == other.name &&
            duration == other.duration &&
            url == other.url &&
            path == other.path &&
            uri == other.uri

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + path.hashCode()
        // A null uri adds 0 to the hash, so equal records without a uri still hash alike.
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins decoded labels with the six field values and ends the text with a closing parenthesis.
     */
    override fun toString(): String = NativeStringDecoder.decode(byteArrayOf(), 204) + id +
            NativeStringDecoder.decode(byteArrayOf(), 38) + name +
            StringDecoder.decode(byteArrayOf(), 163) + duration +
            StringDecoder.decode(byteArrayOf(), 33) + url +
            StringDecoder.decode(byteArrayOf(), 80) + path +
            NativeStringDecoder.decode(byteArrayOf(), 68) + uri + ")"
}
