/*
 * Holds a titled list of AppConfig entries mapped from JSON by Gson, with hasItems letting callers
 * check for usable entries before reading the list.
 */
package app.ads.config;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.List;

public final class ConfigGroup {
    @SerializedName("q1")
    private List<AppConfig> items;
    @SerializedName("r1")
    private String title = "";

    public final List<AppConfig> getItems() {
        return this.items;
    }

    public final void setItems(List<AppConfig> list) {
        this.items = list;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    /**
     * False both when items was never set (null) and when it is empty, so one check covers both
     * cases.
     */
    public final boolean hasItems() {
        Collection<AppConfig> list = this.items;
        return (list == null || list.isEmpty()) ? false : true;
    }

    public final String getTitle() {
        return this.title;
    }
}
