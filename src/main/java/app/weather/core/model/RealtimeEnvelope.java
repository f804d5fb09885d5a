/*
 * Types a realtime reply as AdCallbackHub parameterized with RealtimeValue of T.
 */
package app.weather.core.model;

public final class RealtimeEnvelope<T> extends AdCallbackHub<RealtimeValue<T>> {
}
