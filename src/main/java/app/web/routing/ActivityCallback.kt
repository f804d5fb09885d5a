/*
 * Logs the result code of each DRouter activity navigation, but only when the debug flag is set.
 */
package app.web.routing

import app.logging.Logger2
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback
import app.databinding.tool.DebugConfig

object ActivityCallback : RouterCallback {
    override fun onResult(callback: Result) {
        val msg = "DRouter加载Activity code:${callback.code}"
        if (DebugConfig.GlobalState.DEBUG) Logger2.logInfo("component", msg)
    }
}
