package app.network.coroutine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.ActionReport
import app.net.response.ApiResponse

/**
 * The remote session: the app config ([checkSession], answers on [getResponseLiveData]) and the
 * active status ([refreshStatus], answers on [getPagesLiveData], the status itself on
 * [getInfoLiveData] and [getItem]). A fresh answer from the server is saved; when the server
 * fails, the saved copy is used.
 */
class SessionManager private constructor() {

    /** The state of the last status refresh: its answer, and whether it failed. */
    class PagesState(val response: ApiResponse<*>) {
        val isError: Boolean get() = !response.isSuccess()
    }

    private val responseLiveData = MutableLiveData<ApiResponse<*>>()
    private val pagesLiveData = MutableLiveData<ApiResponse<*>>()
    private val infoLiveData = MutableLiveData<ActionReport>()

    @Volatile
    private var status: ActionReport? = null

    @Volatile
    @get:JvmName("pagesState")
    var pagesState: PagesState? = null
        private set

    fun getPagesState(): PagesState? = pagesState

    /** The active status last received, or null before the first answer. */
    fun getItem(): ActionReport? = status

    fun getResponseLiveData(): LiveData<ApiResponse<*>> = responseLiveData

    fun getPagesLiveData(): LiveData<ApiResponse<*>> = pagesLiveData

    fun getInfoLiveData(): LiveData<ActionReport> = infoLiveData

    /** Loads the app config (again when [force], or while no good answer is held); true when one is held. */
    suspend fun checkSession(force: Boolean): Boolean {
        if (!force && responseLiveData.value?.isSuccess() == true) {
            return true
        }
        val server = api() ?: return false
        // The server call is loadCachedAppConfig; fetchAppConfig reads the bundled asset.
        var response = runCatching { server.loadCachedAppConfig() }.getOrElse { ApiResponse.error(message = it.message) }
        if (response.isSuccess()) {
            runCatching { server.saveAppConfig(response) }
        } else {
            val cached = runCatching { server.fetchAppConfig() }.getOrNull()
            if (cached != null && cached.isSuccess()) {
                response = cached
            }
        }
        responseLiveData.postValue(response)
        return response.isSuccess()
    }

    /** Loads the active status (again when [force], or while none is held); true when one is held. */
    suspend fun refreshStatus(force: Boolean): Boolean {
        if (!force && pagesState?.isError == false) {
            return true
        }
        val server = api() ?: return false
        var response = runCatching { server.fetchActiveStatus() }.getOrElse { ApiResponse.error(message = it.message) }
        if (response.isSuccess()) {
            runCatching { server.saveActiveStatus(response) }
        } else {
            val cached = runCatching { server.readActiveStatus() }.getOrNull()?.takeIf { it.isSuccess() }
                ?: runCatching { server.loadActiveStatus() }.getOrNull()
            if (cached != null && cached.isSuccess()) {
                response = cached
            }
        }
        pagesState = PagesState(response)
        val report = response.getData()
        if (response.isSuccess() && report != null) {
            status = report
            infoLiveData.postValue(report)
        }
        pagesLiveData.postValue(response)
        return response.isSuccess()
    }

    companion object {
        /** Where the default server access lives; set [api] to use another. */
        private const val DEFAULT_API = "app.network.remote.RemoteApi"

        private val shared: SessionManager by lazy { SessionManager() }

        /** The server access used by the session; by default a new RemoteApi. */
        @Volatile
        @JvmStatic
        var api: SuspendConfigApi? = null

        private fun api(): SuspendConfigApi? {
            api?.let { return it }
            val created = runCatching {
                Class.forName(DEFAULT_API).getDeclaredConstructor().newInstance() as SuspendConfigApi
            }.getOrNull()
            api = created
            return created
        }

        @JvmStatic
        fun getInstance(): SessionManager = shared

        fun instance(): SessionManager = shared

        @get:JvmName("sharedInstance")
        val instance: SessionManager
            get() = shared

        @JvmStatic
        fun getItem(): SessionManager = shared
    }
}
