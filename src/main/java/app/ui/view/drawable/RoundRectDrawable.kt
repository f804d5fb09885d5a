package app.ui.view.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet

import androidx.annotation.RequiresApi

import app.storage.util.DensityUtils

/**
 * Simple drawable for rounded rectangle backgrounds with or without a solid color.
 */
class RoundRectDrawable(context: Context?, fillColor: Int) : Drawable() {
	/* Fill color used while the drawable isn't pressed. */
	var fillColor: Int = fillColor
		set(value) {
			if ( field != value ) {
				field = value
				invalidateSelf()
			}
		}

	var strokeWidth: Float = 1f
	var strokeColor: Int = 0
		set(value) {
			if (field != value) {
				field = value
				invalidateSelf()
			}
		}

	var cornerRadius : Float = if ( context != null ) DensityUtils.toPixels(context, 2) else 5f
		set(value) {
			if (field != value) {
				field = value
				invalidateSelf()
			}
		}

	var pillShape : Boolean = false

	/* A flag indicating whether the drawable is in a pressed state or not. */
	private var pressed: Boolean = false
	var pressedColor: Int = 0
		set(value) {
			if (field != value) {
				field = value
				if ( pressed ) invalidateSelf()
			}
		}

	var pressedStrokeColor : Int = 0
		set(value) {
			if (field != value) {
				field = value
				if ( pressed ) invalidateSelf()
			}
		}

	/* Bounds used for framing the given rectangle to fill. */
	private val bounds = RectF()

	/** Frame geometry  */
	private val padding = Rect()
	private val intrinsicSize = Point()

	/* A single array defining the state when the button is pressed. */
	private val pressedState = intArrayOf(android.R.attr.state_pressed)

	private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

	override fun getIntrinsicHeight(): Int =
		if (intrinsicSize.y <= 0) 35 else intrinsicSize.y

	override fun getIntrinsicWidth(): Int =
		if (intrinsicSize.x <= 0) 35 else intrinsicSize.x

	init {
		paint.style = Paint.Style.FILL
	}

	fun setIntrinsicSize(width: Int, height: Int) {
		intrinsicSize.set(width, height)
		invalidateSelf()
	}

	fun setPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
		padding.set(paddingLeft, paddingTop, paddingRight, paddingBottom)
		invalidateSelf()
	}

	/**
	 * Draw the rectangle to the given canvas.
	 */
	override fun draw(canvas: Canvas) {
		/*
		 * Pick the fill and stroke colors according to the pressed state
		 */


		paint.color = if (pressed && pressedColor != 0) pressedColor else fillColor
		val strokeColor = if (pressed && pressedStrokeColor != 0) pressedStrokeColor else this.strokeColor
		if (paint.color == 0 && strokeColor == 0) {
			return  // Nothing to draw
		}

		if (cornerRadius > 1) {
			canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
		} else {
			canvas.drawRect(getBounds(), paint)
		}

		if (strokeColor != 0) {
			val paintStyle = paint.style
			paint.style = Paint.Style.STROKE
			paint.strokeWidth = strokeWidth
			paint.color = strokeColor
			if (cornerRadius > 1) {
				canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
			} else {
				canvas.drawRect(getBounds(), paint)
			}
			paint.style = paintStyle
		}
	}

	@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
	override fun getOutline(outline: Outline) {
		if (cornerRadius > 1) {
			outline.setRoundRect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt(), cornerRadius)
		} else {
			outline.setRect(getBounds())
		}
		outline.alpha = 1.0f
	}

	override fun getPadding(padding: Rect): Boolean {
		// If padding isn't set explicitly, let the base class report it.
		if (this.padding.left == 0 && this.padding.top == 0 && this.padding.right == 0 && this.padding.bottom == 0) {
			return super.getPadding(padding)

		}
		// Otherwise, report the padding we were given.
		padding.set(this.padding)
		return true
	}

	override fun isStateful(): Boolean {
		return if (pressedColor != 0) {
			true
		} else super.isStateful()

	}

	public override fun onBoundsChange(bounds: Rect) {
		super.onBoundsChange(bounds)
		this.bounds.set(bounds)
		if ( pillShape) this.cornerRadius = this.bounds.height() / 2f
	}

	public override fun onStateChange(state: IntArray): Boolean {
		if (pressedColor == 0) {
			return false
		}

		val nextPressedState = StateSet.stateSetMatches(pressedState, state)
		val retVal = pressed != nextPressedState
		pressed = nextPressedState
		return if (retVal) {
			// Schedule a repainting of the rectangle view
			true
		} else super.onStateChange(state)

	}

	// Not supported operations
	override fun setAlpha(alpha: Int) {}

	override fun getOpacity(): Int {
		return PixelFormat.TRANSLUCENT
	}

	override fun setColorFilter(cf: ColorFilter?) {}

	companion object Factory {
		@JvmStatic
		fun createPill(fillColor: Int) = RoundRectDrawable(null, fillColor).apply { this.pillShape = true }


		@JvmStatic
		fun createRounded(fillColor: Int, radius: Float) = RoundRectDrawable(null, fillColor).apply { this.cornerRadius = radius }

		@JvmStatic
		fun createTransparent(radius: Float) = RoundRectDrawable(null, 0).apply { this.cornerRadius = radius }
	}
}
