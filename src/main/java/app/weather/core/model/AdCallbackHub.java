/*
 * Gson maps the envelope of a weather answer onto this class. It holds a status string, the server
 * time and the typed result part, and each one has a plain getter and setter. T is whichever part
 * the caller asks Gson to parse.
 */
package app.weather.core.model;

/** Envelope of a weather answer: status, server time and the result part. */
public class AdCallbackHub<T> {
    @com.google.gson.annotations.SerializedName("status")
    private String status;

    @com.google.gson.annotations.SerializedName("server_time")
    private long serverTime;

    /**
     * The JSON key result is stored in value, so callers read it through getValue.
     */
    @com.google.gson.annotations.SerializedName("result")
    private T value;

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final long getServerTime() {
        return this.serverTime;
    }

    public final void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public final T getValue() {
        return this.value;
    }

    public final void setValue(T value) {
        this.value = value;
    }
}
