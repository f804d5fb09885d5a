/*
 * Overlays a Lottie animation on a parent ViewGroup, positioned next to an anchor view. The
 * constructor binds the overlay to the owner's lifecycle so that ON_DESTROY cancels the animation.
 * Each show() call builds and starts a new animation view, converts the anchor's window position
 * into the parent's coordinates, adds the view and keeps it in animationView. Callers detach it
 * through removeFromParent().
 */
package app.binding.state

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.base.lifecycle.bind
import app.storage.util.DensityUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.rich.mean.battery.R

class LottieOverlay(
    @RawRes private val animationResId: Int = R.raw.bla,
    private val repeat: Boolean = true,
    private val owner: LifecycleOwner
) :
    LifecycleObserver {
    /**
     * Holds only the view from the latest show() call, and is null until show() runs, so
     * clearAnim() then does nothing.
     */
    private var animationView: LottieAnimationView? = null

    init {
        owner.lifecycle.bind(this@LottieOverlay)
    }

    private fun createAnimationView(context: Context): LottieAnimationView {
        return LottieAnimationView(context).apply {
            setAnimation(animationResId)
            // When repeat is false, the default repeat count applies, so the animation plays
            // through once.
            if (repeat) repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    // 彻底清理（页面销毁时）
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animationView?.cancelAnimation()
    }

    fun show(
        parent: ViewGroup,
        anchor: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        sizeDp: Float = 60f,
    ): View {
        // Both views are measured in window coordinates, so subtracting them gives the anchor's
        // offset inside the parent. For example, anchor x 300 minus parent x 100, plus half an 80
        // px width, gives x = 240.
        val parentLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        parent.getLocationInWindow(parentLocation)
        anchor.getLocationInWindow(anchorLocation)

        val context = parent.context

        animationView = createAnimationView(context)

        val sizePx = DensityUtils.dpToPx(sizeDp)
        val heightPx = DensityUtils.dpToPx(sizeDp)

        // Horizontally starts at the anchor's center, vertically centered on the anchor
        animationView?.apply {
            x =
                (anchorLocation[0] - parentLocation[0] + anchor.width / 2 + offsetX).toFloat()
            // With integer math, anchor y 500 minus parent y 400, plus (100 - 60) / 2, gives y =
            // 120, which centres a 60 px view on a 100 px anchor.
            y = (anchorLocation[1] - parentLocation[1] + (anchor.height - heightPx) / 2 + offsetY).toFloat()
        }

        val params = ViewGroup.LayoutParams(sizePx, heightPx)
        parent.addView(animationView, params)

        return animationView!!
    }

    fun removeFromParent(view: View?) {
        // A null view, or a view with no parent, returns without doing anything.
        val parent = view?.parent ?: return
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

}
