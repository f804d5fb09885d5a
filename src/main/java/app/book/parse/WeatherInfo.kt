/*
 * Holds one weather record that Gson maps to and from JSON: each serialized property uses the
 * short key from its @SerializedName, and the @Transient properties stay out of the JSON. Three
 * properties work out their values in custom getters: isPrecipitating from weatherCode,
 * formattedTime from calendar, and date from the current clock when it is blank. The getters for
 * formattedTime and date write into their backing fields, so the first read fixes the value for
 * later reads, including reads made by equals and hashCode. equals, hashCode and toString are
 * written by hand and each covers a different set of properties.
 */
package app.book.parse

import com.google.gson.annotations.SerializedName
import app.book.parse.ActivityViewModel as WeatherTextFormatter
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.y.b.PlatformValues

/**
 * Only the constructor properties take part in copy and componentN. sortOrder, weatherCode,
 * formattedTime and date are declared in the body, so a copy() starts them at their initial
 * values.
 */
data class WeatherInfo(
    @SerializedName("tlv")
    var temperatureLevel: Int = 0,
    @SerializedName("thlv")
    var temperatureHighLevel: Int = 0,
    @SerializedName("tllv")
    var temperatureLowLevel: Int = 0,
    @SerializedName("t")
    var temperature: CharSequence = "",
    @SerializedName("tl")
    var temperatureLow: CharSequence = "",
    @SerializedName("th")
    var temperatureHigh: CharSequence = "",

    @SerializedName("wc")
    var windClass: CharSequence = "",
    @SerializedName("wn")
    var windName: CharSequence = "",
    @SerializedName("hu")
    var humidity: CharSequence = "",
    @SerializedName("pr")
    var precipitation: CharSequence = "",
    @SerializedName("wd")
    var windDirection: CharSequence = "",
    @SerializedName("wi")
    var windSpeed: CharSequence = "",
    @SerializedName("wlv")
    var windLevel: Int = 0,
    @SerializedName("uv")
    var uvIndex: CharSequence = "",
    @SerializedName("aqilv")
    var airQualityLevel: Int = 0,
    @SerializedName("aqi")
    var airQuality: CharSequence = "",
    @SerializedName("vis")
    var visibility: CharSequence = "",
    @SerializedName("srt")
    var sunrise: CharSequence = "",
    @SerializedName("sst")
    var sunset: CharSequence = "",
    @Transient
    var note: CharSequence = "",
    @Transient
    var observedAt: Date? = null,
    @Transient
    var calendar: Calendar? = null,
    @SerializedName("h")
    var hourlyForecast: CharSequence = "",
    @SerializedName("d")
    var dailyForecast: CharSequence = "",
    @SerializedName("lifeLv")
    var lifeLv: CharSequence = "",
    @SerializedName("coldLv")
    var coldLv: CharSequence = "",

    @SerializedName("exerciseLv")
    var exerciseLv: CharSequence = "",
    @SerializedName("dressingLv")
    var dressingIndex: CharSequence = ""
) {
    // Left out of equals and hashCode, so two records that differ only here compare equal;
    // toString does print it.
    @Transient
    var sortOrder: Int = 0

    // Read by the isPrecipitating getter, so assigning it changes the next isPrecipitating result.
    @Transient
    var weatherCode: String = ""

    // Recomputed from the weather code on every read and stored in the backing field.
    @Transient
    var isPrecipitating: Boolean = false
        get() {
            // Whatever the setter stored is replaced here on each read, so the result always
            // follows weatherCode: a match with any of the three decoded values gives true, and
            // anything else gives false.
            field = when (weatherCode) {
                NativeStringDecoder.decodeString(byteArrayOf(), 62) -> true
                NativeStringDecoder.decodeString(byteArrayOf(), 176) -> true
                StringDecoder.decode(byteArrayOf(), 32) -> true
                else -> false
            }
            return field
        }

    // Cached; derived from the calendar the first time it is read while still empty.
    @Transient
    var formattedTime: String = ""
        get() {
            var timeString = field
            val calendar = calendar
            // Caches only once a calendar is set. While calendar is null the empty field is
            // returned and the next read tries again. After caching, later changes to calendar do
            // not update the text, but assigning an empty string makes the next read derive it
            // again.
            if (timeString.isEmpty() && calendar != null) {
                timeString = WeatherTextFormatter.shared.weekdayName(calendar)
                field = timeString
            }
            return field
        }

    // Falls back to the current date when unset.
    @SerializedName("date")
    var date: CharSequence = ""
        get() {
            var resolvedDate = field
            if (resolvedDate.isNullOrEmpty()) {
                // Builds a new SimpleDateFormat for each fallback from the pattern that
                // PlatformValues.datePattern returns for the decoded key, and formats the current
                // time in the default locale and time zone.
                resolvedDate = SimpleDateFormat(PlatformValues.datePattern(StringDecoder.decode(byteArrayOf(), 116))).format(Calendar.getInstance().time)
                // Goes through the setter so the fallback is stored, and a record keeps the day of
                // its first read from then on. Gson reads fields directly, so it sees this value
                // only after the getter has run.
                this.date = resolvedDate
            }
            return field
        }

    // Compares every constructor property except the three Int level properties, and also
    // formattedTime and isPrecipitating; date, sortOrder and weatherCode are not compared.
    // CharSequence properties use the stored object's equals, so a String and a StringBuilder
    // holding the same characters are unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WeatherInfo

        if (temperature != other.temperature) return false
        if (temperatureLow != other.temperatureLow) return false
        if (temperatureHigh != other.temperatureHigh) return false
        if (windClass != other.windClass) return false
        if (windName != other.windName) return false
        if (humidity != other.humidity) return false
        if (precipitation != other.precipitation) return false
        if (windDirection != other.windDirection) return false
        if (windSpeed != other.windSpeed) return false
        if (windLevel != other.windLevel) return false
        if (uvIndex != other.uvIndex) return false
        if (airQualityLevel != other.airQualityLevel) return false
        if (airQuality != other.airQuality) return false
        if (visibility != other.visibility) return false
        if (sunrise != other.sunrise) return false
        if (sunset != other.sunset) return false
        if (note != other.note) return false
        if (observedAt != other.observedAt) return false
        if (calendar != other.calendar) return false
        if (hourlyForecast != other.hourlyForecast) return false
        if (dailyForecast != other.dailyForecast) return false
        if (lifeLv != other.lifeLv) return false
        if (coldLv != other.coldLv) return false
        // Reads go through the getter on both records, so a comparison can cache a weekday name
        // into either one; isPrecipitating on the next line is likewise recomputed from each
        // record's weatherCode.
        if (formattedTime != other.formattedTime) return false
        if (isPrecipitating != other.isPrecipitating) return false
        if (exerciseLv != other.exerciseLv) return false
        if (dressingIndex != other.dressingIndex) return false

        return true
    }

    // Folds the same properties as equals, in the same order, so equal records get equal hashes.
    // Each step is 31 * result + part: for example, a running value of 2 and a part of 5 give 67.
    // Int properties add their value as is, and a null nullable property adds 0.
    override fun hashCode(): Int {
        var result = temperature.hashCode()
        result = 31 * result + temperatureLow.hashCode()
        result = 31 * result + temperatureHigh.hashCode()
        result = 31 * result + windClass.hashCode()
        result = 31 * result + windName.hashCode()
        result = 31 * result + humidity.hashCode()
        result = 31 * result + precipitation.hashCode()
        result = 31 * result + windDirection.hashCode()
        result = 31 * result + windSpeed.hashCode()
        result = 31 * result + windLevel
        result = 31 * result + uvIndex.hashCode()
        result = 31 * result + airQualityLevel
        result = 31 * result + airQuality.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + sunrise.hashCode()
        result = 31 * result + sunset.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + (observedAt?.hashCode() ?: 0)
        result = 31 * result + (calendar?.hashCode() ?: 0)
        result = 31 * result + hourlyForecast.hashCode()
        result = 31 * result + dailyForecast.hashCode()
        result = 31 * result + lifeLv.hashCode()
        result = 31 * result + coldLv.hashCode()
        result = 31 * result + formattedTime.hashCode()
        // On the JVM, true hashes to 1231 and false to 1237.
        result = 31 * result + isPrecipitating.hashCode()
        result = 31 * result + exerciseLv.hashCode()
        result = 31 * result + dressingIndex.hashCode()
        return result
    }

    // Puts a decoded label before each value and ends with a closing parenthesis. It prints
    // sortOrder and the three level Ints, which equals ignores, but not date, formattedTime,
    // isPrecipitating or weatherCode, so printing a record never runs those getters.
    override fun toString(): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 118) + temperatureLevel +
                StringDecoder.decode(byteArrayOf(), 235) + temperatureHighLevel +
                NativeStringDecoder.decodeString(byteArrayOf(), 195) + temperatureLowLevel +
                StringDecoder.decode(byteArrayOf(), 77) + temperature +
                NativeStringDecoder.decodeString(byteArrayOf(), 232) + temperatureLow +
                StringDecoder.decode(byteArrayOf(), 191) + temperatureHigh +
                StringDecoder.decode(byteArrayOf(), 33) + windClass +
                StringDecoder.decode(byteArrayOf(), 146) + windName +
                StringDecoder.decode(byteArrayOf(), 255) + sortOrder +
                StringDecoder.decode(byteArrayOf(), 179) + humidity +
                StringDecoder.decode(byteArrayOf(), 68) + precipitation +
                NativeStringDecoder.decodeString(byteArrayOf(), 19) + windDirection +
                NativeStringDecoder.decodeString(byteArrayOf(), 60) + windSpeed +
                StringDecoder.decode(byteArrayOf(), 241) + windLevel +
                StringDecoder.decode(byteArrayOf(), 136) + uvIndex +
                NativeStringDecoder.decodeString(byteArrayOf(), 216) + airQualityLevel +
                StringDecoder.decode(byteArrayOf(), 101) + airQuality +
                NativeStringDecoder.decodeString(byteArrayOf(), 42) + visibility +
                StringDecoder.decode(byteArrayOf(), 157) + sunrise +
                NativeStringDecoder.decodeString(byteArrayOf(), 165) + sunset +
                StringDecoder.decode(byteArrayOf(), 189) + note +
                NativeStringDecoder.decodeString(byteArrayOf(), 44) + observedAt +
                StringDecoder.decode(byteArrayOf(), 74) + calendar +
                NativeStringDecoder.decodeString(byteArrayOf(), 191) + hourlyForecast +
                NativeStringDecoder.decodeString(byteArrayOf(), 179) + dailyForecast +
                NativeStringDecoder.decodeString(byteArrayOf(), 5) + lifeLv +
                NativeStringDecoder.decodeString(byteArrayOf(), 207) + coldLv +
                NativeStringDecoder.decodeString(byteArrayOf(), 123) + exerciseLv +
                NativeStringDecoder.decodeString(byteArrayOf(), 60) + dressingIndex +
                ')'
    }
}
