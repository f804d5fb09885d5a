/*
 * Periodic task that redraws the widgets on the main dispatcher each run and always reports itself
 * enabled. It schedules the next run for the start of the following minute, based on the current
 * clock second.
 */
package app.timer.minute.worker

import app.clean.sdk.config.AbstractTask
import app.fontscale.config.store.DefaultStringStore
import app.log.TaggedLogger
import app.log.d
import app.widget2.WidgetHelper
import app.util.text.builder.DecodingAppender
import com.y.nativecodec.NativeStringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MinuteAlignedTask : AbstractTask() {
    override val tag: String get() = NativeStringDecoder.decode(byteArrayOf(), 113)

    override suspend fun fetchEnabled(): Boolean {
        TaggedLogger.d(DefaultStringStore.decode(byteArrayOf(), 111), DefaultStringStore.decode(byteArrayOf(), 185))
        withContext(Dispatchers.Main) { WidgetHelper.update() }

        return true
    }

    // Waits until the start of the next minute.
    override fun getDelayMillis(index: Int): Long {
        var second = Calendar.getInstance()[Calendar.SECOND]
        // Clamping keeps the delay between 1 and 60 seconds. For example, at second 45 the wait is
        // 15 s, and at second 0 it is a full 60 s.
        second = second.coerceAtLeast(0)
        second = second.coerceAtMost(59)
        val sleepTime = 60 - second

        val logTag = NativeStringDecoder.decode(byteArrayOf(), 155)
        val builder = StringBuilder()
        DecodingAppender.appendDecoded(byteArrayOf(), 100, builder, second)
        TaggedLogger.d(logTag, DecodingAppender.appendDecodedAndBuild(byteArrayOf(), 203, builder, sleepTime))
        // Milliseconds within the current second are ignored. At 45.8 s the 15 s wait ends at 0.8
        // s past the minute.
        return 1000L * sleepTime
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decode(byteArrayOf(), 202)
    }
}
