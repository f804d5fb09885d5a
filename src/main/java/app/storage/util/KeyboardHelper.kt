/*
 * Shows, hides and toggles the soft keyboard through an input method manager fetched anew on each
 * call. Hiding needs a view's window token, so when the window has no focus a tagged zero-size
 * EditText is found or added to the decor view and focused. Showing passes a result receiver that
 * reacts when the keyboard ended up hidden.
 */
package app.storage.util

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import com.y.b.PlatformValues

object KeyboardHelper {

    /**
     * Gets the outcome of a show request on the handler's thread; only the two hidden outcomes
     * trigger a toggle.
     */
    class SoftInputResultReceiver(handler: Handler?) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                resetKeyboard()
            }
        }
    }

    fun hideKeyboard(activity: Activity) {
        val window = activity.window
        hideKeyboardInWindow(window)
    }

    fun resetKeyboard() {
        // Flips the keyboard's current visibility with no extra flags.
        getInputMethodManager()?.toggleSoftInput(0, 0)
    }

    fun hideSoftInput(view: View) {
        val imm = getInputMethodManager()
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboardInWindow(window: Window) {
        var view = window.currentFocus
        if (view == null) {
            // Nothing is focused: reuse or add a tagged EditText to the decor view so there is a view to hide from
            view = (window.decorView.findViewWithTag<View>(NativeStringDecoder.decodeString(byteArrayOf(), 246))
                ?: EditText(window.context).apply {
                    // The tag lets later calls find this view again rather than add another.
                    tag = StringDecoder.decodeString(byteArrayOf(), 235)
                    (window.decorView as ViewGroup).addView(this, 0, 0)
                }).apply {
                requestFocus()
            }
        }
        hideSoftInput(view)
    }

    fun showKeyboard(view: View) {
        showSoftInput(view, 0)
    }

    fun showSoftInput(view: View, flag: Int) {
        val imm = getInputMethodManager()
        if (imm != null) {
            // Making the view focusable first lets requestFocus succeed on views that are not
            // focusable by default.
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            // Handler() binds to the calling thread's looper, so this must run on a thread that
            // has one.
            imm.showSoftInput(view, flag, SoftInputResultReceiver(Handler()))
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun toggleKeyboard() {
        val inputMethodManager = getInputMethodManager()
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
    }

    fun getInputMethodManager(): InputMethodManager? {
        return PlatformValues.service(AppHolder.application, NativeStringDecoder.decodeString(byteArrayOf(), 20), InputMethodManager::class.java) as InputMethodManager
    }
}
