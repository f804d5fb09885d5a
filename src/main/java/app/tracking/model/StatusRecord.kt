/*
 * Mutable data class whose two fields can change after construction. Its toString builds text from
 * decoded fragments and the enabled value.
 */
package app.tracking.model

import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder

/**
 * Mutable record holding an [enabled] flag and a [label].
 */
data class StatusRecord(
    var enabled: Boolean,
    var label: String = ""
) {
    /**
     * TextBuilder appends the label and the closing ')', the same pattern ResultWrapper uses for
     * its payload.
     */
    override fun toString(): String =
        TextBuilder.appendTextAndClose(
            StringBuilder()
                .append(NativeStringDecoder.decode(byteArrayOf(), 224)).append(enabled)
                .append(StringDecoder.decode(byteArrayOf(), 254)),
            label, ')'
        )
}
