/*
 * Keeps one NativeAdHolder for an ad job and routes AdSource calls into StateReporter: loadAd goes
 * to notifyListener and close to finish. setAdInfo stores the holder and fills report params from
 * its adInfo using the request config; subclasses supply priority, title, status and refresh.
 */
package app.ads.loader.job

import app.delay.task.StateReporter
import app.events.reporting.Action
import app.events.reporting.NativeAdHolder
import app.log.log
import app.overlay.report.ReportHelper
import app.request.config.RequestConfig
import app.request.config.TabSpec
import app.request.log.LogLevel
import com.y.nativecodec.NativeStringDecoder

/**
 * 广告加载任务抽象基类。
 */
abstract class AbstractAdJob(
    /**
     * 广告请求配置。
     */
    open val requestConfig: RequestConfig,
    /**
     * 标识广告插槽的 Tab 规格。
     */
    open val tabSpec: TabSpec
) : StateReporter(tabSpec.label), AdSource {

    /**
     * 与该任务关联的广告容器。
     */
    private var adHolder: NativeAdHolder? = null

    /**
     * 将动作与消息转交给 [notifyListener]。
     */
    override fun loadAd(action: Action, message: String) {
        notifyListener(action, message)
    }

    override fun close() {
        // Ends the reporter state; AdLoadJob calls this first before its own cleanup.
        finish()
    }

    /**
     * 返回广告相关联的 Tab 规格。
     */
    override fun getAdData(): TabSpec = tabSpec

    abstract override fun getPriority(): Int

    abstract override fun getTitle(): Int

    abstract override fun getStatus(): Int

    /**
     * 设置与任务关联的广告容器；非空时交由 [ReportHelper] 处理。
     */
    override fun setAdInfo(adHolder: NativeAdHolder?) {
        // Logs the incoming holder's slot id, or the text "null" when the holder is being cleared.
        LogLevel.INFO.log(
            NativeStringDecoder.decode(byteArrayOf(), 231),
            NativeStringDecoder.decode(byteArrayOf(), 92) + (adHolder?.slotId ?: "null")
        )
        // A null argument clears the stored holder, so getAdInfo returns null afterwards.
        this.adHolder = adHolder

        if (adHolder != null) {
            val adInfo = adHolder.adInfo

            // Report params are filled only for a non-null holder; clearing skips this step.
            ReportHelper.fillParams(adInfo, requestConfig)
        }
    }

    override fun getAdInfo(): NativeAdHolder? {
        return adHolder
    }

    abstract override fun refresh()

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 52)
    }
}
