/*
 * Adds click helpers to View that pass on only the first click in each 500 ms window, and drop
 * later clicks in that window.
 */
package app.ads.splash2

import android.view.View
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks

fun View.setOnThrottledClick(action: (View) -> Unit) {
    clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe { action(this) }
}

fun View.setOnThrottledClickListener(listener: View.OnClickListener) {
    clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe { listener.onClick(this) }
}
