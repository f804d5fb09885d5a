/*
 * Immutable record of an item's title, subtitle and description texts, its duration in
 * milliseconds, an optional icon, its size in bytes and a URI. Being a data class, it gets equals,
 * hashCode and copy from all seven fields. toString is overridden to put each field after a
 * decoded label and close with ")".
 */
package app.data.battery

import android.graphics.drawable.Drawable
import com.y.b.hpJx

data class TrackInfo(
    val title: String,
    val subtitle: String,
    val description: String,
    val durationMs: Long,
    val icon: Drawable?,
    val sizeBytes: Long,
    val uri: String,
) {
    override fun toString(): String {
        return StringBuilder()
            .append(hpJx.oo0OO000(byteArrayOf(), 25))
            .append(title)
            .append(hpJx.oo0OO000(byteArrayOf(), 75))
            .append(subtitle)
            .append(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 171))
            .append(description)
            .append(hpJx.oo0OO000(byteArrayOf(), 127))
            .append(durationMs)
            .append(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 130))
            .append(icon)
            .append(hpJx.oo0OO000(byteArrayOf(), 251))
            .append(sizeBytes)
            .append(hpJx.oo0OO000(byteArrayOf(), 38))
            .append(uri)
            .append(')')
            .toString()
    }
}
