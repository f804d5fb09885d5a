package app.ads

import app.ui.cards.ViewState
import app.request.config.RequestConfig
import app.clean.util.ad.core.state.model.Status
import app.clean.util.function.SingleConsumer
import app.ads.listener.AdListener
import app.databinding.battery.DebugLog
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder

class AdEventConsumer(private val adId: String, private val listener: AdListener) : SingleConsumer {

    override fun accept(vs: Any?) {
        val viewState = vs as ViewState
        val status = viewState.status
        val builder = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 116, builder, adId)
        DebugLog.log(builder.append(NativeStringDecoder.decode(byteArrayOf(), 69)).append(status).toString())
        when (status) {
            Status.LOADED -> listener.onAdLoaded(toAdData(viewState.data as RequestConfig))
            Status.SHOWN -> listener.onAdShown()
            Status.CLICKED -> listener.onAdClicked()
            Status.CLOSED -> listener.onAdClosed()
            Status.FAILED -> listener.onAdFailed(404, viewState.message)
            else -> {

            }
        }
    }
}
