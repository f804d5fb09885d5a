package app.weather.core.data.remote.model.forecast;

/** Minutely forecast item; the repository checks its result code. */
public final class MinutelyItem {
    @com.google.gson.annotations.SerializedName("code")
    private String code;

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }
}
