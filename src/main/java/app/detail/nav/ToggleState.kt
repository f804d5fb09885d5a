package app.detail.nav

import ads.util.text.codec.strings.StringCodec
import app.clean.util.function.ContentItem
import com.y.nativecodec.NativeStringDecoder

data class ToggleState(var first: Boolean, val second: ContentItem, val third: Playlist) {

    override fun toString(): String {
        return StringCodec.decode(byteArrayOf(), 41) + first +
                NativeStringDecoder.decode(byteArrayOf(), 243) + second +
                NativeStringDecoder.decode(byteArrayOf(), 27) + third + ")"
    }
}
