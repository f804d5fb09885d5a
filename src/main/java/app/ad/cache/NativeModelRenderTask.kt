/*
 * Runs one ad load as a job of AdDisplayQueue: refresh picks a timeout and queues the job.
 * onAction turns the loader's outcome into a ViewState for the optional callback, then either
 * finishes the job or closes it, and closing also takes it off the queue.
 */
package app.ad.cache

import ads.schedule.AdDisplayQueue
import app.ads.loader.job.AbstractAdJob
import app.banner.load.ConfigManager
import app.clean.util.function.SingleConsumer
import app.events.reporting.Action
import app.request.config.ActionItemDefaults
import app.request.config.RequestConfig
import app.request.config.TabSpec
import app.ui.cards.ViewState

/**
 * Loads the native ad of a catalog entry through the ad queue and keeps it in the cache (AdCache) for a
 * later render; tells [notify], when given, how the load ended.
 */
class NativeModelRenderTask @JvmOverloads constructor(
    override val requestConfig: RequestConfig,
    override val tabSpec: TabSpec,
    private val notify: SingleConsumer<ViewState<RequestConfig>>? = null
) : AbstractAdJob(requestConfig, tabSpec) {

    override fun getPriority(): Int = requestConfig.flags

    override fun getTitle(): Int = requestConfig.priority

    override fun getStatus(): Int = requestConfig.retryCount

    override fun refresh() {
        val customTimeout = requestConfig.timeoutMillis
        // A timeoutMillis of 0 means the default that ConfigManager keeps for the tab's type is
        // used; any other value, such as 5000, is used as is.
        schedule(if (customTimeout == 0L) ConfigManager.getInstance().getDefaultTimeout(tabSpec.type) else customTimeout)
        AdDisplayQueue.getInstance().enqueue(this)
    }

    override fun close() {
        super.close()
        AdDisplayQueue.getInstance().remove(this)
    }

    override fun onAction(action: Action, message: String) {
        // IDLE is handled like LOADED: the result counts as fetched only when ad info is set,
        // either already or from AdCache.createEntry for the tab.
        if (action == Action.LOADED || action == Action.IDLE) {
            if (getAdInfo() == null) {
                AdCache.getInstance().createEntry(tabSpec)?.let { setAdInfo(it) }
            }
            val loaded = getAdInfo() != null
            notify?.accept(ViewState(requestConfig, if (loaded) ActionItemDefaults.FETCHED else ActionItemDefaults.FAILED, message))
            finish()
        } else if (action == Action.FAILED || action == Action.CANCEL) {
            notify?.accept(ViewState(requestConfig, ActionItemDefaults.FAILED, message))
            close()
        }
    }
}
