/*
 * Writes log lines to Android logcat, appending the throwable's stack trace when one is given.
 */
package app.log

import android.util.Log
import com.y.nativecodec.NativeStringDecoder
import app.util.text.builder.TextBuilder

class LogcatLogger : Logger2 {

    override fun log(level: Int, tag: String, message: String, tr: Throwable?) {
        // Checked on each call, so turning isEnabled off drops later lines at once.
        if (!LogManager.getInstance().isEnabled) {
            return
        }
        val msg = if (tr != null) {
            TextBuilder.builderOf(message)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 68))
                .append(Log.getStackTraceString(tr))
                .toString()
        } else {
            message
        }
        Log.println(level, tag, msg)
    }
}
