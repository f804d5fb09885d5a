package app.timer

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/**
 * Turns a hint view once every [intervalMillis]: it rests, then makes one turn about its
 * horizontal axis in the last [TURN_MILLIS] of each interval, until [animator] is cancelled.
 */
class TimerTask2 {

    var intervalMillis: Long = TURN_MILLIS

    var animator: Animator? = null
        private set

    fun start(view: View) {
        animator?.cancel()
        val interval = maxOf(intervalMillis, TURN_MILLIS)
        val rest = 1f - TURN_MILLIS.toFloat() / interval
        val turn = PropertyValuesHolder.ofKeyframe(
            View.ROTATION_X,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(rest, 0f),
            Keyframe.ofFloat(1f, 360f),
        )
        animator = ObjectAnimator.ofPropertyValuesHolder(view, turn).apply {
            duration = interval
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    companion object {
        const val TURN_MILLIS = 500L
    }
}
