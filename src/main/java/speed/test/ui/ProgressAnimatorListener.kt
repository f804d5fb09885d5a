/*
 * Feeds each animation frame's value into the speed test fragment's animation view as its
 * progress.
 */
package speed.test.ui

import android.animation.ValueAnimator

class ProgressAnimatorListener(val owner: SpeedTestFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        owner.mBinding.animationView.setProgress(
            (animator.animatedValue as Float)
        )
    }
}
