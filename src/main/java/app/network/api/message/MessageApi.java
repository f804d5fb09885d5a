/*
 * Retrofit endpoints for a message feed. Each call returns a coroutine Deferred that completes
 * with the parsed body, and all three send the same caller-supplied identifying query parameters.
 */
package app.network.api.message;

import java.util.List;

import kotlinx.coroutines.Deferred;

import app.cpu.ads.FeedItem;
import app.cpu.ads.GenericHelper;
import app.cpu.ads.Response2;
import app.cpu.ads.StatusInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageApi {

    @GET("qihooApi/v4")
    Deferred<GenericHelper<List<FeedItem>>> fetchQihooList(
        @Query("lsn") String lsn,
        @Query("appVer") String appVer,
        @Query("pid") String pid,
        @Query("cha") String cha,
        @Query("appid") String appid
    );


    @GET("msgApi/v4?vgtype=getMsg")
    Deferred<GenericHelper<List<FeedItem>>> fetchMessages(
        @Query("lsn") String lsn,
        @Query("appVer") String appVer,
        @Query("ctype") String ctype,
        @Query("pid") String pid,
        @Query("cha") String cha,
        @Query("appid") String appid
    );

    @GET("msgApi/v4?vgtype=getTab")
    Deferred<Response2<List<StatusInfo>>> fetchTabs(
        @Query("lsn") String lsn,
        @Query("appVer") String appVer,
        @Query("pid") String pid,
        @Query("cha") String cha,
        @Query("appid") String appid
    );
}
