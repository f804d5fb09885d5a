package app.battery.widget.click

import android.view.View
import app.ads.splash2.setOnThrottledClick

object ClickHelper {
    /** Sets a click action that ignores repeated taps, as [setOnThrottledClick] does. */
    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) {
        view.setOnThrottledClick(action)
    }
}
