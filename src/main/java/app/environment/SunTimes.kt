/*
 * Holds sunrise and sunset times as strings, each nested in its own Gson-mapped object under a
 * "time" key.
 */
package app.environment

import com.google.gson.annotations.SerializedName

open class SunTimes {
    @SerializedName("sunrise")
    var sunrise: SunTimes.SunriseTime = SunTimes.SunriseTime()
    @SerializedName("sunset")
    var sunset: SunTimes.SunsetTime = SunTimes.SunsetTime()

    class SunriseTime {
        @SerializedName("time")
        var time: String = ""
    }

    class SunsetTime {
        @SerializedName("time")
        var time: String = ""
    }
}
