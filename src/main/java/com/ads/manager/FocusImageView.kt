/*
 * A focus-indicator image view that stays hidden until showAt centres it on a point, shows the
 * focus drawable and plays the r64 animation. showSucceed or showFailed then swaps in the result
 * drawable and hides the view one second later. The constructor reads the three drawable ids from
 * XML attributes and throws a RuntimeException unless all three are set.
 */
package com.ads.manager

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Point
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R

class FocusImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    AppCompatImageView(context, attrs) {

    /**
     * Sentinel for a missing resource id: getResourceId returns it when an attribute is absent,
     * and the checks in init and showAt compare against it.
     */
    private val unsetValue = -1
    private val focusAnimation: Animation = AnimationUtils.loadAnimation(getContext(), R.anim.r64)
    private val handler = Handler()
    private var focusImg = unsetValue
    private var focusSucceedImg = unsetValue
    private var focusFailedImg = unsetValue

    init {
        //初始不可见
        visibility = View.GONE

        // Values come back in the order of this array, so index 0 is ree, 1 is pr_ and 2 is q3e.
        // The companion constants therefore take focusImg from pr_, focusSucceedImg from q3e and
        // focusFailedImg from ree.
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, intArrayOf(
                R.attr.ree,
                R.attr.pr_,
                R.attr.q3e
            )
        )
        focusImg =
            typedArray.getResourceId(TypedArray_index, unsetValue)
        focusSucceedImg = typedArray.getResourceId(
            TypedArray_index_1,
            unsetValue
        )
        focusFailedImg = typedArray.getResourceId(
            TypedArray_index_2,
            unsetValue
        )
        typedArray.recycle()

        if (focusImg == unsetValue || focusSucceedImg == unsetValue || focusFailedImg == unsetValue) {
            throw RuntimeException(StringDecoder.decodeString(byteArrayOf(), 196))
        }
    }

    private fun hideView(view: FocusImageView) {
        view.visibility = View.GONE
    }
    private fun hideFailedView(view: FocusImageView) {
        view.visibility = View.GONE
    }

    /**
     * 显示对焦成功的界面
     */
    fun showSucceed() {
        setImageResource(focusSucceedImg)
        handler.removeCallbacks(null as Runnable?, null)
        // The view returns to GONE after 1000 ms, so the result drawable shows for about one
        // second.
        handler.postDelayed({
            hideView(this)
        }, 1000L)
    }

    /**
     * 显示对焦失败的界面
     */
    fun showFailed() {
        setImageResource(focusFailedImg)
        handler.removeCallbacks(null as Runnable?, null)
        handler.postDelayed({
            hideFailedView(this)
        }, 1000L)
    }

    /**
     * 在指定坐标显示
     */
    fun showAt(point: Point) {
        if (focusImg == unsetValue || focusSucceedImg == unsetValue || focusFailedImg == unsetValue) {
            throw RuntimeException(StringDecoder.decodeString(byteArrayOf(), 160))
        }
        // The parent must supply FrameLayout.LayoutParams; any other type, or null, makes this
        // cast throw.
        val marginLayoutParams: ViewGroup.LayoutParams? = layoutParams
        val _layoutParams = (marginLayoutParams as FrameLayout.LayoutParams)
        // The margins centre the view on the point: point (200, 300) with a measured size of 80 by
        // 60 gives topMargin 270 and leftMargin 160. Before the first measure both sizes are 0, so
        // the top-left corner lands on the point.
        _layoutParams.topMargin = point.y - measuredHeight / 2
        _layoutParams.leftMargin = point.x - measuredWidth / 2
        layoutParams = _layoutParams
        //show
        visibility = View.VISIBLE
        setImageResource(focusImg)
        startAnimation(focusAnimation)
    }

    fun reset() {

    }

    /**
     * The setter does no check, so passing -1 makes the next showAt throw.
     */
    fun setFocusImg(focusImg: Int) {
        this.focusImg = focusImg
    }

    fun setFocusSucceedImg(focusSucceedImg: Int) {
        this.focusSucceedImg = focusSucceedImg
    }

    private companion object {
        private const val TypedArray_index = 1
        private const val TypedArray_index_1 = 2
        private const val TypedArray_index_2 = 0
    }
}
