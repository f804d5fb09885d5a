/*
 * Singleton logger whose tag reads and writes one private path string that starts as a decoded
 * value.
 */
package app.store.file

import app.common.text.codec.strings.StringDecoder
import app.log.TaggedLogger

object FilePathStore : TaggedLogger() {
    private var filePath = StringDecoder.getString(byteArrayOf(), 84)
    override var tag: String
        get() = filePath
        set(value) {
            filePath = value
        }
}
