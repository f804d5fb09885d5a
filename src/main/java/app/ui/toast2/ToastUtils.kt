/*
 * Shows toasts whose view is a custom TextView layout, all built by one private method. The short
 * and long helpers always center the toast. The post methods always queue the work on a lazily
 * created main-looper handler. showToastSafely shows the toast directly when already on the main
 * thread and queues it otherwise. The other show methods build the toast on the calling thread.
 */
package app.ui.toast2

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.context.getAppContext
import app.net.status.ResourceHelper
import com.android.rich.mean.battery.R

object ToastUtils {

  private fun showToast(
    text: CharSequence,
    gravity: Int,
    duration: Int
  ) {
    Toast(getAppContext()).apply {
      // The cast assumes the layout's root view is a TextView; any other root throws when it is
      // inflated.
      view = LayoutInflater.from(getAppContext()).inflate(R.layout.rvu, null)!!.apply {
        this as TextView
        this.text = text
      }!!
      setDuration(duration)
      setGravity(gravity, 0, 0)
      show()
    }
  }

  fun postShort(text: CharSequence) {
    mainHandler.post {
      showShortOnMain(text)
    }
  }

  fun postLong(text: CharSequence) {
    mainHandler.post {
      showLongOnMain(text)
    }
  }

  fun postShortRes(@StringRes resId: Int) {
    mainHandler.post {
      showShortRes(resId)
    }
  }

  fun showShort(text: CharSequence) {
    showWithDuration(text, Toast.LENGTH_SHORT)
  }

  fun showLong(text: CharSequence) {
    showWithDuration(text, Toast.LENGTH_LONG)
  }

  fun showShortRes(@StringRes resId: Int) {
    showShort(ResourceHelper.getText3(resId))
  }

  fun showWithDuration(text: CharSequence?, duration: Int) {
    // A null text is skipped without showing anything.
    if (text == null) return
    showToast(text, Gravity.CENTER, duration)
  }

  fun showToastSafely(
    text: CharSequence,
    gravity: Int,
    duration: Int
  ) {
    // If the caller's looper is the main looper, the caller is already on the main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      showToast(text, gravity, duration)
    } else {
      mainHandler.post {
        showToastOnMain(text, gravity, duration)
      }
    }
  }

  /**
   * Created on first use; it always targets the main looper, whichever thread first touches it.
   */
  private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

  private fun showShortOnMain(text: CharSequence) {
    ToastUtils.showShort(text)
  }

  private fun showLongOnMain(text: CharSequence) {
    ToastUtils.showLong(text)
  }

  private fun showToastOnMain(text: CharSequence, gravity: Int, duration: Int) {
    ToastUtils.showToast(text, gravity, duration)
  }
}
