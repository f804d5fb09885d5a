/*
 * Builds a looping or one-shot Lottie animation view and places it in a parent ViewGroup beside a
 * target view. The animation comes from a raw resource when rawResId is nonzero, otherwise from an
 * asset file and image folder. The init block switches to a bundled raw resource when both names
 * equal particular decoded strings. attachOverlay works out the position from window coordinates;
 * removeFromParent detaches a view again.
 */
package app.ui.animation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.net.status.ResourceHelper
import app.common.text.codec.strings.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class AnimationOverlay(
    imageFolder: String = StringDecoder.decodeString(byteArrayOf(), 188),
    animationFile: String = NativeStringDecoder.decodeString(byteArrayOf(), 44),
    loop: Boolean = true
) {

    var imageFolder: String = imageFolder
    var animationFile: String = animationFile
    private var loop: Boolean = loop
    /**
     * 0 means load from the asset file and folder instead of a raw resource.
     */
    private var rawResId: Int = 0

    init {
        // imageFolder here is the constructor parameter and animationFile the property; both hold
        // the same values at this point, and both must match for the raw resource to be chosen.
        if (imageFolder == StringDecoder.decodeString(byteArrayOf(), 112) &&
            this.animationFile == NativeStringDecoder.decodeString(byteArrayOf(), 163)
        ) {
            rawResId = R.raw.bla
        }
    }

    /**
     * The primary constructor runs first with defaults, so its init may set a raw id that this
     * argument then overwrites; passing 0 falls back to the asset path.
     */
    constructor(rawResId: Int) : this() {
        this.rawResId = rawResId
    }

    private fun createAnimationView(context: Context): View {
        val view = LottieAnimationView(context)

        if (rawResId == 0) {
            // An animation missing from the assets leaves the overlay empty instead of failing the screen
            view.setFailureListener { }
            view.setImageAssetsFolder(imageFolder)
            view.setAnimation(animationFile)
        } else {
            view.setAnimation(rawResId)
        }

        // Repeat forever when looping, then start playing
        if (loop) {
            view.repeatCount = LottieDrawable.INFINITE
        }
        // Plays whether or not loop is set, so a non-looping overlay plays once.
        view.playAnimation()

        return view
    }

    /**
     * Does nothing for a null view or a parent that is not a ViewGroup.
     */
    fun removeFromParent(view: View?) {
        val parent = view?.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    fun attachOverlay(
        parent: ViewGroup,
        target: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        sizeInDp: Float = 60f
    ): View {
        // Get location in window for both views
        val parentLocation = IntArray(2)
        val targetLocation = IntArray(2)

        parent.getLocationInWindow(parentLocation)
        target.getLocationInWindow(targetLocation)

        // Create animation view
        val context = parent.context
        val animView = createAnimationView(context)

        // Convert dp to px
        val sizeInPx = ResourceHelper.dpToPx(sizeInDp)
        val layoutParams = ViewGroup.LayoutParams(
            sizeInPx,  // width
            sizeInPx   // height
        )

        // Calculate position relative to parent
        val x = (targetLocation[0] - parentLocation[0]) + (target.width / 2) + offsetX
        // Example: target at (200,300) and 80x40 px, parent at (0,100), size 60 px, no offsets
        // gives x = 200+40 = 240 and y = 200+(40-60)/2 = 190, with integer division truncating.
        val y = (targetLocation[1] - parentLocation[1]) + ((target.height - sizeInPx) / 2) + offsetY

        animView.x = x.toFloat()
        animView.y = y.toFloat()

        // Added as a square of sizeInPx on each side at the computed x and y.
        parent.addView(animView, layoutParams)

        return animView
    }
}
