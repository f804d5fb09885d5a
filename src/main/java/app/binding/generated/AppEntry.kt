package app.binding.generated

import androidx.lifecycle.MutableLiveData
import app.session.holder.AppContextProvider

/** Property-style access to the values [AppSdk] holds for the host app. */
class AppEntry private constructor() {
    val appId: String get() = AppSdk.getAppId()
    val partner: String get() = AppSdk.getPartner()
    val channel: String get() = AppSdk.getChannel()
    val deviceId: String get() = AppSdk.getDeviceId()
    val oaid: String get() = AppSdk.getOaid()
    val sessionId: String get() = AppSdk.getSessionId()
    val config: AppContextProvider get() = AppSdk.getConfig()

    companion object {
        @JvmStatic
        val instance = AppEntry()

        /** Becomes true once [AppSdk.initialize] has run. */
        @JvmStatic
        val initializedLiveData: MutableLiveData<Boolean>
            get() = AppSdk.getInitializedLiveData()
    }
}
