package app.tracking.attribution

import android.provider.Settings
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.binding.generated.AppSdk
import app.router.global.GlobalState
import app.tracking.attribution.api.model.UserInfo
import attribution.api.AttributionApi
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The attributed user: its store (MMKV), the last answer of the attribution query and the
 * loading of it. The server address (baseUrl, else the setting [KEY_SERVER]) and app key are
 * run-time settings; with no address nothing is queried.
 */
object UserRepository {
    private const val KEY_USER = "attribution_user"

    val mmkv: MMKV by lazy { MMKV.mmkvWithID("attribution", MMKV.SINGLE_PROCESS_MODE) }

    val config: Logger = Logger("attribution")

    val userData: MutableLiveData<UserInfo?> = MutableLiveData()

    /** The setting (default preferences, else meta-data) that names the attribution server. */
    const val KEY_SERVER = "attribution_server"

    @Volatile
    var baseUrl: String = ""
        get() = field.ifEmpty { AppSdk.getConfigValue(KEY_SERVER) }

    @Volatile
    var appKey: String = ""

    @Volatile
    private var loaded = false

    fun isUserValid(userInfo: UserInfo?): Boolean = userInfo != null && userInfo.status == 0

    fun isLoaded(): Boolean = loaded

    /** Queries the attribution server once and keeps (and stores) the answer. */
    suspend fun loadUser() {
        if (loaded) return
        val cached = mmkv.decodeString(KEY_USER, null)
        if (!cached.isNullOrEmpty()) {
            val user = runCatching { Gson().fromJson(cached, UserInfo::class.java) }.getOrNull()
            if (isUserValid(user)) {
                loaded = true
                userData.postValue(user)
                return
            }
        }
        if (baseUrl.isEmpty()) {
            config.warn("no attribution server set")
            return
        }
        try {
            val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AttributionApi::class.java)
            val androidId = Settings.Secure.getString(GlobalState.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            val user: UserInfo? = api.requestAttribution(appKey, "android", androidId, "", "")
            if (isUserValid(user)) {
                mmkv.encode(KEY_USER, Gson().toJson(user))
                loaded = true
            }
            userData.postValue(user)
        } catch (e: Exception) {
            config.error(e.message)
        }
    }

    class Logger(private val tag: String) {
        fun warn(msg: String?) {
            Log.w(tag, "$msg")
        }

        fun error(msg: String?) {
            Log.e(tag, "$msg")
        }
    }
}
