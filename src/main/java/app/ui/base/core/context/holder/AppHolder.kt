package app.ui.base.core.context.holder

import android.app.Application

/** Access to the application for the storage layer; the same application as [app.ui.base2.AppContextHolder]. */
object AppHolder {
    object AppContextHolder {
        @JvmStatic
        val application: Application
            get() = app.ui.base2.AppContextHolder.getApplication()
    }
}
