/*
 * Hosts one fragment in a dialog-styled activity whose PageState comes from a pending task taken
 * from ActivityLauncher. onCreate refuses recreated instances and clears pending launch state. It
 * then either calls onSetupComplete while the scheduler is monitoring, or runs initDialog.
 * initDialog validates the task, applies transitions, back interception and window styling, and
 * commits the fragment, and each failed check logs, reports an analytics event and finishes with
 * animation. onResume re-applies the window layout from the config, and onDestroy posts the page
 * key only when setup reached its end.
 */
package app.ui.dialog.host

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.collection.arrayMapOf
import androidx.fragment.app.Fragment
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import app.bridge.proxy.PluginManager
import app.scheduler.task.TaskScheduler
import app.guard.check.ActivityLauncher
import app.taskid.TaskIdTracker
import app.binding.generated.AnalyticsLogger
import app.binding.mapper.ReportUploader
import app.reflect2.OsVersionChecker
import app.crash.WindowStyler
import app.store.TagLogger
import app.logging.Logger2
import app.env.AppEnvironment
import app.logging.Consumer2
import app.logging.console.NetworkStateReceiver
import app.cache.queue.FragmentCallback
import app.page.state.PageState
import app.lifecycle.ActivityHost
import app.ui.dialog.base.BaseDialogActivity
import com.qq.e.base.IOutApp
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Dialog Activity 基类。
 * 以 Dialog 形式展示 Fragment 内容。
 *
 * - 返回键：页面未就绪时拦截默认返回行为
 * - 失败时直接 finish
 */
abstract class DialogHostActivity : BaseDialogActivity(), NetworkStateReceiver.Listener, ActivityHost, IOutApp {

    /**
     * Null until initDialog polls a task or setConfig assigns one; later steps in initDialog use
     * !! because they run only after its null check.
     */
    private var config: PageState? = null
    /**
     * Built on the first getHelper() call with this activity as its listener, so its onError
     * callbacks arrive here.
     */
    private val lazyHelper: NetworkStateReceiver by lazy { NetworkStateReceiver(StringDecoder.decodeString(byteArrayOf(), 146), this) }
    /**
     * Reset to false at the start of initDialog and set true only after the fragment is shown;
     * onDestroy reads it to decide whether to post the page key.
     */
    private var setupDone = AtomicBoolean(false)
    private var pendingFlag = AtomicBoolean(false)
    /**
     * Starts true; only setBackEnabled and isBackEnabled touch it.
     */
    private val backEnabled = AtomicBoolean(true)

    override fun getThemeType(): Int = 1

    /**
     * Hook run instead of the dialog setup when the scheduler is monitoring.
     */
    open fun onSetupComplete() {}

    /**
     * The page key doubles as the fragment tag, so a fragment already attached under that key is
     * left in place. Requires a non-null config, or the !! throws.
     */
    private fun showFragment(fragment: Fragment) {
        val fm = supportFragmentManager
        val tag = config!!.pageKey
        if (fm.findFragmentByTag(tag) == null) {
            val tx = fm.beginTransaction()
            tx.replace(android.R.id.content, fragment, tag)
            tx.commit()
        }
    }

    /**
     * The helper is registered before any early return so the unconditional unregister in
     * onDestroy always has a matching register.
     */
    private fun initDialog() {
        val statistics = getStatistics()
        statistics.wtf(StringDecoder.decodeString(byteArrayOf(), 157))
        getHelper().register()
        setupDone.set(false)

        // The polled task becomes config even when null, so the logger and stat map fall back to
        // their defaults.
        val task = ActivityLauncher.pollPendingTask()
        config = task
        if (task == null) {
            getStatistics().error(StringDecoder.decodeString(byteArrayOf(), 103))
            AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 241))
            AnalyticsLogger.logEvent(NativeStringDecoder.decodeString(byteArrayOf(), 147), mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 171) to StringDecoder.decodeString(byteArrayOf(), 81)))
            finishAnimated()
            return
        }

        val fragment = task.fragment
        if (fragment == null) {
            getStatistics().error(NativeStringDecoder.decodeString(byteArrayOf(), 3))
            AnalyticsLogger.logEvent(config!!.pageKey, mapOf(StringDecoder.decodeString(byteArrayOf(), 246) to StringDecoder.decodeString(byteArrayOf(), 233)))
            finishAnimated()
            return
        }

        // On unsupported OS versions the intent must resolve to a non-empty task id; otherwise the
        // dialog closes.
        if (!OsVersionChecker.isSupportedVersion() && TaskIdTracker.resolveTaskId(intent).isEmpty()) {
            getStatistics().wtf(AppEnvironment.LookupStrings.getMissingTaskMessage())
            AnalyticsLogger.logEvent(config!!.pageKey, mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 254) to NativeStringDecoder.decodeString(byteArrayOf(), 219)))
            finishAnimated()
            return
        }

        TextBuilder.concat(byteArrayOf(), 150, StringDecoder.decodeString(byteArrayOf(), 219), config!!.pageKey)
        ReportUploader.sendReport(StringDecoder.decodeString(byteArrayOf(), 24))

        if (config!!.isEnabled) {
            dismissDialog()
        }

        // totalPages is passed as the enter animation resource, with no exit animation.
        overridePendingTransition(config!!.totalPages, 0)
        // Back interception is added only when the page is not ready; the callback is enabled and
        // swallows every back press.
        if (!config!!.isReady) {
            onBackPressedDispatcher.addCallback(this@DialogHostActivity.BackPressCallback())
        }

        setupWindow()

        // Flag 2 is FLAG_DIM_BEHIND, so with dim amount 0.75 the content behind the dialog is
        // darkened.
        if (config!!.isLoading) {
            window.addFlags(2)
            window.setDimAmount(0.75f)
        }

        TextBuilder.format(byteArrayOf(), 224, StringDecoder.decodeString(byteArrayOf(), 131), config!!.pageKey)

        showFragment(fragment)
        setupDone.set(true)
    }

    private fun setupWindow() {
        val window = window
        WindowStyler.setFullscreenImmersive(window)
    }

    private fun getHelper(): NetworkStateReceiver = lazyHelper

    fun getConfig(): PageState? = config

    fun setConfig(config: PageState?) {
        this.config = config
    }

    /**
     * isDirty picks MATCH_PARENT for both sides (-1, -1) or full width with WRAP_CONTENT height
     * (-1, -2). Gravity comes from pageCount and padding from offset, currentPage, pageSize and
     * pageIndex as left, top, right, bottom. Immersive styling is applied even when there is no
     * config or window.
     */
    private val layoutRunnable = object : FragmentCallback() {
        override fun execute() {
            val info = currentConfig
            if (info != null) {
                val window = window
                if (window != null) {
                    if (info.isDirty) {
                        window.setLayout(-1, -1)
                    } else {
                        window.setLayout(-1, -2)
                    }
                    window.setGravity(info.pageCount)
                    window.decorView.setPadding(info.offset, info.currentPage, info.pageSize, info.pageIndex)
                }
            }
            setupWindow()
        }
    }

    open fun getPageName(): String = StringDecoder.decodeString(byteArrayOf(), 175)

    /**
     * True only when a config exists and its isEnabled flag is set.
     */
    fun isDismissable(): Boolean {
        val info = config
        return info != null && info.isEnabled
    }

    open fun onDismissRequested() {
        dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means the activity was recreated; it logs and finishes, so a
        // restored instance never runs initDialog.
        if (savedInstanceState != null) {
            getStatistics().error(NativeStringDecoder.decodeString(byteArrayOf(), 96))
            AnalyticsLogger.logEvent(NativeStringDecoder.decodeString(byteArrayOf(), 60), mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 162) to NativeStringDecoder.decodeString(byteArrayOf(), 213)))
            finish()
            return
        }

        // Pending launch state is cleared on both paths, before choosing between the monitoring
        // hook and initDialog.
        TaskScheduler.clearPendingLaunch()
        ActivityLauncher.cancelPending()

        if (TaskScheduler.isMonitoring()) {
            TaskScheduler.stopMonitoring()
            onSetupComplete()
        } else {
            ActivityLauncher.recordRetry(this.javaClass.name)
            initDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getHelper().unregister()
        getStatistics().wtf(StringDecoder.decodeString(byteArrayOf(), 95))
        if (config != null && setupDone.get()) {
            PluginManager.postMessage(config!!.pageKey)
        }
    }

    override fun onResume() {
        super.onResume()
        layoutRunnable.run()
    }

    /**
     * Errors from the network helper close the dialog only on unsupported OS versions; otherwise
     * they are just logged.
     */
    override fun onError(statusMessage: String) {
        getStatistics().wtf(NativeStringDecoder.decodeString(byteArrayOf(), 13))
        if (!OsVersionChecker.isSupportedVersion()) {
            finishAnimated()
        }
    }

    override fun finishAnimated() {
        super.finishAnimated()
        // The exit animation comes from scrollPosition, or 0 (none) when config is null.
        overridePendingTransition(0, config?.scrollPosition ?: 0)
    }

    override fun setBackEnabled(enabled: Boolean) {
        // Each set and get also logs the value under the page name.
        Consumer2.accept(getPageName(), StringDecoder.decodeString(byteArrayOf(), 192) + enabled)
        backEnabled.set(enabled)
    }

    override fun isBackEnabled(): Boolean {
        Consumer2.accept(getPageName(), NativeStringDecoder.decodeString(byteArrayOf(), 61) + backEnabled.get())
        return backEnabled.get()
    }

    /**
     * Holds a single entry whose value is the page key, or a fallback string when config is null.
     */
    fun buildStatMap(): Map<String, String> = arrayMapOf(StringDecoder.decodeString(byteArrayOf(), 136) to (config?.pageKey ?: StringDecoder.decodeString(byteArrayOf(), 187)))

    /**
     * Before initDialog assigns config, this returns the default logger, so the first log line in
     * initDialog goes there.
     */
    fun getStatistics(): Logger2.TaggedLogger = if (config != null) TagLogger.getLoggerFor(config!!.pageKey) else TagLogger.getLogger()

    val currentConfig: PageState?
        get() = config

    /**
     * While registered, back presses are consumed and do nothing; no code in this class removes or
     * disables it.
     */
    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 拦截返回事件，不做处理
        }
    }

    companion object
}
