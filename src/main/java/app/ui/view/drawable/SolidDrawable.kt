/*
 * Fills a rectangle in a solid color at a fixed reported size. Callers set color and setInsets,
 * and each draw computes the filled area from the current bounds and the stored insets.
 */
package app.ui.view.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * 以指定颜色填充去掉内边距后区域的Drawable，颜色透明时不绘制
 */
class SolidDrawable(private val intrinsicWidth: Int, private val intrinsicHeight: Int) : Drawable() {

    /**
     * Created on the first draw that has a non-transparent color.
     */
    private val rect by lazy {
        Rect()
    }
    private val paint by lazy {
        Paint()
    }
    private var insetLeft = 0
    private var insetTop = 0
    private var insetRight = 0
    private var insetBottom = 0

    constructor(size: Int) : this(size, size)

    var color = Color.TRANSPARENT

    override fun draw(canvas: Canvas) {
        // Only exactly Color.TRANSPARENT skips drawing; a color with zero alpha but nonzero RGB
        // still draws.
        if (color != Color.TRANSPARENT) {
            paint.color = color
            // Reset from bounds on every draw, so the insets never pile up: bounds 0,0,100,100
            // with insets 10 on each side fill 10,10,90,90.
            rect.set(bounds)
            rect.left += insetLeft
            rect.top += insetTop
            rect.right -= insetRight
            rect.bottom -= insetBottom
            canvas.drawRect(rect, paint)
        }
    }

    override fun getIntrinsicWidth() = intrinsicWidth

    override fun getIntrinsicHeight() = intrinsicHeight

    /**
     * Stores the insets without redrawing, so they show from the next draw.
     */
    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        insetLeft = left
        insetTop = top
        insetRight = right
        insetBottom = bottom
    }

    /**
     * Alpha and color filter calls are ignored; only color sets what is painted.
     */
    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSPARENT

}
