/*
 * Receives view-state updates for ad material, logs each status under the tag, and turns loaded
 * and failed states into listener callbacks.
 */
package app.ads

import app.ui.cards.ViewState
import app.request.config.MaterialStatus
import app.request.config.RequestConfig
import app.clean.util.function.SingleConsumer
import app.databinding.battery.DebugLog
import app.ads.listener.SimpleAdCallback
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder

class StateConsumer(val tag: String, val listener: SimpleAdCallback) : SingleConsumer<ViewState<RequestConfig>> {
    override fun accept(state: ViewState<RequestConfig>) {
        // Log the state change for this tag
        val builder = StringBuilder()
        TextBuilder.append(byteArrayOf(), 82, builder, tag)
        DebugLog.log(builder.append(NativeStringDecoder.decode(byteArrayOf(), 152)).append(state.status).toString())
        when (state.status) {
            MaterialStatus.LOADED -> {
                // onComplete runs before onShown, so the listener sees the load finish before the
                // display event.
                listener.onComplete()
                listener.onShown()
            }
            // Failures always report code 404; only the message comes from the state, and any
            // other status reaches no callback.
            MaterialStatus.FAILED -> listener.onError(404, state.message)
            else -> {}
        }
    }

}
