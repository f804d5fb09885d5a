/*
 * Declares Retrofit endpoints for daily, realtime, minutely and hourly forecasts returned as
 * RxJava Observables. With the RxJava call adapter, no request goes out until subscription, and
 * each subscription sends its own request.
 */
package app.weather.core.api;

import io.reactivex.rxjava3.core.Observable;

import app.weather.core.data.remote.model.forecast.MinutelyItem;
import app.weather.core.model.PageQuery;
import app.weather.core.model.DailyEnvelope;
import app.weather.core.model.HourlyEnvelope;
import app.weather.core.model.RealtimeEnvelope;
import app.weather.core.model.ListModel;
import app.weather.core.model.MinutelyEnvelope;
import app.weather.core.model.WeatherData;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {
    /**
     * The first argument is sent as x and the second as y; swapping them queries a different
     * point.
     */
    @GET("cy/daily/v4")
    Observable<DailyEnvelope<ListModel>> fetchDaily(@Query("x") String longitude, @Query("y") String latitude);

    @GET("cy/realtime/v2")
    Observable<RealtimeEnvelope<PageQuery>> fetchRealtime(@Query("x") String longitude, @Query("y") String latitude);

    @GET("cy/tqyb/v2")
    Observable<Object> fetchTqyb();

    @GET("cy/minutely/v2")
    Observable<MinutelyEnvelope<MinutelyItem>> fetchMinutely(@Query("x") String longitude, @Query("y") String latitude);

    @GET("cy/hourly/v2")
    Observable<HourlyEnvelope<WeatherData>> fetchHourly(@Query("x") String longitude, @Query("y") String latitude);
}
