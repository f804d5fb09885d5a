/*
 * Runs one ad-loading job for a tab. The job is created lazily, and its callback feeds state
 * changes into transition, which passes any default view data to the actioner as a ViewState.
 * shouldLoad decides whether loading may go ahead, onLoad refreshes the job, and close shuts down
 * the observer and then the job.
 */
package app.binding2

import com.y.nativecodec.StringDecryptor
import app.common.text.codec.strings.StringDecoder
import app.log.log
import app.settings3.SessionConfig
import app.request.config.RequestConfig
import app.request.config.TabSpec
import app.ui.cards.ViewState
import app.clean.util.function.SingleConsumer
import app.events.reporting.Action
import app.ads.loader.job.AbstractAdJob
import app.ads.loader.job.AdLoadJob

class PageLoader(
    private val rConfig: RequestConfig,
    private val request: TabSpec,
    private val actioner: SingleConsumer<ViewState<RequestConfig>>
) : BaseLifecycleObserver(rConfig.lifecycleOwner) {

    /**
     * Built on first access through controller. The callback forces the action to be non-null and
     * turns a null reason into an empty string.
     */
    private val lazyLoader = lazy {
        AdLoadJob(rConfig, request) { action, reason -> transition(action!!, reason.orEmpty()) }
    }

    override val controller: AbstractAdJob get() = lazyLoader.value

    override fun close() {
        super.close()
        controller.close()
    }

    private val tag = "${StringDecoder.decode(byteArrayOf(), 146)}${request.label}]"

    // Loads only when the holder and host exist, the host accepts this loader and the job is still running.
    override fun shouldLoad(): Boolean {
        log(SessionConfig.DEFAULT, tag, StringDecoder.decode(byteArrayOf(), 194))
        val loader = controller.adInfo ?: return log(
            SessionConfig.DEFAULT,
            tag,
            StringDecryptor.decrypt(byteArrayOf(), 54)
        ).let { false }
        val host = store.hostController ?: return log(
            SessionConfig.DEFAULT,
            tag,
            StringDecoder.decode(byteArrayOf(), 52)
        ).let { false }
        // The host is asked about this loader's toString() value; a false answer logs and returns
        // false.
        host.isAttached(toString())
            .takeIf { it } ?: return log(SessionConfig.DEFAULT, tag, StringDecryptor.decrypt(byteArrayOf(), 98))
            .let { false }
        // A cancelled job throws rather than returning false, so the caller gets an exception
        // instead of a skipped load.
        if (controller.isCancelled()) {
            throw Exception(StringDecoder.decode(byteArrayOf(), 48))
        }
        // Once every check passes, the answer comes from the ad info's prepare call with the
        // config, the store and the job.
        return loader.prepare(rConfig, store, controller)
    }

    override fun onLoad() {
        log(SessionConfig.DEFAULT, tag, StringDecoder.decode(byteArrayOf(), 124))
        controller.refresh()
    }

    override fun transition(target: Action, reason: String) {
        super.transition(target, reason)
        // The base transition always runs first, and only actions that have defaults produce a
        // ViewState.
        target.defaults?.let {
            actioner.accept(ViewState(rConfig, it, reason))
        }
    }


}
