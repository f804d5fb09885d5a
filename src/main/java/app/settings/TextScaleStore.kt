/*
 * Persists the text scale setting in the default MMKV store, exposing a deprecated float value and
 * its integer level replacement through one lazily built shared instance.
 */
package app.settings

import app.common.text.codec.strings.StringDecoder
import com.tencent.mmkv.MMKV
import com.y.nativecodec.NativeStringDecoder

class TextScaleStore private constructor() {
    private val store: MMKV = MMKV.defaultMMKV()

    @Deprecated("尽量避免使用float", ReplaceWith("textScaleLevel"))
    var textScale: Float
        get() = store.decodeFloat(StringDecoder.decodeString(byteArrayOf(), 122), 1.0f)
        set(value) {
            store.encode(StringDecoder.decodeString(byteArrayOf(), 34), value)
        }

    var textScaleLevel: Int
        get() = store.decodeInt(NativeStringDecoder.decodeString(byteArrayOf(), 51), 0)
        set(value) {
            store.encode(NativeStringDecoder.decodeString(byteArrayOf(), 112), value)
        }

    companion object {
                /**
                 * lazy defaults to synchronized mode, so concurrent first reads of instance still
                 * construct a single store.
                 */
                private val lazyInstance = lazy { TextScaleStore() }

                val instance: TextScaleStore
            get() = lazyInstance.value
    }
}
