/*
 * Types a minutely forecast reply as AdCallbackHub parameterized with UserResponse of T.
 */
package app.weather.core.model;

public final class MinutelyEnvelope<T> extends AdCallbackHub<UserResponse<T>> {
}
