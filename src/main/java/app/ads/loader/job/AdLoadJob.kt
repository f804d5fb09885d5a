/*
 * Runs one ad load for a tab. refresh arms a timeout and puts the job in AdDisplayQueue, and each
 * action reaching onAction is logged and turned into exactly one onResult call. LOADED and IDLE go
 * through handleResult, which may fall back to a cached entry, report LOADED or FAILED, and then
 * finish. CANCELLED and FAILED close the job, which dequeues it and releases its holder, before
 * the raw action is passed on.
 */
package app.ads.loader.job

import ads.schedule.AdDisplayQueue
import app.ad.cache.AdCache
import app.banner.load.ConfigManager
import app.clean.util.function.PairConsumer
import app.events.reporting.Action
import app.events.reporting.NativeAdHolder
import app.log.log
import app.request.config.RequestConfig
import app.request.config.TabSpec
import app.request.log.LogLevel
import app.core.text.codec.TextDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * 广告加载任务。
 * 扩展 [AbstractAdJob]，将状态事件转发给结果回调。
 */
class AdLoadJob(override val requestConfig: RequestConfig, override val tabSpec: TabSpec, onResult: PairConsumer<Action?, String?>) :

    AbstractAdJob(requestConfig, tabSpec) {

    /**
     * Gets each result action with its message; the message may be empty.
     */
    private val onResult: PairConsumer<Action?, String?>

    /**
     * 日志标签。
     */
    private val tag: String


    init {
        this.onResult = onResult
        // The tag ends with the tab label and "]", so log lines can be told apart per tab.
        tag = NativeStringDecoder.decode(byteArrayOf(), 38) + this.tabSpec.label + "]"
    }

    override fun close() {
        // The base finish runs first, then the job leaves the display queue and any held ad is
        // released.
        super.close()
        AdDisplayQueue.getInstance().remove(this)
        val adHolder = getAdInfo()
        adHolder?.onRelease()
    }

    override fun getPriority(): Int {
        // Priority is taken from requestConfig.flags; getTitle and getStatus map priority and
        // retryCount the same way.
        return this.requestConfig.flags
    }

    override fun getTitle(): Int {
        return this.requestConfig.priority
    }

    override fun getStatus(): Int {
        return this.requestConfig.retryCount
    }

    override fun setAdInfo(adInfo: NativeAdHolder?) {
        super.setAdInfo(adInfo)
        // Every holder set here, including the cache fallback, is muted after the base handling.
        adInfo?.setMuted(true)
    }

    override fun refresh() {
        val customTimeout = this.requestConfig.timeoutMillis
        // A timeoutMillis of 0 selects the ConfigManager default for the tab type; 5000 would
        // schedule 5000 ms directly.
        schedule(if (customTimeout == 0L) ConfigManager.getInstance().getDefaultTimeout(this.tabSpec.type) else customTimeout)
        AdDisplayQueue.getInstance().enqueue(this)
    }

    override fun onAction(action: Action, message: String) {
        LogLevel.INFO.log(
            tag,
            TextDecoder.appendDecodedWith(
                byteArrayOf(), 54,
                StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 96)).append(action),
                message
            )
        )


        // IDLE is handled like LOADED: both resolve a holder and finish rather than close, so the
        // holder is kept.
        if (action == Action.LOADED || action == Action.IDLE) {
            // 结果由 handleResult 通知回调
            handleResult(action)
            finish()
        } else {
            if (action == Action.CANCELLED || action == Action.FAILED) {
                // Closing first means the listener hears the original action only after the job is
                // dequeued and its holder released.
                close()
            }
            onResult.accept(action, message)
        }
    }

    private fun handleResult(action: Action) {
        val adHolder = getAdInfo()
        var success: Boolean = true
        var message: String = ""

        if (adHolder == null) {
            // With no holder set, an entry is taken from AdCache; storing it goes through the
            // overridden setAdInfo, so it is muted and report params are filled.
            val adInfo: NativeAdHolder? = AdCache.getInstance().createEntry(tabSpec)

            if (adInfo == null) {
                // IDLE with no ad yields FAILED with an empty message; other actions get a message
                // that includes the tab label.
                if (action != Action.IDLE) {
                    message = TextDecoder.appendDecoded(
                        byteArrayOf(), 105,
                        StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 118)).append(this.tabSpec.label)
                    )
                }

                success = false
            } else {
                setAdInfo(adInfo)
            }
        }

        LogLevel.INFO.log(
            tag,
            TextDecoder.appendDecodedWith(
                byteArrayOf(), 80,
                StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 197)).append(success),
                message
            )
        )

        // The callback only gets LOADED or FAILED here, never IDLE.
        if (success) {
            onResult.accept(Action.LOADED, message)
        } else {
            onResult.accept(Action.FAILED, message)
        }
    }
}
