/*
 * Reports widget lifecycle and ad callbacks as WidgetController, using TextBuilder records and
 * AnalyticsLogger messages and events. An ad request sends messages and may disable the host, a
 * load logs an event built from the MediaItem, and a destroy calls ReportingSupport before writing
 * a detail record. The two atomic flags are shared by onCreate, setMuted and setVisibility;
 * onCreate re-arms them. Both flags start true, so callbacks that arrive before onCreate are
 * reported too.
 */
package app.analytics.reporting

import android.content.Context
import app.binding.generated.AnalyticsLogger
import app.request.config.RequestConfig
import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.WidgetController
import app.lifecycle.ActivityHost
import app.lookup.strings.values.common.store.LookupStrings
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class EventHandler : WidgetController {
    // Each flag lets only the first callback after onCreate be reported.
    private val shownFlag = AtomicBoolean(true)
    private val sentFlag = AtomicBoolean(true)

    override fun getCodeId(): String {
        return ReportingSupport.getPathSegment(1)
    }

    override fun initialize(context: Context, config: RequestConfig) {
        val message = LookupStrings.initMessage()
        TextBuilder.record(byteArrayOf(), 242, StringDecoder.decode(byteArrayOf(), 145), message)
    }

    override fun onCreate() {
        shownFlag.set(true)
        sentFlag.set(true)
    }

    override fun requestAd(context: Context, config: RequestConfig) {
        // The tag-matched message is extra: it goes out before the general request message, which
        // is sent for every request.
        if (config.tag == StringDecoder.decode(byteArrayOf(), 121)) {
            AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 52))
        }

        val event = LookupStrings.requestMessage()
        AnalyticsLogger.sendMessage(event)

        // Only an ActivityHost context is disabled; any other context still gets both messages but
        // no state change.
        if (context is ActivityHost) {
            context.setEnabled(false)
        }
    }

    override fun loadAd(context: Context, item: MediaItem) {
        reportEvent(item)
    }

    override fun showAd(context: Context, config: RequestConfig) {}

    override fun setMuted(code: Int, muted: Boolean) {
        // compareAndSet lets exactly one caller win, even across threads; every later call does
        // nothing until onCreate sets the flag back to true.
        if (shownFlag.compareAndSet(true, false)) {
            val value = StringDecoder.decode(byteArrayOf(), 142)
            TextBuilder.record(byteArrayOf(), 202, NativeStringDecoder.decode(byteArrayOf(), 166), value)
        }
    }

    override fun destroyAd(context: Context, item: MediaItem) {
        ReportingSupport.openDialogIfResumed(context)
        val value = NativeStringDecoder.decode(byteArrayOf(), 31)
        TextBuilder.recordDetail(byteArrayOf(), 116, StringDecoder.decode(byteArrayOf(), 138), value)
    }

    override fun onDestroy() {}

    override fun setVisibility(code: Int, animated: Boolean, enabled: Boolean) {
        // The flag is spent whichever branch runs, so a later call with the opposite enabled value
        // records nothing until onCreate.
        if (sentFlag.compareAndSet(true, false)) {
            if (enabled) {
                val value = NativeStringDecoder.decode(byteArrayOf(), 36)
                TextBuilder.record(byteArrayOf(), 87, StringDecoder.decode(byteArrayOf(), 32), value)
            } else {
                val value = NativeStringDecoder.decode(byteArrayOf(), 228)
                TextBuilder.recordDetail(byteArrayOf(), 182, NativeStringDecoder.decode(byteArrayOf(), 207), value)
            }
        }
    }

    override fun onResume() {}

    private fun reportEvent(item: MediaItem) {
        // The label depends on type: 0, 1 or anything else. For type 1, null segments count as
        // empty, so 2 segments give the second label and 3 or more give the first.
        val adTypeName = when (item.type) {
            0 -> NativeStringDecoder.decode(byteArrayOf(), 179)
            1 -> {
                val segments = item.segments ?: emptyList()
                if (segments.size >= 3) {
                    StringDecoder.decode(byteArrayOf(), 32)
                } else {
                    StringDecoder.decode(byteArrayOf(), 186)
                }
            }

            else -> StringDecoder.decode(byteArrayOf(), 132)
        }

        val event = StringDecoder.decode(byteArrayOf(), 118)
        val params = mapOf(
            StringDecoder.decode(byteArrayOf(), 244) to item.position.toString(),
            StringDecoder.decode(byteArrayOf(), 164) to adTypeName,
            StringDecoder.decode(byteArrayOf(), 131) to (item.source?.let {
                it.name ?: StringDecoder.decode(byteArrayOf(), 53)
            } ?: StringDecoder.decode(byteArrayOf(), 145)),
            NativeStringDecoder.decode(byteArrayOf(), 136) to item.description,
            NativeStringDecoder.decode(byteArrayOf(), 132) to StringDecoder.decode(byteArrayOf(), 179)
        )

        // The event carries a five-entry map: position as text, the type label, the source value,
        // the description and a fixed value.
        AnalyticsLogger.logEvent(event, params)
    }
}
