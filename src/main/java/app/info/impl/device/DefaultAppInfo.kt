/*
 * Answers app-info queries from the context saved by init. Package name, label and version come
 * from that context; the other ids and settings are empty, and the lifecycle and service hooks do
 * nothing. Before init, the context-based getters return an empty string.
 */
package app.info.impl.device

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.session.holder.AppContextProvider

/**
 * The [AppContextProvider] AppSdk holds until the app hands its own at start: it knows only the
 * context given to [init] (package name, app name, version); ids and settings are empty.
 */
class DefaultAppInfo : AppContextProvider {

    override val activeState: MutableLiveData<Boolean> = MutableLiveData(false)

    private var context: Context? = null
    private var userId: String = ""
    private var sdkStatus: Int = 0

    override fun init(context: Context) {
        // Keeps the application context, so a passed Activity is not retained; falls back to the
        // given context when that is null.
        this.context = context.applicationContext ?: context
    }

    override fun setActiveFlag(flag: Int) {
        sdkStatus = flag
        // Posted, so observers see it later on the main thread; any nonzero flag, e.g. 2, reads as
        // true.
        activeState.postValue(flag != 0)
    }

    override fun getSdkStatus(): Int = sdkStatus
    override fun setUserId(userId: String) { this.userId = userId }
    /**
     * Returns the id from setUserId, empty until it is called.
     */
    override fun getUserToken(): String = userId

    override fun getPackageName(): String = context?.packageName ?: ""

    override fun getAppName(): String {
        val ctx = context ?: return ""
        return ctx.applicationInfo?.loadLabel(ctx.packageManager)?.toString() ?: ""
    }

    override fun getAppVersion(): String {
        val ctx = context ?: return ""
        // A missing package or a null versionName both yield an empty string.
        return try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun getAppId(): String = ""
    override fun getAppKey(): String = ""
    override fun getChannel(): String = ""
    override fun getDeviceId(): String = ""
    override fun getOaid(): String = ""
    override fun getLibraryId(): String = ""
    override fun getNetworkType(): Int = 0
    override fun getPrimaryId(): String = ""
    override fun getPersistentId(): String = ""
    override fun getSetting(key: String): String = ""
    override fun getUniqueId(): String = ""
    override fun getSecondaryId(): String = ""

    override fun onActivityCreated(activity: Activity?) {}
    override fun onActivityResumed(activity: Activity?) {}
    override fun onActivityPaused(activity: Activity?) {}
    override fun clearCache() {}
    override fun startServices() {}
}
