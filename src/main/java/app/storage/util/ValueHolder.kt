package app.storage.util

import app.log.TaggedLogger
import com.y.nativecodec.NativeStringDecoder

object ValueHolder : TaggedLogger() {
    override fun setTag(tag: String) {
        value = tag
    }

    override fun getTag(): String {
        return value
    }

    private var value = NativeStringDecoder.decodeString(
        byteArrayOf(
        ), 235
    )
}
