/*
 * Holds one air-quality reading mapped by Gson: six pollutant amounts as floats defaulting to 0f,
 * plus nested AQI numbers and text descriptions, each given under "usa" and "chn" keys.
 */
package app.environment

import com.google.gson.annotations.SerializedName

class AirQualityReading {
    @SerializedName("pm10")
    var pm10: Float = 0f
    @SerializedName("co")
    var co: Float = 0f
    @SerializedName("so2")
    var so2: Float = 0f
    @SerializedName("aqi")
    var aqi: AirQualityReading.AqiIndex? = null
    @SerializedName("no2")
    var no2: Float = 0f
    @SerializedName("pm25")
    var pm25: Float = 0f
    @SerializedName("description")
    var description: AirQualityReading.Description? = null
    @SerializedName("o3")
    var o3: Float = 0f

    class AqiIndex {
        @SerializedName("usa")
        var usa: Float = 0f
        @SerializedName("chn")
        var chn: Float = 0f
    }

    class Description {
        @SerializedName("usa")
        var usa: String = ""
        @SerializedName("chn")
        var chn: String = ""
    }
}
