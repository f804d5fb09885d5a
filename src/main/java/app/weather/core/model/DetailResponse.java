/*
 * Gson fills detail from the JSON key of the same name. The type argument T sets what the hourly
 * part holds.
 */
package app.weather.core.model;

/** Hourly part of a weather answer. */
public final class DetailResponse<T> extends EventLogger<T> {
    @com.google.gson.annotations.SerializedName("detail")
    private T detail;

    public final void setDetail(T t) {
        this.detail = t;
    }

    public final T getDetail() {
        return this.detail;
    }
}
