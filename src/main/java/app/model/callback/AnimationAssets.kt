/*
 * Holds raw Lottie resource ids and helpers that prepare and control a LottieAnimationView.
 * showAnimation only prepares a view: it makes it visible and sets the source, repeat count,
 * restart mode and end callback. Playback then begins or continues through start or playOrResume.
 * stop and pause act only while the view is animating.
 */
package app.model.callback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.android.rich.mean.battery.R

object AnimationAssets {
    val cthAnimation: Int
        get() = R.raw.cth

    val j2eAnimation: Int
        get() = R.raw.j2e

    val l1vAnimation: Int
        get() = R.raw.l1v

    val vpbAnimation: Int
        get() = R.raw.vpb

    val yjdAnimation: Int
        get() = R.raw.yjd

    /** The power saver's animations: idle, active, and the one played when it stops. */
    fun idleAnimation(): Int = cthAnimation

    fun activeAnimation(): Int = j2eAnimation

    /**
     * Returns the l1v raw resource id, the same value as l1vAnimation, not a frame count.
     */
    fun totalFrames(): Int = l1vAnimation

    /** The helpers below under the names the power saver calls them by. */
    fun play(view: LottieAnimationView, animRes: Int) = showAnimation(view, animRes)

    fun start(view: LottieAnimationView) = playOrResume(view)

    fun stop(view: LottieAnimationView) = cancelIfPlaying(view)

    /**
     * repeatCount counts extra passes after the first, so 2 plays three times before onEnd runs.
     */
    fun playForCount(view: LottieAnimationView, animRes: Int, repeatCount: Int, onEnd: () -> Unit) =
        showAnimation(view, animRes, repeatCount, onEnd)

    /**
     * Setting the repeat count to zero makes playback end after the current pass; a view already
     * part-way through resumes rather than restarting.
     */
    fun playOnce(view: LottieAnimationView) {
        view.setRepeatCount(0)
        playOrResume(view)
    }

    fun cancelIfPlaying(view: LottieAnimationView) {
        if (view.isAnimating()) {
            view.cancelAnimation()
        }
    }

    fun pauseIfPlaying(view: LottieAnimationView) {
        if (view.isAnimating()) {
            view.pauseAnimation()
        }
    }

    /**
     * Progress above zero means an earlier run left the view mid-animation, so it continues from
     * there; at zero it plays from the first frame.
     */
    fun playOrResume(view: LottieAnimationView) {
        if (view.getProgress() > 0f) {
            view.resumeAnimation()
        } else {
            view.playAnimation()
        }
    }

    fun showAnimation(
        view: LottieAnimationView,
        animRes: Int,
        repeatCount: Int = ValueAnimator.INFINITE,
        onEnd: () -> Unit = {}
    ) {
        // Does not start playback; a caller must follow with start or playOrResume.
        view.setVisibility(View.VISIBLE)
        view.setAnimation(animRes)
        view.setRepeatCount(repeatCount)
        view.setRepeatMode(ValueAnimator.RESTART)
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onEnd()
            }
        })
    }
}
