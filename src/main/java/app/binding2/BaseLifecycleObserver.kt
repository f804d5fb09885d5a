/*
 * Drives an ad load through Android lifecycle callbacks and an Action state field. Lifecycle
 * events call onCreate, onResume and onDestroy; these gate on canStart or isResumable and lead to
 * onLoad, load or transition. transition records the state first and then may call close or load.
 * isReady rebinds the observer to a request host: it resets the flags, binds the host into store
 * and re-registers with the owner's lifecycle. Two AtomicBoolean flags are shared across these
 * paths: loading blocks repeat loads and destroyed blocks loads after close.
 */
package app.binding2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.loader.job.AbstractAdJob
import app.events.reporting.Action
import app.events.reporting.OverlayHost
import app.log.TaggedLogger
import app.settings3.SessionConfig
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import request.lifecycle.RequestHost
import request.lifecycle.RequestTarget
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseLifecycleObserver(private val hostOwner: LifecycleOwner?) : RequestTarget, LifecycleObserver {

    /**
     * Uses the constructor owner when given, otherwise whatever lifecycle owner the current store
     * holds, so replacing store can change it.
     */
    val owner: LifecycleOwner?
        get() = hostOwner ?: store.lifecycleOwner
    abstract val controller: AbstractAdJob

    var state: Action = Action.IDLE
    /**
     * Set from the shouldLoad result in load and cleared only by reset, so a true result blocks
     * later loads until reset.
     */
    val loading = AtomicBoolean(false)
    /**
     * Set by close or onDestroy and cleared by reset; while true, load returns early.
     */
    private val destroyed = AtomicBoolean(false)

    internal var store: OverlayHost = OverlayHost()
        set(value) {
            field = value
        }

    abstract fun shouldLoad(): Boolean
    abstract fun onLoad()

    /**
     * True only when state's ordinal is one of 0, 4, 9, 10 or 11 and the controller has no adInfo
     * yet.
     */
    fun canStart(): Boolean {
        // States from which a load may start, matched by ordinal
        val startable = when (state.ordinal) {
            0, 4, 9, 10, 11 -> true
            else -> false
        }
        val noAdInfo = controller.adInfo == null
        TaggedLogger.log(
            SessionConfig.TAG, StringDecoder.decode(byteArrayOf(), 54),
            NativeStringDecoder.decode(byteArrayOf(), 215) + state + NativeStringDecoder.decode(byteArrayOf(), 108) + noAdInfo
        )
        return startable && noAdInfo
    }

    /**
     * The state is stored before the reaction, so close or load sees the new state; ordinals 8 to
     * 11 close and ordinal 3 loads.
     */
    open fun transition(action: Action, message: String = "") {
        state = action
        // Reacts to the new state by ordinal
        when (action.ordinal) {
            8, 9, 10, 11 -> close()
            3 -> load()
            else -> {}
        }
    }

    /**
     * Checks run in order: destroyed, already loading, then lifecycle not RESUMED; a null
     * lifecycle skips the last check. An exception from shouldLoad leaves loading unchanged and
     * moves state to ERROR.
     */
    open fun load() {
        TaggedLogger.log(SessionConfig.TAG, NativeStringDecoder.decode(byteArrayOf(), 249), NativeStringDecoder.decode(byteArrayOf(), 253))
        if (destroyed.get()) {
            TaggedLogger.log(SessionConfig.TAG, NativeStringDecoder.decode(byteArrayOf(), 7), StringDecoder.decode(byteArrayOf(), 148)); return
        }
        if (loading.get()) {
            TaggedLogger.log(SessionConfig.TAG, StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 67)); return
        }
        val lc = owner?.lifecycle
        if (lc != null && lc.currentState != Lifecycle.State.RESUMED) {
            TaggedLogger.log(SessionConfig.TAG, NativeStringDecoder.decode(byteArrayOf(), 124), NativeStringDecoder.decode(byteArrayOf(), 31) + lc.currentState + "]"); return
        }
        try {
            val shouldLoad = shouldLoad()
            loading.set(shouldLoad)
            TaggedLogger.log(SessionConfig.TAG, NativeStringDecoder.decode(byteArrayOf(), 180), NativeStringDecoder.decode(byteArrayOf(), 144) + shouldLoad + "]")
        } catch (e: Exception) {
            e.printStackTrace()
            transition(Action.ERROR, e.message ?: "")
            TaggedLogger.log(SessionConfig.TAG, NativeStringDecoder.decode(byteArrayOf(), 66), NativeStringDecoder.decode(byteArrayOf(), 23) + e.message)
        }
    }

    /**
     * Sets destroyed, which makes later load calls return early and makes onDestroy skip its
     * DESTROY transition.
     */
    override fun close() {
        TaggedLogger.log(SessionConfig.TAG, NativeStringDecoder.decode(byteArrayOf(), 96), StringDecoder.decode(byteArrayOf(), 149))
        destroyed.set(true)
        owner?.lifecycle?.removeObserver(this)
        store.detach()
    }

    /**
     * Clears both flags and detaches store but does not re-add the lifecycle observer; isReady
     * does that.
     */
    open fun reset() {
        destroyed.set(false)
        store.detach()
        loading.set(false)
    }

    /**
     * Unlike canStart, this requires adInfo to be present.
     */
    fun isResumable(): Boolean {
        val resumable = state.isAtLeast(Action.RESUME)
        val hasAdInfo = controller.adInfo != null
        TaggedLogger.log(
            SessionConfig.TAG, StringDecoder.decode(byteArrayOf(), 9),
            StringDecoder.decode(byteArrayOf(), 87) + state + StringDecoder.decode(byteArrayOf(), 148) + hasAdInfo
        )
        return resumable && hasAdInfo
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Calls onLoad rather than load, so the destroyed, loading and lifecycle checks are left
        // to the subclass.
        TaggedLogger.log(SessionConfig.TAG, NativeStringDecoder.decode(byteArrayOf(), 154), NativeStringDecoder.decode(byteArrayOf(), 250) + canStart());if (canStart()) onLoad()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TaggedLogger.log(SessionConfig.TAG, NativeStringDecoder.decode(byteArrayOf(), 182), NativeStringDecoder.decode(byteArrayOf(), 105) + state)
        // compareAndSet makes the DESTROY transition happen at most once, and not at all if close
        // already ran.
        if (destroyed.compareAndSet(false, true)) transition(Action.DESTROY)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val resumable = isResumable()
        TaggedLogger.log(SessionConfig.TAG, StringDecoder.decode(byteArrayOf(), 212), NativeStringDecoder.decode(byteArrayOf(), 186) + resumable)
        if (resumable) load()
    }

    /**
     * Removing before adding avoids a double registration, and addObserver replays lifecycle
     * events up to the current state. Without a lifecycle, onResume is called directly. The method
     * returns true in every case.
     */
    override fun isReady(host: RequestHost): Boolean {
        reset()
        host.attach(toString())
        store.bindHost(host)
        val ref = owner?.lifecycle
        if (ref != null) {
            ref.removeObserver(this)
            ref.addObserver(this)
        } else onResume()
        return true
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 249)
    }
}
