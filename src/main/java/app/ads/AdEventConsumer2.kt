/*
 * Receives loader state updates for one placement key, logs each one and forwards its status to an
 * AdListener as the matching callback.
 */
package app.ads

import app.ads.listener.AdListener
import app.clean.util.function.SingleConsumer
import app.core.text.codec.TextDecoder
import app.databinding.battery.DebugLog
import app.request.config.MaterialStatus
import app.request.config.RequestConfig
import app.ui.cards.ViewState
import com.y.nativecodec.StringDecryptor

class AdEventConsumer2(
    private val adId: String,
    private val listener: AdListener,
) : SingleConsumer<ViewState<RequestConfig>> {
    /**
     * The log line is built before the status is dispatched, so every state is recorded, including
     * statuses that the when below passes over.
     */
    override fun accept(state: ViewState<RequestConfig>) {
        val builder = StringBuilder()
        TextDecoder.appendDecoded(byteArrayOf(), 30, builder, adId)
        DebugLog.log(builder.append(StringDecryptor.decodeString(byteArrayOf(), 225)).append(state.status).toString())
        when (state.status) {
            // For LOADED, the state's RequestConfig value is converted through AdHelper.toAdData
            // before it reaches the listener.
            MaterialStatus.LOADED -> listener.onAdLoaded(AdHelper.toAdData(state.value))
            MaterialStatus.SHOW -> listener.onAdShown()
            MaterialStatus.FAILED -> listener.onAdFailed(404, state.message)
            MaterialStatus.CLICKED -> listener.onAdClicked()
            MaterialStatus.CLOSED -> listener.onAdClosed()
            else -> {}
        }
    }
}
