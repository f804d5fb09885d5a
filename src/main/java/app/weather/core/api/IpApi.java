/*
 * Declares Retrofit suspend-style endpoints for IP lookup and reverse geocoding; the variants that
 * return ResponseBody skip conversion, so the caller reads and closes the body.
 */
package app.weather.core.api;

import kotlin.coroutines.Continuation;

import app.geo.model.AddressResult;
import app.geo.model.GeoResponse;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IpApi {
    @GET("v5/ip")
    Object fetchIpInfoByType(
            @Query("type") String type,
            @Query("ip") String ip,
            Continuation<? super GeoResponse<Object>> continuation
    );

    /**
     * Same path as fetchIpInfoByType but adds a key parameter and returns the raw body.
     */
    @GET("v5/ip")
    Object fetchIpInfoDetailed(
            @Query("key") String key,
            @Query("type") String type,
            @Query("ip") String ip,
            Continuation<? super ResponseBody> continuation
    );

    @GET("v3/ip")
    Object fetchIpAddress(@Query("key") String apiKey,
                          Continuation<? super ResponseBody> continuation);

    @GET("v3/geocode/regeo")
    Object fetchRegeoAddress(@Query("location") String location,
                             Continuation<? super GeoResponse<AddressResult>> continuation);

    /**
     * Sends v3/ip with no key parameter, unlike fetchIpAddress, and types the result only as
     * Object.
     */
    @GET("v3/ip")
    Object fetchIpAddressDefault(Continuation<? super Object> continuation);
}
