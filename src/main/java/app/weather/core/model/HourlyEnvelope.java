/*
 * Types an hourly forecast reply as AdCallbackHub parameterized with DetailResponse of T.
 */
package app.weather.core.model;

public final class HourlyEnvelope<T> extends AdCallbackHub<DetailResponse<T>> {
}
