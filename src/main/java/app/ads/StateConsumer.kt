package app.ads

import app.ui.cards.ViewState
import app.base.core.ad.card.model.state.AdEvent
import app.clean.util.function.SingleConsumer
import app.databinding.battery.DebugLog
import app.ads.listener.SimpleAdCallback
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder

class StateConsumer(val tag: String, val listener: SimpleAdCallback) : SingleConsumer {
    override fun accept(`object`: Any) {
        val state = `object` as ViewState
        // Log the state change for this tag
        val builder = StringBuilder()
        TextBuilder.append(byteArrayOf(), 82, builder, tag)
        DebugLog.log(builder.append(NativeStringDecoder.decode(byteArrayOf(), 152)).append(state.status).toString())
        when (state.status) {
            AdEvent.LOADED -> {
                listener.onComplete()
                listener.onShown()
            }
            AdEvent.ERROR -> listener.onError(404, state.message)
            else -> {}
        }
    }

}
