package app.ads.registry

import app.binding.generated.AppSdk

/** Registry of the ad SDK: its state is the SDK's run state. */
class SdkRegistry private constructor() {

    fun getState(): Boolean = AppSdk.getRunState()

    companion object {
        private val instance = SdkRegistry()

        fun getInstance(): SdkRegistry = instance
    }
}
