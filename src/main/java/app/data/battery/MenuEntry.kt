/*
 * Holds one menu item's data: a fixed type, key and title, and mutable text fields with a result
 * flag that defaults to true. Note and tag get their starting text from decoder calls when each
 * entry is created.
 */
package app.data.battery

import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

data class MenuEntry(
    val type: Int,
    val key: String,
    val title: CharSequence,
    var summary: CharSequence,
    var description: CharSequence,
    var valueText: CharSequence,
    var label: CharSequence,
    var footer: CharSequence,
    var secondary: CharSequence,
    var result: Boolean = true
) {
    /**
     * Starts at -1, below any zero-based position.
     */
    var index = -1
    var note: CharSequence = StringDecoder.decodeString(byteArrayOf(), 240)
    var tag: String = NativeStringDecoder.decodeString(byteArrayOf(), 226)

    companion object {
        // The nine constants run from 1 through 9.
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_6 = 6
        const val TYPE_7 = 7
        const val TYPE_8 = 8
        const val TYPE_9 = 9
    }
}
