/*
 * Records task lifecycle actions by sending every dispatch through runOnMainThread. When the
 * caller is already on the main thread, that handling runs inline; otherwise it is posted to a
 * Handler bound to the main Looper. Inside the handling, most actions pass a one-shot
 * AtomicBoolean flag, so only the first arrival reaches setCurrentAction and updates
 * currentAction. The is* queries read those same flags, so they reflect only dispatches the main
 * thread has already processed.
 */
package app.delay.task

import android.os.Handler
import android.os.Looper
import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import app.events.reporting.Action
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base task that records lifecycle [Action]s on the main thread.
 *
 * Most actions are guarded by an [AtomicBoolean] so they are applied only once;
 * all of them are handled on the main thread via [runOnMainThread].
 */
abstract class MainThreadDispatcher : DelayedTask() {

    companion object {
        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), 0)
    }

    /**
     * Built from the main Looper, so posted runnables execute on the main thread whichever thread
     * constructed this object.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Wall-clock start point, so a change to the system clock shifts elapsedMillis and can make it
     * negative.
     */
    private val createdAt = System.currentTimeMillis()

    /** Most recent [Action] applied through [setCurrentAction]. */
    var currentAction: Action = Action.NONE
        private set

    /**
     * None of these flags is ever cleared, so each guarded action is applied at most once for the
     * object's lifetime; for example, a PAUSE that follows a RESUME is ignored.
     */
    private val initiated = AtomicBoolean(false)
    private val started = AtomicBoolean(false)
    private val finished = AtomicBoolean(false)
    private val paused = AtomicBoolean(false)
    private var resumed = AtomicBoolean(false)
    private var stopped = AtomicBoolean(false)
    private var destroyed = AtomicBoolean(false)
    private var cancelled = AtomicBoolean(false)
    private var restored = AtomicBoolean(false)

    /** Invokes [consumer] immediately if already on the main thread, else posts. */
    fun runOnMainThread(consumer: SingleConsumer<Boolean>) {
        // On the main thread the consumer runs synchronously, so the action is applied before
        // dispatch returns; from any other thread it is applied later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            consumer.accept(true)
        } else {
            mainHandler.post(ConsumerRunnable(consumer))
        }
    }

    private class ConsumerRunnable(private val consumer: SingleConsumer<Boolean>) : Runnable {
        override fun run() {
            consumer.accept(true)
        }
    }

    /** Time in milliseconds since this dispatcher was constructed. */
    val elapsedMillis: Long get() = System.currentTimeMillis() - createdAt

    /**
     * Renamed on the JVM because the getter of the elapsedMillis property already takes the
     * getElapsedMillis signature.
     */
    @JvmName("readElapsedMillis")
    fun getElapsedMillis(): Long = elapsedMillis

    fun postAction(action: Action) = dispatch(action)

    /**
     * The text is forwarded as the tag, which the base setCurrentAction ignores but overrides
     * receive.
     */
    fun postActionWithText(action: Action, text: String) = dispatch(action, text)

    /**
     * Applies [action] on the main thread. Every action except [Action.DESTROY]
     * is guarded by its flag so it is applied at most once.
     */
    fun dispatch(action: Action, tag: String = "") {
        runOnMainThread(object : SingleConsumer<Boolean> {
            override fun accept(value: Boolean) {
                when (action) {
                    Action.INIT -> {
                        if (initiated.compareAndSet(false, true)) {
                            setCurrentAction(action, tag)
                        }
                    }
                    Action.START -> {
                        if (started.compareAndSet(false, true)) {
                            setCurrentAction(action, tag)
                        }
                    }
                    // Both actions share the finished flag, so only the first to arrive is
                    // applied; FINISH followed by EXECUTION_COMPLETED leaves currentAction at
                    // FINISH.
                    Action.FINISH, Action.EXECUTION_COMPLETED -> {
                        if (finished.compareAndSet(false, true)) {
                            setCurrentAction(action, tag)
                        }
                    }
                    Action.PAUSE -> {
                        if (paused.compareAndSet(false, true)) {
                            setCurrentAction(action, tag)
                        }
                    }
                    // RESUME and EXECUTION_RESUMED likewise share one flag.
                    Action.RESUME, Action.EXECUTION_RESUMED -> {
                        if (resumed.compareAndSet(false, true)) {
                            setCurrentAction(action, tag)
                        }
                    }
                    // Unguarded, so each repeated DESTROY overwrites currentAction again.
                    Action.DESTROY -> {
                        destroyed.set(true)
                        setCurrentAction(action, tag)
                    }
                    Action.STOP -> {
                        if (stopped.compareAndSet(false, true)) {
                            setCurrentAction(action, tag)
                        }
                    }
                    Action.CANCEL -> {
                        if (cancelled.compareAndSet(false, true)) {
                            setCurrentAction(action, tag)
                        }
                    }
                    Action.RESTORE -> {
                        if (restored.compareAndSet(false, true)) {
                            setCurrentAction(action, tag)
                        }
                    }
                    // These actions are neither recorded nor flagged.
                    Action.NONE, Action.EXECUTION_STARTED -> { }
                    // The other actions (show, close, error, ...) are applied every time.
                    else -> setCurrentAction(action, tag)
                }
            }
        })
    }

    /**
     * Subclasses can override this to react to applied actions; an override that skips super
     * leaves currentAction unchanged.
     */
    open fun setCurrentAction(action: Action, tag: String = "") {
        currentAction = action
    }

    /**
     * Returns false while a dispatched PAUSE is still queued on the main thread.
     */
    fun isPaused(): Boolean = paused.get()

    fun isResumed(): Boolean = resumed.get()

    fun isDestroyed(): Boolean = destroyed.get()

    fun isFinished(): Boolean = finished.get()

    fun isCancelled(): Boolean = cancelled.get()

    fun isStarted(): Boolean = started.get()

    fun isStopped(): Boolean = stopped.get()

    fun isRestored(): Boolean = restored.get()
}
