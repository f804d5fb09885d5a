/*
 * Holds one weather reading that Gson fills from short JSON keys, plus a few values derived on
 * first read. The date and formattedTime getters write a computed value into their backing field
 * when it is empty, and isRainy reads formattedTime and stores its answer in rainy, so reading
 * these properties changes state. equals and hashCode are written by hand over one shared set of
 * fields, including the derived formattedTime and isRainy, so calling either one may run those
 * computations. toString joins decoded labels with the field values.
 */
package app.book.parse

import app.common.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import app.book.parse.ActivityViewModel as WeatherTextFormatter
import com.y.nativecodec.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.y.b.PlatformValues

data class WeatherRecord(
    @SerializedName("tlv") var tempLevel: Int = 0,
    @SerializedName("thlv") var temperatureHighLevel: Int = 0,
    @SerializedName("tllv") var temperatureLowLevel: Int = 0,
    @SerializedName("t") var temperature: CharSequence = "",
    @SerializedName("tl") var temperatureLow: CharSequence = "",
    @SerializedName("th") var temperatureHigh: CharSequence = "",
    @SerializedName("wc") var windClass: CharSequence = "",
    @SerializedName("wn") var windName: CharSequence = "",
    @SerializedName("hu") var humidity: CharSequence = "",
    @SerializedName("pr") var pressure: CharSequence = "",
    @SerializedName("wd") var windDirection: CharSequence = "",
    @SerializedName("wi") var windPower: CharSequence = "",
    @SerializedName("wlv") var windLevel: Int = 0,
    @SerializedName("uv") var uvIndex: CharSequence = "",
    @SerializedName("aqilv") var airQualityLevel: Int = 0,
    @SerializedName("aqi") var airQualityIndex: CharSequence = "",
    @SerializedName("vis") var visibility: CharSequence = "",
    @SerializedName("srt") var sunrise: CharSequence = "",
    @SerializedName("sst") var sunset: CharSequence = "",
    @Transient var moonPhase: CharSequence = "",
    @Transient var updateDate: Date? = null,
    @Transient var calendar: Calendar? = null,
    @SerializedName("h") var hour: CharSequence = "",
    @SerializedName("d") var day: CharSequence = "",
    @SerializedName("lifeLv") var lifeLevel: CharSequence = "",
    @SerializedName("coldLv") var coldLevel: CharSequence = "",
    @SerializedName("exerciseLv") var tip: CharSequence = "",
    @SerializedName("dressingLv") var dressingLevel: CharSequence = ""
) {

    // Not serialized and not part of equals or hashCode; toString is the only member here that
    // reads index.
    @Transient
    var index = 0

    // Not serialized and not read by equals, hashCode or toString.
    @Transient
    var phase = 0

    // Serialized under its own key, but neither this nor windNameAlt is compared in equals or
    // hashed. Two records that differ only in these two values are therefore equal.
    @SerializedName("wcn")
    var windClassName: CharSequence = ""

    @SerializedName("wnn")
    var windNameAlt: CharSequence = ""

    // Falls back to the current date, formatted, when no value has been set.
    @SerializedName("date")
    var date: CharSequence = ""
        get() {
            // Gson sets the backing field directly and bypasses this getter, so a missing or empty
            // "date" stays empty until the first read. On that read the current time is formatted
            // with the pattern from PlatformValues.datePattern.
            if (field.isEmpty()) {
                // The result is cached, so later reads return the same text even after the day
                // changes.
                field =
                    SimpleDateFormat(PlatformValues.datePattern(StringDecoder.decode(byteArrayOf(), 183))).format(Calendar.getInstance().getTime())
            }
            return field
        }

    // Computed lazily from the calendar the first time it is needed.
    @Transient
    var formattedTime: String = ""
        get() {
            // While calendar is null the field stays empty, and the check runs again on every
            // read. Once the field is filled it no longer follows later changes to calendar.
            if (field.isEmpty()) {
                // The day text comes from relativeDayName on the shared instance of the aliased
                // formatter.
                calendar?.let { field = WeatherTextFormatter.shared.relativeDayName(it) }
            }
            return field
        }

    @Transient
    var rainy = false

    val isRainy: Boolean
        get() {
            // Matching any of the three decoded values gives true, and anything else gives false.
            // Each read overwrites rainy, so rainy holds the result of the last isRainy read
            // rather than an input.
            rainy = when (formattedTime) {
                NativeStringDecoder.decodeString(byteArrayOf(), 226),
                NativeStringDecoder.decodeString(byteArrayOf(), 209),
                NativeStringDecoder.decodeString(byteArrayOf(), 182) -> true
                else -> false
            }
            return rainy
        }

    // Compares 27 properties and ignores the three level ints, index, phase, windClassName and
    // windNameAlt.
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // The test is for exact class identity, so a subclass instance is never equal. A null o
        // has a null javaClass and returns false here.
        if (WeatherRecord::class.java != o?.javaClass) return false
        // The earlier class check guarantees o is a non-null WeatherRecord, so the cast and the !!
        // that follows cannot fail.
        val that = o as WeatherRecord?
        return !(temperature != that!!.temperature
                || temperatureLow != that.temperatureLow
                || temperatureHigh != that.temperatureHigh
                || windClass != that.windClass
                || windName != that.windName
                || humidity != that.humidity
                || pressure != that.pressure
                || windDirection != that.windDirection
                || windPower != that.windPower
                || windLevel != that.windLevel
                || uvIndex != that.uvIndex
                || airQualityLevel != that.airQualityLevel
                || airQualityIndex != that.airQualityIndex
                || visibility != that.visibility
                || sunrise != that.sunrise
                || sunset != that.sunset
                || moonPhase != that.moonPhase
                || updateDate != that.updateDate
                || calendar != that.calendar
                || hour != that.hour
                || day != that.day
                || lifeLevel != that.lifeLevel
                || coldLevel != that.coldLevel
                || formattedTime != that.formattedTime
                || isRainy != that.isRainy
                || tip != that.tip
                || dressingLevel != that.dressingLevel)
    }

    // Hashes the same properties as equals, in the same order, so equal records get equal hashes.
    // Each step computes result = 31 * result + next; the Int fields are added as is, so a
    // windLevel of 3 adds 3 after the multiply.
    override fun hashCode(): Int {
        var result = temperature.hashCode()
        result = 31 * result + temperatureLow.hashCode()
        result = 31 * result + temperatureHigh.hashCode()
        result = 31 * result + windClass.hashCode()
        result = 31 * result + windName.hashCode()
        result = 31 * result + humidity.hashCode()
        result = 31 * result + pressure.hashCode()
        result = 31 * result + windDirection.hashCode()
        result = 31 * result + windPower.hashCode()
        result = 31 * result + windLevel
        result = 31 * result + uvIndex.hashCode()
        result = 31 * result + airQualityLevel
        result = 31 * result + airQualityIndex.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + sunrise.hashCode()
        result = 31 * result + sunset.hashCode()
        result = 31 * result + moonPhase.hashCode()
        // A null updateDate or calendar adds 0 instead of calling hashCode on null.
        result = 31 * result + if (updateDate == null) 0 else updateDate.hashCode()
        result = 31 * result + if (calendar == null) 0 else calendar.hashCode()
        result = 31 * result + hour.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + lifeLevel.hashCode()
        result = 31 * result + coldLevel.hashCode()
        // Reading formattedTime here, and isRainy on the next line, may compute and cache those
        // values as a side effect.
        result = 31 * result + formattedTime.hashCode()
        result = 31 * result + isRainy.hashCode()
        result = 31 * result + tip.hashCode()
        result = 31 * result + dressingLevel.hashCode()
        return result
    }

    // Each label is decoded at call time and placed before its value. The output includes
    // tempLevel, both high and low levels, and index, which equals ignores. A null updateDate or
    // calendar prints as "null", and the text ends with ")".
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 53) + tempLevel + StringDecoder.decode(
            byteArrayOf(),
            111
        ) + temperatureHighLevel + StringDecoder.decode(
            byteArrayOf(),
            241
        ) + temperatureLowLevel + NativeStringDecoder.decodeString(
            byteArrayOf(),
            153
        ) + temperature + NativeStringDecoder.decodeString(
            byteArrayOf(),
            22
        ) + temperatureLow + StringDecoder.decode(
            byteArrayOf(),
            216
        ) + temperatureHigh + NativeStringDecoder.decodeString(
            byteArrayOf(),
            164
        ) + windClass + NativeStringDecoder.decodeString(
            byteArrayOf(),
            51
        ) + windName + StringDecoder.decode(
            byteArrayOf(),
            176
        ) + index + NativeStringDecoder.decodeString(
            byteArrayOf(),
            66
        ) + humidity + StringDecoder.decode(
            byteArrayOf(),
            104
        ) + pressure + NativeStringDecoder.decodeString(
            byteArrayOf(),
            126
        ) + windDirection + NativeStringDecoder.decodeString(
            byteArrayOf(),
            107
        ) + windPower + NativeStringDecoder.decodeString(
            byteArrayOf(),
            191
        ) + windLevel + NativeStringDecoder.decodeString(
            byteArrayOf(),
            60
        ) + uvIndex + NativeStringDecoder.decodeString(
            byteArrayOf(),
            63
        ) + airQualityLevel + StringDecoder.decode(
            byteArrayOf(),
            122
        ) + airQualityIndex + StringDecoder.decode(
            byteArrayOf(),
            53
        ) + visibility + NativeStringDecoder.decodeString(
            byteArrayOf(),
            207
        ) + sunrise + NativeStringDecoder.decodeString(
            byteArrayOf(),
            132
        ) + sunset + NativeStringDecoder.decodeString(
            byteArrayOf(),
            19
        ) + moonPhase + NativeStringDecoder.decodeString(
            byteArrayOf(),
            20
        ) + updateDate + StringDecoder.decode(
            byteArrayOf(),
            132
        ) + calendar + StringDecoder.decode(
            byteArrayOf(),
            109
        ) + hour + NativeStringDecoder.decodeString(
            byteArrayOf(),
            185
        ) + day + StringDecoder.decode(
            byteArrayOf(),
            185
        ) + lifeLevel + NativeStringDecoder.decodeString(
            byteArrayOf(),
            216
        ) + coldLevel + StringDecoder.decode(
            byteArrayOf(),
            27
        ) + tip + NativeStringDecoder.decodeString(
            byteArrayOf(),
            229
        ) + dressingLevel + ")"
    }
}
