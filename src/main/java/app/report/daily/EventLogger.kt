/*
 * Sends analytics events through AnalyticsLogger, either as a bare message or as an event name
 * with an ArrayMap of string parameters. logPurchaseEvent, logTwoParamEvent and logTaggedEvent are
 * first gated by tryRecordEvent. It reads today's count from DailyCounter, logs it through
 * ReportLogger, and increments it only while the count is below the threshold. Once ten calls for
 * a key have been recorded in a day, further calls for that key return without sending anything.
 * Event names and parameter keys are produced by the decoder objects at each call.
 */
package app.report.daily

import android.content.Context
import androidx.collection.ArrayMap
import app.log.logWithTag
import app.binding.generated.AnalyticsLogger
import app.feature.stats.report.log.ReportLogger
import app.core.text.codec.TextDecoder
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.AppHolder
import com.y.nativecodec.NativeStringDecoder

object EventLogger {

    @JvmField
    val eventTag = StringDecoder.decode(byteArrayOf(), 126)

    private fun getContext(): Context = AppHolder.getApplication()

    // Counts the event for today; returns false once the daily limit is reached.
    fun tryRecordEvent(eventKey: String): Boolean {
        // The count is read before it is incremented, and only a count saved today is seen.
        val currentCount = DailyCounter.readCount(eventKey)
        val tag = NativeStringDecoder.decode(byteArrayOf(), 95)
        val builder = StringBuilder()
        TextDecoder.appendString(byteArrayOf(), 208, builder, eventKey)
        // The key and current count are logged before the limit check, so this line runs even when
        // the event is refused.
        ReportLogger.logWithTag(
            tag,
            TextDecoder.joinInt(byteArrayOf(), 42, builder, currentCount)
        )
        // Example: a count of 9 is saved as 10 and returns true; the next call reads 10, saves
        // nothing and returns false.
        return if (DailyCounter.isBelowThreshold(currentCount)) {
            DailyCounter.saveCount(eventKey, currentCount + 1)
            true
        } else {
            false
        }
    }

    fun logSessionStart() {
        // logSessionEnd and logRetention make this same decoder call with the same arguments.
        AnalyticsLogger.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 117))
    }

    fun logSessionEnd() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 117))
    }

    fun logAppInstall() {
        AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 179))
    }

    fun logAppUpdate() {
        AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 20))
    }

    fun logRetention() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 117))
    }

    fun logErrorEvent() {
        val params = ArrayMap<String, String>()
        // Sends one fixed key and value pair with the event.
        params[NativeStringDecoder.decode(byteArrayOf(), 178)] = NativeStringDecoder.decode(byteArrayOf(), 89)
        AnalyticsLogger.trackEvent(StringDecoder.decode(byteArrayOf(), 8), params)
    }

    fun logLaunch() {
        AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 82))
    }

    fun logPurchaseEvent(action: String, label: String) {
        // The decoded name serves as both the DailyCounter key and the event name, so the daily
        // limit applies per event name.
        val eventKey = StringDecoder.decode(byteArrayOf(), 140)
        // Returns before building parameters when today's limit is reached.
        if (!tryRecordEvent(eventKey)) return
        val params = ArrayMap<String, String>()
        params[NativeStringDecoder.decode(byteArrayOf(), 206)] = action
        params[NativeStringDecoder.decode(byteArrayOf(), 218)] = label
        AnalyticsLogger.trackEvent(eventKey, params)
    }

    fun logAdClose() {
        AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 119))
    }

    fun logAdLoad() {
        AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 166))
    }

    fun logAdImpression() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 201))
    }

    fun logAdFailed() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 29))
    }

    fun logNetworkEvent() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 64))
    }

    fun logSingleParamEvent(value: String) {
        // The map comes from TextDecoder.newMap, and the event is sent through
        // TextDecoder.trackWith with AnalyticsLogger instead of calling AnalyticsLogger directly.
        val params = TextDecoder.newMap(byteArrayOf(), 164, value)
        params[NativeStringDecoder.decode(byteArrayOf(), 229)] = value
        TextDecoder.trackWith(byteArrayOf(), 143, AnalyticsLogger, params)
    }

    fun logDefaultEvent() {
        val params = ArrayMap<String, String>()
        params[StringDecoder.decode(byteArrayOf(), 142)] = NativeStringDecoder.decode(byteArrayOf(), 249)
        AnalyticsLogger.trackEvent(NativeStringDecoder.decode(byteArrayOf(), 25), params)
    }

    fun logScreenOpen() {
        AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 225))
    }

    fun logTwoParamEvent(param1: String, param2: String) {
        val eventKey = NativeStringDecoder.decode(byteArrayOf(), 14)
        // Uses the same daily gate as logPurchaseEvent, keyed by this event's name.
        if (!tryRecordEvent(eventKey)) return
        val params = ArrayMap<String, String>()
        params[NativeStringDecoder.decode(byteArrayOf(), 62)] = param1
        params[StringDecoder.decode(byteArrayOf(), 99)] = param2
        AnalyticsLogger.trackEvent(eventKey, params)
    }

    fun logAdReward() {
        val params = ArrayMap<String, String>()
        // The key and its value come from identical decoder arguments.
        params[StringDecoder.decode(byteArrayOf(), 226)] = StringDecoder.decode(byteArrayOf(), 226)
        AnalyticsLogger.trackEvent(StringDecoder.decode(byteArrayOf(), 206), params)
    }

    fun logTaggedEvent(param1: String, param2: String) {
        val eventKey = NativeStringDecoder.decode(byteArrayOf(), 90)
        // Uses the same daily gate, keyed by this event's name.
        if (!tryRecordEvent(eventKey)) return
        val params = ArrayMap<String, String>()
        params[NativeStringDecoder.decode(byteArrayOf(), 108)] = param1
        params[StringDecoder.decode(byteArrayOf(), 86)] = param2
        AnalyticsLogger.trackEvent(eventKey, params)
    }
}
