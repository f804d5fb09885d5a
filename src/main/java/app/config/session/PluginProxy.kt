package app.config.session

import app.binding.generated.AppSdk

/**
 * What the consent dialogs run once the user has agreed: the SDK start that AppSdk holds back
 * until then ([AppSdk.runPendingInit]). The dialogs call it under three names.
 */
object PluginProxy {

    /** Runs the held-back SDK start (the clear-cache consent dialog's name). */
    @JvmStatic
    fun onDestroy() {
        AppSdk.runPendingInit()
    }

    /** The same as [onDestroy] (the info consent dialog's name). */
    @JvmStatic
    fun reset() = onDestroy()

    /** The same as [onDestroy] (the optimize consent dialog's name). */
    @JvmStatic
    fun refresh() = onDestroy()
}
