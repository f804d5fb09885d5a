package app.network

import app.config.ActionReport
import app.config.AppConfig
import app.config.RuleConfig
import app.config.ShowConfig
import app.net.response.ApiResponse
import app.net.response.RefreshEvent
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The remote-config server (Retrofit, Deferred results through the coroutine call adapter). Each
 * call posts the signed query string as the form field "data".
 */
interface ConfigApi {
    @FormUrlEncoded
    @POST("config/app")
    fun getAppConfig(@Field("data") data: String): Deferred<ApiResponse<AppConfig>>

    @FormUrlEncoded
    @POST("config/active")
    fun getActiveStatus(@Field("data") data: String): Deferred<ApiResponse<ActionReport>>

    @FormUrlEncoded
    @POST("config/advance")
    fun getAdvanceConfig(@Field("data") data: String): Deferred<ApiResponse<ShowConfig>>

    @FormUrlEncoded
    @POST("config/versions")
    fun getAppVersions(@Field("data") data: String): Deferred<ApiResponse<List<RefreshEvent>>>

    @FormUrlEncoded
    @POST("config/dsr")
    fun getDsrConfig(@Field("data") data: String): Deferred<ApiResponse<RuleConfig>>
}
