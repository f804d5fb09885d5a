package app.platform.sdk.core.info.build

import android.app.Application
import app.ui.base2.AppContextHolder

/** The running application, for code below the UI. */
object BuildInfo {
    @JvmStatic
    fun getValue(): Application = AppContextHolder.getApplication()
}
