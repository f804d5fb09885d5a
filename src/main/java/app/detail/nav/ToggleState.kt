/*
 * Pairs a mutable selection flag with a ContentItem and a Playlist, exposing them under readable
 * names that read and write the same backing properties.
 */
package app.detail.nav

import ads.util.text.codec.strings.StringCodec
import app.clean.util.function.ContentItem
import com.y.nativecodec.NativeStringDecoder

/**
 * Because first is a constructor var, flipping enabled changes equals and hashCode, so an instance
 * used as a hash set entry or map key can no longer be found.
 */
data class ToggleState(var first: Boolean, val second: ContentItem, val third: Playlist) {

    /** Whether the entry is selected. */
    var enabled: Boolean
        get() = first
        set(value) { first = value }

    /** The entry's content. */
    val mode: ContentItem
        get() = second

    /** The group the entry belongs to. */
    val playlist: Playlist
        get() = third

    override fun toString(): String {
        return StringCodec.decode(byteArrayOf(), 41) + first +
                NativeStringDecoder.decode(byteArrayOf(), 243) + second +
                NativeStringDecoder.decode(byteArrayOf(), 27) + third + ")"
    }
}
