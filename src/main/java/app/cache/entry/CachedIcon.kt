/*
 * Cached icon entry: title, nullable icon, slot, plus timestamps and size defaulting to zero.
 */
package app.cache.entry

import android.graphics.drawable.Drawable

data class CachedIcon(
    val title: String,
    val icon: Drawable?,
    val slot: Int,
    var createdAt: Long = 0,
    var updatedAt: Long = 0,
    var accessedAt: Long = 0,
    var expiresAt: Long = 0,
    var sizeBytes: Long = 0
)
