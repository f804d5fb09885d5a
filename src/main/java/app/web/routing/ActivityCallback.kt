package app.web.routing

import app.log2.Logger2
import app.navigation.core.AdCallbackHub
import app.navigation.core.DialogViewModel
import app.databinding.tool.DebugConfig

object ActivityCallback : DialogViewModel {
    /**
     * Only logs the route result code, and only in debug builds.
     */
    override fun onResult(callback: AdCallbackHub) {
        val msg = "DRouter加载Activity code:${callback.code}"
        if (DebugConfig.GlobalState.DEBUG) Logger2.logInfo("component", msg)
    }
}
