package app.databinding.battery

import app.router.global.GlobalState
import app.logging.core.base.output.console.Logger2
import app.strings.codec.core.impl.StringDecoder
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
}
