/*
 * Builds the ordered steps of a start-up flow that covers permissions, ads and remote settings,
 * and moves a progress value forward as steps finish. buildItems wraps each step in a ViewState
 * whose block gets a Callback2 and reports a Boolean through it. Most blocks hand the work to
 * PermissionHandler, PermissionManager or the ad gates. animateTo moves animatedValue forward and
 * passes it, with elapsedTime, to the handler's reportDuration. The animator, the progress fields
 * and currentState live on the presenter, so they carry over between calls on one instance.
 */
package app.permission.flow

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.ads.splash2.AdGate
import app.ads.splash2.PermissionManager
import app.ads.splash2.SplashAdGate
import app.binding.generated.AnalyticsLogger
import app.clean.util.function.SingleConsumer
import app.config.RemoteConfigReader
import app.config.io.ResourceReader
import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import app.state.Callback2
import app.state.ViewState
import app.ui.base2.BuildInfo.AppHolder
import app.ui.base2.task.BaseRunnable
import app.viewmodel2.BaseViewModel
import com.y.nativecodec.StringDecryptor
import java.util.concurrent.atomic.AtomicInteger

class SettingsPresenter : BaseViewModel() {

    /**
     * Holds the running animation so the next animateTo can end it before starting a new one.
     */
    var animator: ValueAnimator? = null
    var animatedValue: Long = 0L
    var elapsedTime: Long = 0L
    var currentState: String =
        StringDecoder.decode(byteArrayOf(), 143)

    /**
     * The resource is read only on the first access of isDebugBuild, and that result is kept for
     * the presenter's lifetime.
     */
    private val debugFlag: Boolean by lazy {
        ResourceReader.getBooleanResource(
            AppHolder.application,
            StringDecryptor.decodeString(byteArrayOf(), 65)
        )
    }

    // Names the flow host (BaseFragment) uses for the same values: the sum of all step times and
    // the part of it done so far, which animateTo reports.
    var totalDuration: Long
        get() = elapsedTime
        set(value) { elapsedTime = value }

    var elapsedDuration: Long
        get() = animatedValue
        set(value) { animatedValue = value }

    val logger: Logger2.TaggedLogger
        get() = getStore()

    fun beginAnimationForState(handler: PermissionHandler, targetMs: Long, durationMs: Long) =
        animateTo(handler, targetMs, durationMs)

    /**
     * Each call asks Logger2 for a logger again, and the logger property calls this on every
     * access.
     */
    fun getStore(): Logger2.TaggedLogger {
        return Logger2.getLogger(
            StringDecoder.decode(byteArrayOf(), 159)
        )
    }

    /**
     * Builds a new list on each call, in a fixed order. Every block reports through its Callback2,
     * and several report true whatever result the handler gives.
     */
    fun buildItems(fragment: Fragment, handler: PermissionHandler): List<ViewState> {
        val items = mutableListOf<ViewState>()
        items.add(
            ViewState(
                StringDecoder.decode(byteArrayOf(), 119),
                200,
                true
            ) { callback ->
                SplashAdGate.getInstanceLazy()
                    .start(
                        handler.hostActivity
                    ) { result: Boolean -> callback.onResult(result) }
            })

        items.add(ViewState(StringDecoder.decode(byteArrayOf(), 112), 200L, true) { callback ->
            handler.checkPermissionAsync { result: Boolean -> callback.onResult(result) }
        })
        items.add(ViewState(StringDecoder.decode(byteArrayOf(), 252), 500L, true) { callback ->
            PermissionManager.requestPermission(
                handler.hostActivity
            ) { granted: Boolean ->
                callback.onResult(granted)
            }
        })
        // The timeout is read once, when the list is built. Changes made to AdGate after that do
        // not reach this step.
        val adWaitMs = AdGate.getInstanceLazy()
            .timeoutMillis
        // This step finishes only after both the permission request and the ad load have reported,
        // as counted in doWith.
        items.add(ViewState(StringDecoder.decode(byteArrayOf(), 140), adWaitMs, true) { callback ->
            doWith(fragment, handler, callback)
        })
        items.add(
            ViewState(StringDecoder.decode(byteArrayOf(), 172), 200, true) { callback ->
                handler.requestPermissionAsync { result: Boolean -> callback.onResult(result) }
            })
        items.add(
            ViewState(StringDecryptor.decodeString(byteArrayOf(), 246), 7000, true) { callback ->

                val remoteTimeoutMillis = RemoteConfigReader.getLongSettingF()

                // The debug branch ties the request to viewModelScope, so the request is cancelled
                // when this ViewModel is cleared. The other branch has no scope.
                if (isDebugBuild) {
                    PermissionManager.launchTimedRequest(
                        viewModelScope,
                        remoteTimeoutMillis
                    ) { result: Boolean -> callback.onResult(result) }
                } else {
                    PermissionManager.requestAfterCheck(remoteTimeoutMillis)
                    { result: Boolean -> callback.onResult(result) }
                }
            })
        items.add(
            ViewState(
                StringDecoder.decode(byteArrayOf(), 205),
                1000,
                true
            ) { callback: Callback2 ->

                AnalyticsLogger.logEvent(
                    StringDecoder.decode(byteArrayOf(), 104),
                    mapOf(
                        StringDecryptor.decodeString(byteArrayOf(), 25) to StringDecryptor.decodeString(
                            byteArrayOf(), 197
                        )
                    )
                )
                // The count is ignored, and the step always reports true.
                handler.requestCountAsync { result: Int -> callback.onResult(true) }
            })

        items.add(
            ViewState(
                StringDecryptor.decodeString(byteArrayOf(), 99),
                1000,
                true
            ) { callback: Callback2 ->

                AnalyticsLogger.logEvent(
                    StringDecryptor.decodeString(byteArrayOf(), 253),
                    mapOf(
                        StringDecoder.decode(byteArrayOf(), 186) to StringDecoder.decode(
                            byteArrayOf(), 70
                        )
                    )
                )

                // The return value is not used. Only the fetchStatusCode callback finishes the
                // step.
                handler.isSupported()
                handler.fetchStatusCode { result: Int -> callback.onResult(true) }
            })

        items.add(
            ViewState(
                StringDecryptor.decodeString(byteArrayOf(), 80),
                1000,
                true
            ) { callback: Callback2 ->
                if (currentState == StringDecoder.decode(byteArrayOf(), 172)) {
                    callback.onResult(true)
                } else {
                    currentState =
                        StringDecoder.decode(byteArrayOf(), 172)
                    handler.requestPermissionsFrom(
                        handler.hostActivity
                    ) { result: Boolean -> callback.onResult(true) }
                }
            })

        // Both callbacks finish the step with true. The first one waits for verifyAccess before it
        // reports.
        items.add(
            ViewState(
                StringDecryptor.decodeString(byteArrayOf(), 33),
                5000,
                true
            ) { callback ->
                PermissionManager.checkAndRequest(
                    handler.hostActivity, { granted: Boolean ->
                        handler.verifyAccess { result: Boolean -> callback.onResult(true) }
                    },
                    { granted: Boolean ->
                        callback.onResult(true)
                    })
            })
        return items
    }

    val isDebugBuild: Boolean
        get() = debugFlag

    /**
     * Example: with animatedValue 1000, targetMs 200 and durationMs 300, the animator counts from
     * 1000 to 1200 over 300 ms. Each frame stores the value and reports (elapsedTime, value).
     */
    fun animateTo(handler: PermissionHandler, targetMs: Long, durationMs: Long) {
        // A zero or negative target changes nothing and reports nothing.
        if (targetMs <= 0) {
            return
        }

        // A zero or negative duration jumps straight to the new value and reports it once, with no
        // animator.
        if (durationMs <= 0) {
            animatedValue += targetMs
            handler.reportDuration(elapsedTime, animatedValue)
            return
        }

        // Calling end() makes the earlier animator jump to its final value and run its update
        // listener. This sets animatedValue, so the new range starts where the earlier one was
        // headed.
        animator?.end()

        val from = animatedValue
        val to = from + targetMs

        animator = ValueAnimator.ofInt(from.toInt(), to.toInt()).apply {
            duration = durationMs
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as? Int
                if (value != null) {
                    this@SettingsPresenter.animatedValue = value.toLong()
                    handler.reportDuration(elapsedTime, this@SettingsPresenter.animatedValue)
                }
            }

            start()
        }

    }

    companion object {

        @JvmField
        val keyFirst: String = StringDecoder.decode(byteArrayOf(), 147)

        @JvmField
        val isNotCompleted: String = StringDecryptor.decodeString(byteArrayOf(), 10)

        private fun doWith(
            fragment: Fragment,
            handler: PermissionHandler,
            onComplete: Callback2
        ) {
            // Two parties must report before onComplete runs: the permission callback and the
            // ad-load consumer.
            val remaining = AtomicInteger(2)

            // Runs after each decrement. onComplete fires only on the run that sees the count at
            // zero or below.
            val onAllDone = Runnable {
                if (remaining.get() <= 0) {
                    onComplete.onResult(true)
                }
            }

            // Loads the ad after the permission request, whatever its result
            val loadAd: Runnable = object : BaseRunnable() {
                override fun execute() {
                    AdGate.getInstanceLazy()
                        .load(
                            handler.hostActivity,
                            CountdownConsumer<Any?>(remaining, onAllDone)
                        )
                }
            }

            // Both outcomes do the same thing. They start the ad load, then count down for the
            // permission side.
            PermissionManager.requestPermissions(
                fragment, handler.requiredPermissions, { result: Boolean ->
                    loadAd.run()
                    remaining.decrementAndGet()
                    onAllDone.run()
                }, { result: Boolean ->
                    loadAd.run()
                    remaining.decrementAndGet()
                    onAllDone.run()
                })
        }
    }

    class CountdownConsumer<T>(
        val remaining: AtomicInteger,
        val onAllDone: Runnable
    ) : SingleConsumer<T> {
        override fun accept(value: T) {
            // The value must be a Boolean. Any other value throws before the count goes down, and
            // onAllDone is not run.
            value as Boolean
            remaining.decrementAndGet()
            onAllDone.run()
        }
    }
}
