/*
 * Types a daily forecast reply as AdCallbackHub parameterized with DailyValue of T.
 */
package app.weather.core.model;

public final class DailyEnvelope<T> extends AdCallbackHub<DailyValue<T>> {
}
