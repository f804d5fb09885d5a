/*
 * Reads action, path and title extras from the launching intent, runs an optional first step
 * chosen by the action, then resolves the path and title through the rule registry and navigates
 * to the result while closing itself. The two steps are enqueued in order on one task queue and
 * drained in the screen's coroutine scope. The first step suspends until a loading fragment emits,
 * a launch helper reports a finishing status through StatusConsumer, or at once for any other
 * action. An id-to-view map caches view lookups.
 */
package com.talterio

import android.view.View
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch
import core.service.common.rule.registry.RuleConstants
import app.text.rules.RuleRegistry
import app.binding.generated.AnalyticsLogger
import app.ui.dialog.selection.LaunchHelper
import app.ui.fragment.base.LoadingFragment
import app.crash.WindowStyler
import app.request.config.ActionItemDefaults
import app.clean.util.function.SingleConsumer as Consumer2
import app.logging.Logger2
import app.cache.queue.TaskQueue
import app.cache.queue.ExpiringCache
import app.ui.base2.BaseFragment
import app.navigation.RouterContext
import com.alibaba.android.arouter.launcher.ARouter
import app.common.text.codec.strings.StringDecoder
import core.framework.kit.resources.text.LookupStrings

class RouterActivity : BaseFragment() {

    companion object {
        private fun taggedLogger(): Logger2.TaggedLogger {
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 127)
            return Logger2.getLogger(tag)
        }
    }

    /**
     * Holds findViewById results by id; only non-null views are stored, and clearViewCache empties
     * it.
     */
    val viewCache4 = mutableMapOf<Int, View>()

    @JvmField
    var action = ""

    @JvmField
    var path = ""

    @JvmField
    var title = ""

    override fun initViews() {
        // Autowiring runs before the extras are read, so the assignments below overwrite anything
        // it injected, and a missing extra becomes an empty string.
        val autowiredService = ARouter.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        autowiredService?.autowire(this)
        action = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 210)) ?: ""
        path = intent.getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 221)) ?: ""
        title = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 240)) ?: ""
        WindowStyler.instance.setFullscreenImmersive(window)
        val scope = getScope()
        val queue = TaskQueue.Factory.create()
        // First step: a pre-routing action chosen by [action]; resumes once it is done.
        queue.enqueue(object : TaskQueue.Task {
            override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                val once = TaskQueue.OnceContinuation(continuation)
                when (action) {
                    RuleConstants.LoadingAction.key() -> {
                        LoadingFragment.create().attachAndObserve(supportFragmentManager).subscribeBy(
                            onNext = { once.resume(true) }
                        )
                    }
                    RuleConstants.LaunchAction.key() -> {
                        LaunchHelper.launchByNameAsync(this@RouterActivity, NativeStringDecoder.decodeString(byteArrayOf(), 111), StatusConsumer(once))
                    }
                    else -> once.resume(true)
                }
            }
        })

        // Second step: resolves the target route and navigates there, closing this screen.
        queue.enqueue(object : TaskQueue.Task {
            override suspend fun execute(): Boolean {
                val rulesProcessor = RuleRegistry.getInstance()
                // The callback receives the resolved route; an empty result sets no flag, leaves
                // this screen open and navigates nowhere.
                rulesProcessor.applyRule(this@RouterActivity.path, this@RouterActivity.title) { targetPath ->
                    if (targetPath.isNotEmpty()) {
                        ExpiringCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 195), true)
                        val context = RouterContext(this@RouterActivity)
                        val postcard = context.router.build(targetPath)
                        // This screen is finished first, then the postcard is launched with the
                        // router context's base context rather than with this screen.
                        this@RouterActivity.finish()
                        postcard.navigation(context.baseContext)
                    }
                }
                return false
            }
        })

        scope.launch {
            queue.drain()
        }
    }

    /**
     * Turns launch statuses into resumes of the first task: FAILED and UNAVAILABLE send a message
     * and then resume, COMPLETED and SKIPPED resume silently, and any other value, null included,
     * is ignored so the task keeps waiting for a later status.
     */
    class StatusConsumer(
        private val continuation: kotlin.coroutines.Continuation<Boolean>
    ) : Consumer2<ActionItemDefaults> {

        override fun accept(t: ActionItemDefaults?) = handleStatus(t)

        fun handleStatus(e: ActionItemDefaults?) = when (e) {
            ActionItemDefaults.FAILED -> {
                AnalyticsLogger.sendMessage(LookupStrings.Texts.failedMessage())
                continuation.resume(true)
            }
            ActionItemDefaults.UNAVAILABLE -> {
                AnalyticsLogger.sendMessage(LookupStrings.Texts.unavailableMessage())
                continuation.resume(true)
            }
            ActionItemDefaults.COMPLETED,
            ActionItemDefaults.SKIPPED -> {
                continuation.resume(true)
            }
            else -> Unit
        }
    }

    /**
     * Returns the cached view or looks it up; a missing id yields null and is not cached, so it is
     * looked up again on the next call.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache4[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache4[id] = view
            }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache4.clear()
    }
}
