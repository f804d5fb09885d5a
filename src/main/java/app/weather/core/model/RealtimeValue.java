/*
 * Gson fills realtimeValue from the JSON key realtime; the setter stores any value, null included,
 * without checks.
 */
package app.weather.core.model;

public final class RealtimeValue<T> extends EventLogger<T> {
    @com.google.gson.annotations.SerializedName("realtime")
    private T realtimeValue;

    public final void setRealtimeValue(T t) {
        this.realtimeValue = t;
    }

    public final T getRealtimeValue() {
        return this.realtimeValue;
    }
}
