/*
 * Hosts a full-screen screen that takes a TaggedItem from its launch intent, hands it to an
 * AnimationController view model, and then runs two suspending load steps through a TaskQueue. The
 * first step loads a view into the binding's container. The second loads animation state. Each
 * step waits until its callback resumes the continuation with the result. Success and failure of
 * the queue both go to markReady, which sets loadingState to true. Callers launch the screen
 * through Launcher.startActivity, which writes the extra under the same key that initData reads.
 */
package com.ads.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.base.viewmodel.BaseBindingActivity
import app.main.feature.databinding.BatteryLaunchBinding
import app.animation.controller.AnimationController
import app.animation.controller.DetailViewModelFactory
import app.logging.Logger2
import app.detail.nav.TaggedItem
import app.crash.WindowStyler.makeFullscreen
import app.common.text.codec.strings.StringDecoder
import app.navigation.suspendFragment
import app.cache.queue.TaskQueue
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class BatteryLaunchActivity :
    BaseBindingActivity<BatteryLaunchBinding, AnimationController>() {

    companion object Launcher {
        @JvmField
        val LABEL: String = NativeStringDecoder.decodeString(byteArrayOf(), 162)

        private val INNER_LABEL: String = StringDecoder.decode(byteArrayOf(), 198)

        /**
         * This is the only place in this activity that sets loadingState, and initData reaches it
         * only through the queue's callbacks.
         */
        private fun markReady(activity: BatteryLaunchActivity) {
            Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 32), StringDecoder.decode(byteArrayOf(), 64))
            getMainViewModel(activity).loadingState.value = true
        }

        /**
         * The companion reads viewModel and binding through these helpers, so the step lambdas in
         * initData reach them via the activity instance.
         */
        private fun getMainViewModel(activity: BatteryLaunchActivity): AnimationController {
            return activity.viewModel
        }

        private fun getBinding(activity: BatteryLaunchActivity): BatteryLaunchBinding {
            return activity.binding
        }

        /**
         * The extra key here must stay identical to the one initData uses with getParcelableExtra,
         * or the item arrives as null.
         */
        fun startActivity(context: Context, pendingResult: TaggedItem) {
            val launchIntent = Intent(context, BatteryLaunchActivity::class.java).apply {
                putExtra(
                    NativeStringDecoder.decodeString(byteArrayOf(), 67),
                    pendingResult
                )
                // A non-Activity context, such as the application context, has no task to join, so
                // 0x10000000 (FLAG_ACTIVITY_NEW_TASK) is needed for startActivity to be accepted.
                if (context !is Activity) {
                    this.flags = 0x10000000
                }
            }
            context.startActivity(launchIntent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.v7u
    }

    /**
     * Nothing is cached, so there is nothing to clear.
     */
    override fun clearViewCache() {
    }

    /**
     * ViewModelProvider returns the same AnimationController for this activity across
     * configuration changes, creating it through DetailViewModelFactory only the first time.
     */
    override fun createViewModel(): AnimationController {
        val viewModelProvider = ViewModelProvider(this, DetailViewModelFactory())
        return viewModelProvider.get(AnimationController::class.java)
    }

    override fun initViews2() {
        this.window.makeFullscreen()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This is null if the activity was started without the extra, and applyConfig receives
        // that null unchanged.
        val passedTaggedItem =
            intent.getParcelableExtra<TaggedItem>(
                NativeStringDecoder.decodeString(byteArrayOf(), 67)
            )
        viewModel.applyConfig(passedTaggedItem)

        val taskQueue = TaskQueue.Factory.create()

        // Failure and completion both mark the screen as finished.
        val errorHandler = {
            markReady(this@BatteryLaunchActivity)
        }
        taskQueue.setErrorCallback(errorHandler)
        // Completion reuses the error callback, so either outcome runs markReady.
        taskQueue.completionCallback = taskQueue.errorCallback

        // Each step resumes its continuation with the callback's result.
        suspendFragment(taskQueue) { continuation ->
            Logger2.logInfo(
                StringDecoder.decode(byteArrayOf(), 33),
                NativeStringDecoder.decodeString(byteArrayOf(), 249)
            )

            val m = getMainViewModel(this@BatteryLaunchActivity)
            val loader = m.viewLoader
            val container = getBinding(this@BatteryLaunchActivity).container
            // The step stays suspended until this callback resumes it. loadByName is called after
            // the callback is registered.
            loader.load(this@BatteryLaunchActivity, container) { result ->
                Logger2.logInfo(
                    NativeStringDecoder.decodeString(byteArrayOf(), 240),
                    StringDecoder.decode(byteArrayOf(), 16) + result
                )
                continuation.resume(result)
            }
            val m2 = getMainViewModel(this@BatteryLaunchActivity)
            m2.loadByName()
        }

        suspendFragment(taskQueue) { continuation ->
            Logger2.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 163),
                StringDecoder.decode(byteArrayOf(), 156)
            )
            val m2 = getMainViewModel(this@BatteryLaunchActivity)
            // The result is only logged and passed on through resume, so the queue decides what
            // happens next.
            m2.loadAnimationState(this@BatteryLaunchActivity) { result ->
                Logger2.logInfo(
                    StringDecoder.decode(byteArrayOf(), 239),
                    NativeStringDecoder.decodeString(byteArrayOf(), 166) + result
                )
                continuation.resume(result)
            }
        }

        getScope().launch {
            // drain runs inside the activity's coroutine scope, so the queued steps execute there
            // in the order they were added.
            taskQueue.drain()
        }
    }

}
