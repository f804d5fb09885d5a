package app.fontscale.config.store

import app.log.TaggedLogger
import com.y.nativecodec.NativeStringDecoder

object DefaultStringStore : TaggedLogger() {
    override var tag: String = NativeStringDecoder.decode(byteArrayOf(), 247)
}
