package app.http.client.logging;

/**
 * How much the network log interceptor writes: {@link #NONE} leaves the bodies out,
 * {@link #DEFAULT} is the interceptor's starting choice, {@link #CODE_411} is what the app's
 * client asks for when logging is on.
 */
public enum EventLogger {
    NONE,
    DEFAULT,
    CODE_411
}
