package app.session.holder

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * What the SDK layer asks of the app: ids, names, channel, session and activity events. The
 * members with bodies are the second names the SDK facade uses for the same things.
 */
interface AppContextProvider {
    val activeState: MutableLiveData<Boolean>

    fun setActiveFlag(flag: Int)
    fun getAppId(): String
    fun getAppKey(): String
    fun getAppName(): String
    fun getAppVersion(): String
    fun getChannel(): String
    fun getDeviceId(): String
    fun getOaid(): String
    fun getPackageName(): String
    fun init(context: Context)
    fun getLibraryId(): String
    fun onActivityCreated(activity: Activity?)
    fun clearCache()
    fun getSdkStatus(): Int
    fun onActivityResumed(activity: Activity?)
    fun onActivityPaused(activity: Activity?)
    fun setUserId(userId: String)
    fun getNetworkType(): Int
    fun getPrimaryId(): String
    fun getPersistentId(): String
    fun getSetting(key: String): String
    fun getUserToken(): String
    fun getUniqueId(): String
    fun getSecondaryId(): String
    fun startServices()

    fun getConsentLiveData(): LiveData<Boolean> = activeState
    fun getPartner(): String = getChannel()
    fun getPageCount(): Int = getNetworkType()
    fun getSessionId(): String = getUniqueId()
    fun getMediaId(): String = getAppId()
    fun getVersionCode(): Int = 0
    fun getAppTitle(): String = getAppName()
    fun getConfigValue(key: String): String = getSetting(key)
    fun refreshSession() = clearCache()
    fun startSession() = startServices()
    fun recordCreated(activity: Activity?) = onActivityCreated(activity)
    fun recordResumed(activity: Activity?) = onActivityResumed(activity)
    fun recordPaused(activity: Activity?) = onActivityPaused(activity)
    /** Keeps the remote config (JSON) AppSdk hands at start; read back with get("remote_config"). */
    fun setRemoteValue(value: String) = put("remote_config", value)

    /** Objects the SDK layer shares by name. */
    companion object {
        private val shared = ConcurrentHashMap<String, Any>()

        @JvmStatic
        fun get(key: String): Any? = shared[key]

        @JvmStatic
        fun put(key: String, value: Any?) {
            if (value == null) shared.remove(key) else shared[key] = value
        }
    }
}

/** The provider's values under the names the request signer reads (app.network). */
val AppContextProvider.storageKey: String get() = getPersistentId()
val AppContextProvider.deviceType: String get() = getPageCount().toString()
val AppContextProvider.appId: String get() = getAppId()
val AppContextProvider.appKey: String get() = getAppKey()
val AppContextProvider.packageName: String get() = getPackageName()
val AppContextProvider.channel: String get() = getChannel()
val AppContextProvider.deviceId: String get() = getDeviceId()
val AppContextProvider.oaid: String get() = getOaid()
val AppContextProvider.sessionToken: String get() = getUserToken()
val AppContextProvider.userId: String get() = getUniqueId()
