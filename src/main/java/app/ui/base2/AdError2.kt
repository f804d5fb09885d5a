package app.ui.base2

import android.content.Context

/** Context holder under a second name; the same application as [AppContextHolder]. */
object AdError2 {
    fun getContext(): Context = AppContextHolder.getContext()
}
