/*
 * Gson fills dailyValue from the JSON key daily; the field stays null until set or deserialized.
 */
package app.weather.core.model;

public final class DailyValue<T> extends EventLogger<T> {
    @com.google.gson.annotations.SerializedName("daily")
    private T dailyValue;

    public final void setDailyValue(T t) {
        this.dailyValue = t;
    }

    public final T getDailyValue() {
        return this.dailyValue;
    }
}
