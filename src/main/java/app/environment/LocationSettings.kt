/*
 * Gson model for two readings, read from the local and nearest JSON objects. Both carry an
 * intensity and a status; local adds a datasource and nearest adds a distance. Absent keys keep
 * the zero or empty defaults.
 */
package app.environment

import com.google.gson.annotations.SerializedName

class LocationSettings {

    @SerializedName("local")
    var localSource = LocalSource()
    @SerializedName("nearest")
    var nearestSource = NearestSource()

    class LocalSource {
        @SerializedName("intensity")
        var intensity = 0F
        @SerializedName("status")
        var status = ""
        @SerializedName("datasource")
        var datasource = ""
    }

    class NearestSource {
        @SerializedName("status")
        var status = ""
        @SerializedName("distance")
        var distance = 0F
        @SerializedName("intensity")
        var intensity = 0F
    }

}
