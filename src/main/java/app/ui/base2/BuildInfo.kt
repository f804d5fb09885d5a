package app.ui.base2

import android.app.Application
import com.google.gson.Gson

/** Application-wide handles for code outside the UI: the application and a shared Gson. */
object BuildInfo {

    @JvmStatic
    fun getApplication(): Application = AppContextHolder.getApplication()

    object AppHolder {
        @JvmStatic
        val application: Application
            get() = app.ui.base2.AppContextHolder.getApplication()

        @JvmStatic
        val provider: Provider = Provider

        /** Same holder as [app.ui.base2.AppContextHolder]. */
        object AppContextHolder {
            @JvmStatic
            fun getApplication(): Application = app.ui.base2.AppContextHolder.getApplication()
        }
    }

    object Provider {
        @JvmStatic
        val gson: Gson by lazy { Gson() }
    }
}
