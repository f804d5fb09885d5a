package app.platform.android.base.env.info

import android.app.Application
import app.ui.base2.AppContextHolder

/** The running application, for code below the UI. */
object BuildInfo {
    @JvmStatic
    fun application(): Application = AppContextHolder.getApplication()
}
