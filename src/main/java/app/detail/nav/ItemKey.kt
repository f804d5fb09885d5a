/*
 * Data class keying an item by major, type, label and flags, with equality over all four; the
 * companion defines kind codes 1–3 and size codes 1–4.
 */
package app.detail.nav

data class ItemKey(var major: Int = 0, val type: Int, val label: String, var flags: Int = 1) {

    companion object {
        const val KIND_ALBUM: Int    = 0x1
        const val KIND_SINGLE: Int   = 0x2
        const val KIND_PLAYLIST: Int = 0x3

        const val SIZE_NORMAL: Int = 0x1
        const val SIZE_SMALL: Int  = 0x2
        const val SIZE_MEDIUM: Int = 0x3
        const val SIZE_LARGE: Int  = 0x4
    }
}
