/*
 * Holds one weather response read by Gson, with most measurements stored as lists of ValueWrapper
 * items. Each accessor reads one position in one list. A missing list or a null wrapped value
 * gives 0f, an empty string or null, so a stored zero and an absent value look the same. An index
 * past the end of a list is not checked and fails in List.get. skyconAt also passes the raw string
 * through ItemOffset.getTypedBytes.
 */
package app.weather.core.model

import com.google.gson.annotations.SerializedName
import com.weather.app.core.environment.AirQuality
import com.weather.app.core.environment.ItemBinding
import com.weather.app.core.environment.ItemOffset

class WeatherData {

    /**
     * Stays 0L when the key is absent, because Gson builds the object through the no-argument
     * constructor, which runs the initializers.
     */
    @SerializedName("serverTime")
    var serverTime = 0L
    @SerializedName("temperature")
    var temperature: List<ValueWrapper<Float>>? = null
    @SerializedName("precipitation")
    var precipitation: List<ValueWrapper<Float>>? = null
    @SerializedName("air_quality")
    var airQuality: AirQuality? = null
    @SerializedName("pressure")
    var pressure: List<ValueWrapper<Float>>? = null
    @SerializedName("humidity")
    var humidity: List<ValueWrapper<Float>>? = null
    @SerializedName("dswrf")
    var dswrf: List<ValueWrapper<Float>>? = null
    @SerializedName("visibility")
    var visibility: List<ValueWrapper<Float>>? = null
    @SerializedName("cloudrate")
    var cloudRate: List<ValueWrapper<Float>>? = null
    @SerializedName("wind")
    var wind: List<ItemBinding>? = null
    @SerializedName("skycon")
    var skycon: List<ValueWrapper<String>>? = null
    @SerializedName("description")
    var description = ""
    @SerializedName("status")
    var status = ""

    /**
     * Example: a null pressure list, or a wrapper whose value is null, gives 0f. Index 3 on a
     * two-element list throws.
     */
    fun pressureAt(index: Int): Float {
        return pressure?.get(index)?.value ?: 0f
    }

    fun cloudRateAt(index: Int): Float {
        return cloudRate?.get(index)?.value ?: 0f
    }

    fun visibilityAt(index: Int): Float {
        return visibility?.get(index)?.value ?: 0f
    }

    fun skyconAt(index: Int): String {
        val value = skycon?.get(index)?.value
        // Null and empty strings return an empty result without calling ItemOffset.
        if (value.isNullOrEmpty()) return ""
        return ItemOffset.getTypedBytes(value)
    }

    /**
     * Returns the element as stored, so null means either that there is no wind list or that the
     * entry itself is null.
     */
    fun windAt(index: Int): ItemBinding? {
        return wind?.get(index)
    }

    fun precipitationAt(index: Int): Float {
        return precipitation?.get(index)?.value ?: 0f
    }

    fun dswrfAt(index: Int): Float {
        return dswrf?.get(index)?.value ?: 0f
    }

    fun temperatureAt(index: Int): Float {
        return temperature?.get(index)?.value ?: 0f
    }

    fun humidityAt(index: Int): Float {
        return humidity?.get(index)?.value ?: 0f
    }
}
