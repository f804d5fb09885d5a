/*
 * Logs one analytics event under the config item's name when the observed secondary page becomes
 * paused, active or completed, each with its own decoded key and value. onFailed logs nothing and
 * only calls the base observer. Every override runs the base handling before logging, keeping the
 * same pattern as the primary page listener.
 */
package app.page.fragment.secondary

import app.page.state.ConfigItem
import app.analytics.facade.Analytics
import app.request.config.StateObserver
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

class SecondaryPageListener(private val configItem: ConfigItem) : StateObserver() {
    override fun onPaused() {
        super.onPaused()
        Analytics.instance.logEvent(
            configItem.name,
            mapOf(StringDecoder.decodeString(byteArrayOf(), 114) to NativeStringDecoder.decodeString(byteArrayOf(), 163))
        )
    }

    override fun onFailed() {
        super.onFailed()
    }

    override fun onActive() {
        super.onActive()
        Analytics.instance.logEvent(
            configItem.name,
            mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 112) to NativeStringDecoder.decodeString(byteArrayOf(), 95))
        )
    }

    override fun onCompleted() {
        super.onCompleted()
        Analytics.instance.logEvent(
            configItem.name,
            mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 132) to NativeStringDecoder.decodeString(byteArrayOf(), 155))
        )
    }
}
