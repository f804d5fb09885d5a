/*
 * Drives a timed vibration session that cycles through four states, each cycle step reporting
 * progress to caller-supplied callbacks. cycleState reads currentState and assigns the observable
 * state, whose observer starts, halts or resumes the vibrator and a CountDownTimer. The timer's
 * ticks turn a tick count into a percent, and a resumed run adds the percent saved when it was
 * halted. A timer finish, a STATE_STOPPED assignment or the owner's pause clears all counters and
 * returns to the stopped state.
 */
package app.model.callback

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import kotlin.properties.Delegates
import com.y.b.PlatformValues

class VibrationTimer(context: Context) : DefaultLifecycleObserver {
    companion object {
        const val STATE_OFF = 0
        const val STATE_ON = 1
        const val STATE_PAUSED = 2
        const val STATE_STOPPED = 3
        const val STATE_UNSET = -1

        private const val DEFAULT_DURATION_MS =  (20 * 1000L)
        private const val TICK_INTERVAL_MS = 200L
        private const val MAX_PERCENT = 100

        @JvmStatic
        private val label = NativeStringDecoder.decodeString(byteArrayOf(),84)
    }

    private val vibrator: Vibrator

    init {
        vibrator =
            PlatformValues.service(context, NativeStringDecoder.decodeString(byteArrayOf(), 138), Vibrator::class.java) as Vibrator
    }

    // Last state seen by the observer; reset writes it directly without notifying
    private var currentState = STATE_UNSET

    /**
     * The observer runs on every assignment, even of the same value, so assigning STATE_OFF again
     * restarts the session; currentState mirrors the value so resetState can mark it stopped
     * without triggering this block.
     */
    private var state: Int by Delegates.observable(STATE_UNSET) { _, _, newValue ->
        currentState = newValue
        when (newValue) {
            STATE_OFF -> {
                startVibration()
            }

            STATE_ON -> {
                // Stopping the timer freezes progress, and saving it in basePercent lets the next
                // STATE_PAUSED run continue from that percent.
                cancelAll()
                basePercent = progress
                onReset()
            }

            STATE_PAUSED -> {
                // The next timer runs only for the time left, and count restarts so that run's own
                // percent starts at zero.
                duration = remaining
                count = 0

                startVibration()
            }

            STATE_STOPPED -> {
                resetState()
            }
        }
    }

    /**
     * Order of the cycle: UNSET or STOPPED to OFF, then OFF to ON, ON to PAUSED and PAUSED back to
     * ON, until a reset sets STOPPED.
     */
    fun cycleState() {
        when (currentState) {
            STATE_UNSET, STATE_STOPPED -> state = STATE_OFF
            STATE_OFF -> state = STATE_ON
            STATE_ON -> state = STATE_PAUSED
            STATE_PAUSED -> state = STATE_ON
        }
    }



    private fun startVibration(
        pattern: LongArray = longArrayOf(
            0,
            1000,
        ), amplitude: IntArray = intArrayOf(255, 255), repeat: Int = 0
    ) {
        // cancelAll nulls countDownTimer, so the following startTimer always builds a fresh timer
        // from the current duration.
        cancelAll()
        startTimer()
        onStart()

        // Repeat index 0 makes the waveform loop from its start until cancelAll stops the
        // vibrator.
        vibrate(pattern = pattern, amplitude = amplitude, repeat = repeat)
    }


    private var onStart: () -> Unit = {}
    private var onProgress: (Int) -> Unit = {}
    private var onFinished: () -> Unit = {}
    private var onReset: () -> Unit = {}
    private var onCancelled: () -> Unit = {}


    /**
     * Each call replaces all five callbacks, so any one left out goes back to a no-op.
     */
    fun setCallbacks(
        onStart: () -> Unit,
        onProgress: (percent: Int) -> Unit = {},
        onFinished: () -> Unit = {},
        onReset: () -> Unit = {},
        onCancelled: () -> Unit = {}
    ) {
        this.onStart = onStart
        this.onProgress = onProgress
        this.onFinished = onFinished
        this.onReset = onReset
        this.onCancelled = onCancelled
    }

    private var countDownTimer: CountDownTimer? = null
    private var count = 0
    private var progress = 0
    private var basePercent = 0;

    private  var duration: Long = DEFAULT_DURATION_MS

    private  var remaining: Long = 0

    private fun startTimer() {
        if (countDownTimer == null) {
            countDownTimer = object :
                CountDownTimer(duration, TICK_INTERVAL_MS) {
                override fun onTick(millisUntilFinished: Long) {
                    count += 1
                    remaining = millisUntilFinished

                    // The percent equals the tick count: after 50 ticks of 200 ms, 50 / 100f * 100
                    // gives 50.
                    var percent = ((count / 100f) * MAX_PERCENT).toInt()

                    if (state ==STATE_PAUSED) {
                        // On a resumed run the saved percent is added and capped: basePercent 40
                        // plus 70 ticks gives 110, reported as 100.
                        var combined = basePercent + percent;

                        percent =   if (combined <= MAX_PERCENT) combined   else MAX_PERCENT
                    }
                    progress = percent

                    Logger2.logInfo(StringDecoder.decodeString(byteArrayOf(), 31), NativeStringDecoder.decodeString(byteArrayOf(),209) + "${state}" + StringDecoder.decodeString(byteArrayOf(), 113) + "${percent}")
                    onProgress(percent)
                }

                override fun onFinish() {
                    // resetState gets true here, so a natural finish calls onFinished but not
                    // onCancelled.
                    onFinished()
                    resetState(true)
                }
            }.start()
        }
    }

    private fun resetState(fromTimer: Boolean = false) {
        // Writes currentState directly, leaving the delegated state untouched, so no observer runs
        // from inside the reset.
        currentState = STATE_STOPPED
        duration = DEFAULT_DURATION_MS
        remaining = 0
        progress = 0
        count = 0
        basePercent = 0
        cancelAll()
        if (!fromTimer) {
            onCancelled()
        }
    }

    private fun cancelAll() {
        vibrator.cancel()
        countDownTimer?.cancel();countDownTimer = null

    }


    private fun vibrate(
        pattern: LongArray = longArrayOf(
            0,
            100
        ), amplitude: IntArray = intArrayOf(255, 255), repeat: Int = 0
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // createWaveform needs pattern and amplitude of equal length; both defaults hold two
            // entries.
            val effect = VibrationEffect.createWaveform(pattern, amplitude, repeat)
            vibrator.vibrate(effect)
        } else {
            // Below API 26 the given pattern and amplitudes are ignored and only repeat is passed
            // on.
            vibrator.vibrate(longArrayOf(0, 1000), repeat)
        }
    }


    fun start3() {
        // A repeat of -1 plays the default 100 ms pattern once, without looping.
        vibrate(repeat = -1)
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Leaving the foreground ends any running session and reports it through onCancelled.
        resetState()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
