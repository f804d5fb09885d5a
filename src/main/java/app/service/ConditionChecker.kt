package app.service

import app.binding.generated.AppSdk

/** RefreshTimer's skip condition: nothing is left to wait for once the SDK init has run. */
object ConditionChecker {
    @JvmStatic
    fun shouldSkip(): Boolean = AppSdk.isInitialized()
}
