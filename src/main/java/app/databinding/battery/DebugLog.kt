/*
 * Logging helper. log adds a prefix and writes under the "component" tag only while
 * GlobalState.DEBUG is set, but info always writes with the caller's tag.
 */
package app.databinding.battery

import app.router.global.GlobalState
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

object DebugLog {
    init {
        StringDecoder.decode(byteArrayOf(), 50)
    }

    fun log(message: String) {
        val buildString = buildString {
            append(NativeStringDecoder.decode(byteArrayOf(), 228))
            append(message)
        }
        if (GlobalState.DEBUG) {
            Logger2.logInfo("component", buildString)
        }
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Logger2.logInfo(tag, message)
    }
}
