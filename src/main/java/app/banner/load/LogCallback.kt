/*
 * Provides a shared result consumer that writes each received state to the session log under a
 * fixed tag, for callers such as isCachedOrLoad that need no result handling.
 */
package app.banner.load

import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import app.log.TaggedLogger
import app.request.config.RequestConfig
import app.settings3.SessionConfig
import app.ui.cards.ViewState

// Only logs the result it receives.
internal object LogCallback : SingleConsumer<ViewState<RequestConfig>> {

    /**
     * A null state is concatenated into the message as text rather than rejected.
     */
    override fun accept(state: ViewState<RequestConfig>?) {
        TaggedLogger.log(SessionConfig.instance, StringDecoder.decode(ByteArray(0), 202), StringDecoder.decode(ByteArray(0), 146) + state)
    }
}
