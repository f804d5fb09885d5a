/*
 * Extension helpers for views, covering keyboard and visibility toggles, layout-param edits, safe
 * adapter positions and detaching. observeKeyboard adds a global layout listener that calls
 * adjustScrollForKeyboard on each layout pass, which scrolls this view and runs the show or hide
 * callback.
 */
package app.ui.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.RecyclerView

import com.y.nativecodec.NativeStringDecoder
import com.y.b.PlatformValues

fun View.showKeyboard() {
	val imm = PlatformValues.service(context, NativeStringDecoder.decodeString(byteArrayOf(), 6), InputMethodManager::class.java) as InputMethodManager
	imm.showSoftInput(this, 0)
}

fun View.makeGone() {
	visibility = View.GONE
}

/**
 * Returns the raw position, NO_POSITION included, so callers can tell whether function ran.
 */
inline fun RecyclerView.ViewHolder.withAdapterPosition(function: (Int) -> Unit): Int {
	val position = adapterPosition
	if (position != RecyclerView.NO_POSITION) {
		function.invoke(position)
	}
	return position
}

// Scrolls this view so that [view] stays above the soft keyboard while the keyboard is shown.
private fun View.adjustScrollForKeyboard(view: View, showCallback: (() -> Unit)?, hideCallback: (() -> Unit)?) {
	val r = Rect().also { getWindowVisibleDisplayFrame(it) }
	val screenHeight = getRootView().height
	val keypadHeight = getRootView().height - r.bottom

	// The keyboard counts as shown when over a quarter of the root is hidden; root 2000 px with
	// visible bottom 1200 gives 800 > 500.
	val kt = keypadHeight > screenHeight / 4
	if (kt) {
		val location = IntArray(2)
		view.getLocationInWindow(location)
		val bottom = location[1] + view.height
		val top = r.bottom

		// Distance of the target's bottom below the visible frame; negative when it already sits
		// above it.
		val displayOffset = bottom - top
		scrollTo(0, displayOffset)

		showCallback?.invoke()
	} else {
		hideCallback?.invoke()
		scrollTo(0, 0)
	}
}

fun View.updateLayoutParams(callback: (ViewGroup.LayoutParams?) -> ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
	var params: ViewGroup.LayoutParams? = layoutParams
	if (params != null) {
		// The callback's result replaces the params, so returning null clears them.
		params = callback.invoke(params)
		layoutParams = params
		requestLayout()
	}
	return params
}

fun View.observeKeyboard(view: View, keyboardShown: (() -> Unit)? = null, keyboardHidden: (() -> Unit)? = null) {
	// The listener is never removed, so each call adds another.
	viewTreeObserver.addOnGlobalLayoutListener {
		adjustScrollForKeyboard(view, keyboardShown, keyboardHidden)
	}
}


fun View.makeVisible() {
	visibility = View.VISIBLE
}

fun View.hideKeyboard() {
	val imm = PlatformValues.service(context, NativeStringDecoder.decodeString(byteArrayOf(), 73), InputMethodManager::class.java) as InputMethodManager
	imm.hideSoftInputFromWindow(windowToken, 0)
}


fun View.detachFromParent(): Boolean {
	val parent = parent
	return if (parent != null && parent is ViewGroup) {
		parent.removeView(this)
		true
	} else {
		false
	}
}
