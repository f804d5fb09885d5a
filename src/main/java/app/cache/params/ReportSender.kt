/*
 * Implements MessageSender by writing each call as a debug entry through ParamsLogger rather than
 * transmitting anything. Every method decodes a tag, builds the message text with the codec
 * helpers and a fresh StringBuilder, then logs once.
 */
package app.cache.params

import app.sdk.core.report.params.log.ParamsLogger
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import com.y.nativecodec.NativeStringDecoder

class ReportSender : MessageSender {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 13)
    }


    override fun sendWithHeaders(message: String, headers: Map<String, String>) {
        val tag = NativeStringDecoder.decode(byteArrayOf(), 234)
        val builder = StringBuilder()
        // appendText writes into builder first, so the decoded separator and the headers map's
        // toString land after the message text.
        TextDecoder.appendText(byteArrayOf(), 255, builder, message)
        ParamsLogger.debug(
            tag,
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 112)).append(headers).toString()
        )
    }

    override fun setRetryCount(count: Int) {
        val tag = StringDecoder.decode(byteArrayOf(), 75)
        val builder = StringBuilder()
        // The logged text is whatever joinInt returns from the fresh builder and count.
        ParamsLogger.debug(tag, TextDecoder.joinInt(byteArrayOf(), 234, builder, count))
    }

    override fun setTimeout(timeout: Int) {
        val tag = StringDecoder.decode(byteArrayOf(), 30)
        val builder = StringBuilder()
        // Same pattern as setRetryCount, but uses concatInt with its own decode arguments.
        ParamsLogger.debug(tag, TextDecoder.concatInt(byteArrayOf(), 85, builder, timeout))
    }

    override fun setPriority(priority: Int) {
        val tag = StringDecoder.decode(byteArrayOf(), 241)
        val builder = StringBuilder()
        ParamsLogger.debug(tag, TextDecoder.concatInt(byteArrayOf(), 228, builder, priority))
    }

    override fun send(message: String) {
        val tag = StringDecoder.decode(byteArrayOf(), 113)
        val builder = StringBuilder()
        // As in setRetryCount, the logged text is the helper's return value.
        ParamsLogger.debug(tag, TextDecoder.joinText(byteArrayOf(), 81, builder, message))
    }
}
