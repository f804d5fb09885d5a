package app.network.coroutine

import app.config.ActionReport
import app.config.AppConfig
import app.config.ConfigData
import app.config.RuleConfig
import app.config.ShowConfig
import app.net.response.ApiResponse
import app.net.response.RefreshEvent

/**
 * The app's remote configuration as suspend calls: fetch from the server, load the cached copy,
 * save a copy, for each kind of config (app, active status, advance, rules), plus event upload.
 */
interface SuspendConfigApi {
    suspend fun fetchDsrConfig(): ApiResponse<RuleConfig>
    suspend fun fetchAppConfig(): ApiResponse<AppConfig>
    suspend fun loadAppConfig(): ApiResponse<AppConfig>
    suspend fun saveAppConfig(config: ApiResponse<AppConfig>): Boolean
    suspend fun loadCachedAppConfig(): ApiResponse<AppConfig>
    suspend fun readActiveStatus(): ApiResponse<ActionReport>
    suspend fun saveActiveStatus(status: ApiResponse<ActionReport>): Boolean
    suspend fun fetchActiveStatus(): ApiResponse<ActionReport>
    suspend fun loadActiveStatus(): ApiResponse<ActionReport>
    suspend fun fetchAdvanceConfig(): ApiResponse<ShowConfig>
    suspend fun loadCachedDsrConfig(): ApiResponse<RuleConfig>
    suspend fun saveDsrConfig(config: ApiResponse<RuleConfig>): Boolean
    suspend fun saveAdvanceConfig(config: ApiResponse<ShowConfig>): Boolean
    suspend fun loadAdvanceConfig(): ApiResponse<ShowConfig>
    suspend fun uploadEvents(events: List<ConfigData>): ApiResponse<Any>
    suspend fun loadAppVersions(): ApiResponse<List<RefreshEvent>>
    fun getLastFetchTime(): Long
    suspend fun fetchHeaders(): ApiResponse<RuleConfig>
}
