/*
 * Gson fills user from the JSON key of the same name. The type argument T sets what the minutely
 * part holds.
 */
package app.weather.core.model;

/** Minutely part of a weather answer. */
public final class UserResponse<T> extends EventLogger<T> {
    @com.google.gson.annotations.SerializedName("user")
    private T user;

    public final void setUser(T t) {
        this.user = t;
    }

    public final T getUser() {
        return this.user;
    }
}
