/*
 * Retrofit interface for a suspending GET to the attribution query endpoint, passing app key, OS
 * and device identifiers as query parameters.
 */
package attribution.api;

import app.tracking.attribution.api.model.UserInfo;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation; the continuation receives the parsed UserInfo.
 */
public interface AttributionApi {

    // Suspending call that queries the attribution result for this device.
    @GET("/tkio/attributionquery")
    Object requestAttribution(@Query("appkey") String appKey,
                                      @Query("os") String os,
                                      @Query("deviceid") String deviceId,
                                      @Query("imei") String imei,
                                      @Query("oaid") String oaid, Continuation<? super UserInfo> continuation);


}
