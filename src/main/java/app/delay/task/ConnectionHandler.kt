/*
 * Receives ad load callbacks for one TabSpec, logs each stage under a tag built from the spec's
 * label, and dispatches Action events through the inherited dispatch. Construction passes the
 * connection value from ConfigManager to schedule. onElapsed forwards to onLoadFinished, so the
 * timer path and the normal path share one ending: optional START, then LOAD, then finishLoad. A
 * successful load whose spec type passes ReportHelper.isAdTypeAllowed reports FILLED and puts a
 * NativeAdHolder into AdCache under the spec's value. The failure and error callbacks only log.
 */
package app.delay.task

import ad.feed.view.AdItem
import ad.feed.view.AdManager2
import ad.feed.view.ReportData
import app.ad.cache.AdCache
import app.banner.load.ConfigManager
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import app.events.reporting.Action
import app.events.reporting.NativeAdHolder
import app.log.info
import app.overlay.report.ReportHelper
import app.request.config.TabSpec
import app.settings3.SessionConfig
import com.y.nativecodec.NativeStringDecoder

/**
 * 广告加载回调处理器，继承 [MainThreadDispatcher]
 * 记录广告加载过程中各阶段的日志，并分发对应的事件
 * 实现 [AdManager2.LoadCallback] 以接收广告加载回调
 */
open class ConnectionHandler(
    private val adSpec: TabSpec
) : MainThreadDispatcher(), AdManager2.LoadCallback {

    /**
     * Built once per instance from adSpec.label, so every log line from this handler carries the
     * same tag.
     */
    private val TAG = StringDecoder.decode(byteArrayOf(), 171) + adSpec.label + "]"

    init {
        // Kotlin runs initialisers in declaration order, so TAG is already set when this schedules
        // the timer.
        bindConnection(
            ConfigManager.instance.getConnection(adSpec)
        )
    }

    /**
     * 广告加载开始时触发。
     * 上报 START 事件并分发 LOAD 事件。
     */
    override fun onLoadStart() {
        SessionConfig.logger.info(TAG, StringDecoder.decode(byteArrayOf(), 77))
        // 上报加载开始事件
        logAction(Action.START, NativeStringDecoder.decode(byteArrayOf(), 161))

        dispatch(Action.LOAD)
    }

    /**
     * 广告加载失败时触发。
     * @param error 错误报告数据
     */
    override fun onLoadFailed(error: ReportData?) {
        // When error is null, the safe call makes the template append the text null.
        SessionConfig.logger.info(TAG, "${NativeStringDecoder.decode(byteArrayOf(), 33)}${error?.toJson()}")
    }

    /**
     * 广告加载成功时触发。
     * 若广告类型在允许列表中，则上报 FILLED 事件并构造 NativeAdHolder 放入缓存；
     * 若任一状态标志未满足，则分发 RESTORE 事件
     * @param ad 成功的广告项
     */
    override fun onLoadSuccess(ad: AdItem?) {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 234))
            .append(loadInfo())
            .append(StringDecoder.decode(byteArrayOf(), 125))
            .append(elapsedMillis)
        SessionConfig.logger.info(TAG, TextBuilder.appendAndBuild(byteArrayOf(), 42, builder))

        // A null ad skips reporting and caching but still reaches the RESTORE check below.
        ad?.let {
            // 检查广告类型是否被允许
            if (ReportHelper.isAdTypeAllowed(adSpec.type)) {
                ReportHelper.logAdEvent(it, Action.FILLED)

                // 构造 NativeAdHolder
                NativeAdHolder(adSpec, it).also { entity ->
                    // 添加到缓存
                    AdCache.instance.put(adSpec.value, entity)
                }
            }
        }

        // 任一状态标志未满足时分发 RESTORE 事件
        if (!isFinished() || !isRestored() || !isCancelled()){
            // Only when all three flags are true is RESTORE skipped; for example, finished and
            // restored but not cancelled still dispatches it.
            dispatch(Action.RESTORE)
        }
    }

    override fun onLoadError(
        ad: AdItem?,
        error: ReportData?
    ) {
        // The ad may be null here and is handed to getAdRepositoryLabel unchanged.
        SessionConfig.logger.info(
            TAG,
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 150))
                .append(ReportHelper.getAdRepositoryLabel(ad))
                .append(StringDecoder.decode(byteArrayOf(), 99))
                .append(error?.toJson())
                .toString()
        )
    }

    /**
     * Logs only; unlike onLoadFinished it neither dispatches nor ends the load.
     */
    override fun onLoaded() {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 150))
            .append(elapsedMillis)
        SessionConfig.logger.info(TAG, TextBuilder.appendAndBuild(byteArrayOf(), 90, builder))
    }

    override fun onLoadFinished() {
        val builder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 199))
            .append(elapsedMillis)
        SessionConfig.logger.info(TAG, TextBuilder.appendTailAndBuild(byteArrayOf(), 226, builder))

        // 尚未结束时先分发 START 事件
        if (!isFinished()) {
            // Trace: if not finished, the events are START, LOAD, then FINISH; if finished, only
            // LOAD and FINISH.
            dispatch(Action.START)
        }

        // 分发 LOAD 事件
        dispatch(Action.LOAD)

        // Runs after LOAD, so on both the normal and the timed-out path FINISH is the last event
        // dispatched here.
        finishLoad()
    }

    /** The load timed out: it ends as a finished load does. */
    override fun onElapsed() {
        onLoadFinished()
    }

    /** Starts the load timer with the connection's timeout (ms). */
    private fun bindConnection(timeoutMillis: Long) = schedule(timeoutMillis)

    /**
     * The message comes first and the action's string form is appended directly after it.
     */
    private fun logAction(action: Action, message: String) = SessionConfig.logger.info(TAG, "$message$action")

    /**
     * Uses whatever TabSpec.toString returns.
     */
    private fun loadInfo(): String = adSpec.toString()

    /** The load is over: the timer stops and FINISH is dispatched (once). */
    private fun finishLoad() {
        cancel()
        dispatch(Action.FINISH)
    }
}
