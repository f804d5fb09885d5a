package app.common.ui.ext

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.core.AppContexts

/** Shows this text as a short toast, from any thread. */
fun CharSequence.showToast() {
    val text = this
    val context = AppContexts.get() ?: return
    val show = Runnable { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}
