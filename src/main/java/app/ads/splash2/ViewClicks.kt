package app.ads.splash2

import android.view.View
import java.util.concurrent.TimeUnit
import app.rx.binding.view.ViewClickObservable

fun View.setOnThrottledClick(action: (View) -> Unit) {
    ViewClickObservable(this)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe { action(this) }
}

fun View.setOnThrottledClickListener(listener: View.OnClickListener) {
    ViewClickObservable(this)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe { listener.onClick(this) }
}
