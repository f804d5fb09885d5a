/*
 * Gson fills the realtime part of a weather answer from these JSON keys. Any key missing from the
 * answer leaves its field at the default: 0 for numbers, an empty string for skycon and null for
 * the nested objects.
 */
package app.weather.core.model

import app.environment.AirQualityReading
import app.environment.HealthProfile
import com.google.gson.annotations.SerializedName
import com.weather.app.core.environment.ItemBinding

/** The realtime part of a weather answer; the repository checks its result code. */
class PageQuery {
    /**
     * Stays null when the answer has no code key, so a check on it must allow for null.
     */
    @SerializedName("code")
    var code: String? = null
    @SerializedName("temperature")
    var temperature = 0f
    @SerializedName("humidity")
    var humidity = 0f
    @SerializedName("skycon")
    var skycon = ""
    @SerializedName("visibility")
    var visibility = 0f
    @SerializedName("wind")
    var wind: ItemBinding? = null
    @SerializedName("air_quality")
    var airQuality: AirQualityReading? = null
    @SerializedName("life_index")
    var lifeIndex: HealthProfile? = null
}
