/*
 * Forwards ad request state changes to an AdListener. Each accepted ViewState is first written to
 * DebugLog with the ad id and its status, then sent by that status to the matching listener
 * callback.
 */
package app.ads

import app.ui.cards.ViewState
import app.request.config.RequestConfig
import app.request.config.MaterialStatus
import app.clean.util.function.SingleConsumer
import app.ads.listener.AdListener
import app.databinding.battery.DebugLog
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder

class AdEventConsumer(private val adId: String, private val listener: AdListener) : SingleConsumer<ViewState<RequestConfig>> {

    override fun accept(viewState: ViewState<RequestConfig>) {
        val status = viewState.status
        val builder = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 116, builder, adId)
        DebugLog.log(builder.append(NativeStringDecoder.decode(byteArrayOf(), 69)).append(status).toString())
        when (status) {
            MaterialStatus.LOADED -> listener.onAdLoaded(AdHelper.toAdData(viewState.value))
            MaterialStatus.SHOW -> listener.onAdShown()
            MaterialStatus.CLICKED -> listener.onAdClicked()
            MaterialStatus.CLOSED -> listener.onAdClosed()
            // Failures always pass the fixed code 404 with the state's message. Any other status
            // is only logged.
            MaterialStatus.FAILED -> listener.onAdFailed(404, viewState.message)
            else -> {

            }
        }
    }
}
