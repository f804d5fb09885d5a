/*
 * Logs analytics events under the config item's name as the observed fragment state changes.
 * Paused, active and completed each send a one-entry map of a decoded key and value, while
 * onFailed only defers to the base observer. Each override calls super first, so the base class
 * handling runs before any event is logged.
 */
package app.page.fragment.factory

import app.page.state.ConfigItem
import app.analytics.facade.Analytics
import app.request.config.StateObserver
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

class PageFragmentListener(private val configItem: ConfigItem) : StateObserver() {
    override fun onPaused() {
        super.onPaused()
        Analytics.instance.logEvent(configItem.name, mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 113) to NativeStringDecoder.decodeString(byteArrayOf(), 37)))
    }

    override fun onFailed() {
        super.onFailed()
    }

    override fun onActive() {
        super.onActive()
        Analytics.instance.logEvent(
            configItem.name,
            mapOf(StringDecoder.decodeString(byteArrayOf(), 134) to StringDecoder.decodeString(byteArrayOf(), 248))
        )
    }

    override fun onCompleted() {
        super.onCompleted()
        Analytics.instance.logEvent(configItem.name, mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 113) to StringDecoder.decodeString(byteArrayOf(), 71)))
    }
}
