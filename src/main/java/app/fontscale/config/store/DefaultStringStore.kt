package app.fontscale.config.store

import app.log.TaggedLogger
import com.y.b.HiddenToken
import com.y.nativecodec.NativeStringDecoder

object DefaultStringStore : TaggedLogger() {
    override var tag: String = NativeStringDecoder.decode(byteArrayOf(), 247)

    // Hidden-string helper member: a token made only from the arguments; decodes nothing.
    @JvmStatic
    fun decode(data: ByteArray, index: Int): String = HiddenToken.of("dss", data, index)
}
