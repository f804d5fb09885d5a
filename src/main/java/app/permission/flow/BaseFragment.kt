package app.permission.flow

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.logging.Logger2
import app.ui.base2.BaseActivity
import app.ui.base2.BindingFragment
import app.navigation.createSuspendAction
import app.cache.queue.TaskQueue
import app.state.Callback2
import app.binding.generated.AnalyticsLogger
import app.config.facade.RemoteConfig
import app.sdk.stats.guard.activity.impl.ActivityGuard
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

abstract class BaseFragment<T : ViewDataBinding> : BindingFragment<T>(),
    PermissionHandler {

    private val viewModel by lazy {
        ViewModelProvider(this)[SettingsPresenter::class.java]
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as? BaseActivity)?.let { ActivityGuard.guard(it) }

        savedInstanceState?.let { bundle ->
            val savedState = bundle.getString(NativeStringDecoder.decodeString(byteArrayOf(), 196))
            if (savedState != null &&
                savedState.isNotEmpty()) {
                viewModel.currentState = savedState
            }
        }

        RemoteConfig.prefetch()
        resetState()

        Logger2.logEmergency(NativeStringDecoder.decodeString(byteArrayOf(),12))

        val logMessage = NativeStringDecoder.decodeString(byteArrayOf(), 187)
        val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 191)
        TextBuilder.appendLog(
            byteArrayOf(),
            12,
            logTag,
            logMessage
        )

        AnalyticsLogger.logEvent(
            NativeStringDecoder.decodeString(byteArrayOf(),161),
            mapOf(NativeStringDecoder.decodeString(byteArrayOf(),92) to
                    StringDecoder.decode(byteArrayOf(), 239))
        )

        requireActivity().onBackPressedDispatcher.addCallback(
            BackPressCallback()
        )

        val scope = getFragmentScope()
        val executor = TaskQueue.create().apply {
            setErrorCallback { finishActivity() }
            setCompletionCallback { closeScreen() }
        }

        viewModel.animator = null
        viewModel.totalDuration = 0L
        viewModel.elapsedDuration = 0L

        var accumulatedTime = 0L
        val tasks = viewModel.buildItems(this, this)
        tasks.forEach { task ->
            viewModel.totalDuration += task.timestamp
        }

        tasks.forEach { task ->
            // Starts the task and resumes the queue with the task's result
            val taskSection: (Continuation<Boolean>) -> Unit = { cont ->
                viewModel.beginAnimationForState(
                    this,
                    task.timestamp,
                    task.timestamp
                )
                val startTime = System.currentTimeMillis()
                viewModel.logger.log(task.name + NativeStringDecoder.decodeString(byteArrayOf(), 243))
                task.action.accept(object : Callback2 {
                    override fun onResult(result: Boolean) {
                        val spent = System.currentTimeMillis() - startTime
                        accumulatedTime += spent
                        val timing = NativeStringDecoder.decodeString(byteArrayOf(), 124) + spent +
                                NativeStringDecoder.decodeString(byteArrayOf(), 19) + accumulatedTime
                        val logger = viewModel.logger
                        val builder = StringBuilder()
                        builder.append(task.name)
                        TextBuilder.appendTo(byteArrayOf(), 232, builder, timing)
                        logger.log(
                            builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 63))
                                .append(result).toString()
                        )
                        cont.resume(result)
                    }
                })
            }

            if (task.isEnabled) {
                createSuspendAction(this, executor, taskSection)
            } else {
                executor.enqueue(
                    SuspendBridge(taskSection)
                )
            }
        }

        // Queued after all tasks
        val finalAction: (Continuation<Boolean>) -> Unit = { cont ->
            val message = StringDecoder.decode(byteArrayOf(), 124)
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 4)
            TextBuilder.logWithTag(byteArrayOf(), 184, tag, message)
            getRetryLimit()
            cont.resume(true)
        }

        createSuspendAction(this, executor, finalAction)

        scope.launch {
            executor.drain()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.animator?.cancel()
        viewModel.animator = null
        val message = NativeStringDecoder.decodeString(byteArrayOf(), 25)
        val tag = StringDecoder.decode(byteArrayOf(), 44)
        TextBuilder.logWithTag(byteArrayOf(), 250, tag, message)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(NativeStringDecoder.decodeString(byteArrayOf(), 196), viewModel.currentState)
    }

    open fun closeScreen() {
        requireActivity().finish()
        requireActivity().overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    open fun finishActivity() {
        requireActivity().finish()
        requireActivity().overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    override fun getHostActivity(): FragmentActivity {
        return requireActivity()
    }

    inner class BackPressCallback :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Consumes back presses without any action
        }
    }

    // Adapts a callback-style block to a queue task
    internal class SuspendBridge(
        private val block: (Continuation<Boolean>) -> Unit
    ) : TaskQueue.Task {
        override suspend fun execute(): Boolean = suspendCoroutine { cont ->
            val wrapped = TaskQueue.OnceContinuation(cont)
            block(wrapped)
        }
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(),147)
    }
}
