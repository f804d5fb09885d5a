/*
 * Titled icon entry with a mutable enabled flag that starts true.
 */
package app.cache.entry

import android.graphics.drawable.Drawable

data class IconToggle(
    val title: String,
    val subtitle: String,
    val icon: Drawable,
    var enabled: Boolean = true
)
