package app.weather.core.model;

/** Base of the time-stamped values in a weather answer. */
public class EntryRowBinding {
    @com.google.gson.annotations.SerializedName("datetime")
    private String datetime;

    public final String getDatetime() {
        return this.datetime;
    }

    public final void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
