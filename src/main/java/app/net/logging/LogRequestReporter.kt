/*
 * Turns each finished request reported by LoggingInterceptor into two records: a text log line
 * through EventLogger and a structured event through SessionTracker.logger. A null error selects
 * the success pair; otherwise the error pair is used, which also carries the error's text. Both
 * branches report path, status code and duration, with the numbers converted to strings for the
 * event map.
 */
package app.net.logging

import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import app.crash.AppLog2 as EventLogger
import app.device.model.SessionTracker
import com.y.nativecodec.NativeStringDecoder

class LogRequestReporter : LoggingInterceptor.RequestReporter {
    override fun onRequestFinished(path: String, code: Int, durationMs: Long, error: Throwable?) {
        // Error is null only for 2xx responses; HTTP error statuses arrive with a synthesized
        // Exception and thrown calls arrive with code 0, so both land in the else branch.
        if (error == null) {
            EventLogger.log(
                StringDecoder.decode(byteArrayOf(), 15),
                TextDecoder.appendAndBuild(byteArrayOf(), 124, StringBuilder().apply {
                    // The builder is filled in place with a bracket and the path, then the code,
                    // then the duration, and is handed to appendAndBuild, whose result becomes the
                    // logged message.
                    append('['); append(path)
                    TextDecoder.appendWithInt(byteArrayOf(), 55, this, code)
                    append(NativeStringDecoder.decode(byteArrayOf(), 122)); append(durationMs)
                })
            )
            SessionTracker.logger.track(
                StringDecoder.decode(byteArrayOf(), 199),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 221) to path,
                    NativeStringDecoder.decode(byteArrayOf(), 83) to StringDecoder.decode(byteArrayOf(), 226),
                    NativeStringDecoder.decode(byteArrayOf(), 8) to code.toString(),
                    NativeStringDecoder.decode(byteArrayOf(), 33) to durationMs.toString()
                )
            )
        } else {
            EventLogger.logError(
                StringDecoder.decode(byteArrayOf(), 14),
                buildString {
                    append('['); append(path)
                    TextDecoder.appendWithInt(byteArrayOf(), 198, this, code)
                    append(StringDecoder.decode(byteArrayOf(), 216)); append(durationMs)
                    append(NativeStringDecoder.decode(byteArrayOf(), 207)); append(error); append(')')
                }
            )
            SessionTracker.logger.track(
                StringDecoder.decode(byteArrayOf(), 44),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 89) to path,
                    StringDecoder.decode(byteArrayOf(), 66) to StringDecoder.decode(byteArrayOf(), 216),
                    NativeStringDecoder.decode(byteArrayOf(), 137) to code.toString(),
                    NativeStringDecoder.decode(byteArrayOf(), 48) to durationMs.toString(),
                    StringDecoder.decode(byteArrayOf(), 95) to error.toString()
                )
            )
        }
    }
}
