/*
 * Implements MessageSender by turning each message into an analytics event with device properties
 * attached. It also maps the three integer setters onto level start, fail and finish calls. Every
 * call goes through AnalyticsHub.getInstance(), and events use AppHolder's context.
 */
package app.analytics.events

import app.storage.util.AppHolder
import app.cache.params.MessageSender
import app.platform.shared.report.api.log.ReportLog
import app.device.info2.DeviceInfoCollector
import app.log.logTagged
import analytics.core.AnalyticsHub
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder

// Forwards events and level progress to the analytics hub.
class EventReporter : MessageSender {

    override fun sendWithHeaders(s: String, headers: Map<String, String>) {
        // Device properties are collected fresh on each call. Caller headers are merged in
        // afterwards, so a header replaces any property with the same key.
        val properties = DeviceInfoCollector.collect(false)
        if (!headers.isNullOrEmpty()) {
            properties.putAll(headers)
        }
        // The logged text is the event name, a decoded separator and the merged property map.
        ReportLog.logTagged(NativeStringDecoder.decode(byteArrayOf(), 88), TextBuilder.startWith(s).append(StringDecoder.decode(byteArrayOf(), 69)).append(properties).toString())
        AnalyticsHub.getInstance().event(AppHolder.getContext(), s, properties)
    }

    override fun setRetryCount(times: Int) {
        // The count is sent as the level name, so 3 becomes "3", with an empty second argument.
        AnalyticsHub.getInstance().failLevel(times.toString(), "")
    }

    override fun setTimeout(times: Int) {
        AnalyticsHub.getInstance().startLevel(times.toString())
    }

    override fun setPriority(times: Int) {
        AnalyticsHub.getInstance().finishLevel(times.toString(), "")
    }

    override fun send(s: String) {
        val properties = DeviceInfoCollector.collect(false)
        ReportLog.logTagged(NativeStringDecoder.decode(byteArrayOf(), 255), TextBuilder.startWith(s).append(NativeStringDecoder.decode(byteArrayOf(), 112)).append(properties).toString())
        AnalyticsHub.getInstance().event(AppHolder.getContext(), s, properties)
    }

    companion object {
        @JvmField
        val EVENT_TAG: String = NativeStringDecoder.decode(byteArrayOf(), 58)
    }
}
