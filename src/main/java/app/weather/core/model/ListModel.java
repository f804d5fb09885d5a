package app.weather.core.model;

/** Body of a weather answer; the repository checks its result code. */
public final class ListModel {
    @com.google.gson.annotations.SerializedName("code")
    private String code;

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }
}
