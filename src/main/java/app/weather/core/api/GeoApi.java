/*
 * Declares Retrofit GET endpoints for hot cities, area lists, area search, geocoding and IP
 * lookup. Each method takes a Continuation and returns Object, which is how Kotlin suspend
 * functions appear to Java, so callers run them from coroutines. Paths are relative and resolve
 * against the base URL of the Retrofit instance that builds the proxy, and most replies come
 * wrapped in ApiResponse.
 */
package app.weather.core.api;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.geo.model.ApiResponse;
import app.geo.model.IpLocation;
import app.geo.model.GeoResponse;
import app.geo.model.IpLocation2;
import app.geo.model.AddressResult;
import app.geo.model.GeocodeResponse;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeoApi {
    @GET("getHotCitys/v1")
    Object fetchHotCities(Continuation<? super ApiResponse<List<Object>>> continuation);

    @GET("getAreaListBySelect/v1")
    Object fetchAreaListById(@Query("id") String areaId,
                             Continuation<? super ApiResponse<List<Object>>> continuation);

    /**
     * Resumes with Unit, so any response body is dropped and only the sent request matters.
     */
    @GET("recordCityClick/v1")
    Object recordCityClick(@Query("adcode") String adcode,
                           Continuation<? super Unit> continuation);

    @GET("cy/getIpInfo")
    Object fetchIpInfo(Continuation<? super ApiResponse<IpLocation2>> continuation);

    @GET("getAreaListBySearch/v1")
    Object searchAreaList(@Query("name") String name,
                          Continuation<? super ApiResponse<List<Object>>> continuation);

    @GET("GetGeoAddressbyName/v2")
    Object fetchGeoByName(@Query("adcode") String adcode,
                          Continuation<? super ApiResponse<GeocodeResponse>> continuation);

    @GET("cy/getIpAddr")
    Object fetchIpAddr(Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Same path as fetchIpAddr, but the converter binds the payload to IpLocation rather than a
     * plain Object.
     */
    @GET("cy/getIpAddr")
    Object fetchIpAddrWrapped(Continuation<? super ApiResponse<IpLocation>> continuation);

    /**
     * Returns the unconverted ResponseBody, which the caller must parse and close to free the
     * connection.
     */
    @GET("cy/daily/v4")
    Object fetchDailyRaw(@Query("x") String longitude,
                         @Query("y") String latitude,
                         Continuation<? super ResponseBody> continuation);

    @GET("cy/getIpAddr/v2")
    Object fetchIpAddrV2(Continuation<? super ApiResponse<Object>> continuation);

    @GET("GetGeoAddressbyLocation/v1")
    Object fetchGeoByLocation(@Query("location") String location,
                              Continuation<? super ApiResponse<GeoResponse<AddressResult>>> continuation);

    /**
     * Same path as fetchAreaListById with no id parameter; passing null to fetchAreaListById sends
     * the same request, since Retrofit omits null query values.
     */
    @GET("getAreaListBySelect/v1")
    Object fetchAreaListDefault(Continuation<? super ApiResponse<List<Object>>> continuation);

    @GET("GetGeoAddressbyName/v1")
    Object fetchGeoByCname(@Query("cname") String cname,
                           Continuation<? super ApiResponse<GeocodeResponse>> continuation);
}
