/*
 * MediaItem holds one scanned file's metadata in mutable fields, and name, type and groupType read
 * title, width and progress live rather than copying them. equals and hashCode both cover all
 * twelve constructor fields, so two items are equal only when every field matches. Because every
 * field is var, changing an item while it sits in a hash-based set or map changes its hash.
 */
package app.clean.util.function

import android.net.Uri
import app.sync.model.SyncRecord
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * Defaults are empty strings, zeros and nulls, except progress, which starts at -1.
 */
data class MediaItem(
    var title: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var mimeType: String = "",
    var path: String = "",
    var duration: Long = 0L,
    var size: Long = 0L,
    var url: String = "",
    var options: SyncRecord? = null,
    var progress: Int = -1,
    var uri: Uri? = null,
    var description: String = ""
) {
    /** The package (held in [title]), junk type ([width]) and group ([progress]) of a scanned file. */
    val name: String
        get() = title

    val type: Int
        get() = width

    val groupType: Int
        get() = progress

    // Only part of the fields are printed; duration, options, progress, uri and description are left out.
    override fun toString(): String {
        // Each printed field value follows a label piece returned by a decoder call with an index
        // argument.
        return StringDecoder.decode(byteArrayOf(), 108) + "$title" +
        NativeStringDecoder.decodeString(byteArrayOf(), 88) + "$width" +
        NativeStringDecoder.decodeString(byteArrayOf(), 0) + "$height" +
        NativeStringDecoder.decodeString(byteArrayOf(), 62) + "$mimeType" +
        StringDecoder.decode(byteArrayOf(), 9) + "$path" +
        NativeStringDecoder.decodeString(byteArrayOf(), 76) + "$size" +
        NativeStringDecoder.decodeString(byteArrayOf(), 249) + "$url"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Also returns false for null, since null is not a MediaItem.
        if (other !is MediaItem) return false

        if (title != other.title) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (mimeType != other.mimeType) return false
        if (path != other.path) return false
        if (duration != other.duration) return false
        if (size != other.size) return false
        if (url != other.url) return false
        // Nullable fields go through Kotlin's null-safe equality: two nulls match, and one null
        // never matches a value.
        if (options != other.options) return false
        if (progress != other.progress) return false
        if (uri != other.uri) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash. Null fields add 0, and Int
        // fields add their own value; for example, title "" with width 2 gives 31*0+2 = 2 after
        // two steps.
        var result = title.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + progress
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        return result
    }
}
