package app.core.common.task.consumer

import app.config.session.PluginProxy

/** The charge consent dialog's name for what runs after the agreement ([PluginProxy.onDestroy]). */
object Consumer2 {

    @JvmStatic
    fun onDestroy() = PluginProxy.onDestroy()
}
