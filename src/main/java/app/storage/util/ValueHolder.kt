/*
 * Backs the inherited logger tag with a private field, initialized through NativeStringDecoder,
 * that the setter overwrites.
 */
package app.storage.util

import app.log.TaggedLogger
import com.y.nativecodec.NativeStringDecoder

object ValueHolder : TaggedLogger() {
    override var tag: String
        get() = value
        set(tag) {
            value = tag
        }

    private var value = NativeStringDecoder.decodeString(
        byteArrayOf(
        ), 235
    )
}
