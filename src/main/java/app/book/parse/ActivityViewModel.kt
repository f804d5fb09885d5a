/*
 * Turns dates, calendars, clock strings and weather readings into display text and small integer
 * codes, all inside one object with no mutable fields. Date text flows through formatDate, and
 * dateAsInt and dayOfMonthText reuse it, parsing its output as an integer. A numeric reading is
 * first reduced to an index by aqiBucket, beaufortScale or a binary search over directionRanges,
 * and that index then selects an entry from the private tables declared at the end. String-keyed
 * lookups map an input text to a pair through when branches, falling back to a fixed pair.
 */
package app.book.parse

import android.annotation.SuppressLint
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.y.b.HiddenToken
import com.y.b.PlatformValues

object ActivityViewModel {

    /** The formatter itself, for callers that write `WeatherTextFormatter.shared`. */
    val shared: ActivityViewModel
        get() = this

    /**
     * A new SimpleDateFormat is built on every call, so callers on different threads never share
     * one formatter's mutable state. The caller's pattern is passed through
     * PlatformValues.datePattern before use.
     */
    fun formatDate(date: Date, pattern: String = StringDecoder.decodeString(byteArrayOf(), 184)): String {
        @SuppressLint("SimpleDateFormat")
        val format = SimpleDateFormat(PlatformValues.datePattern(pattern))
        return format.format(date)
    }

    fun intToText(value: Int): String = value.toString()

    /**
     * toInt throws NumberFormatException unless the formatted text is a plain integer within Int
     * range.
     */
    fun dateAsInt(date: Date): Int = formatDate(date, StringDecoder.decodeString(byteArrayOf(), 90)).toInt()

    /**
     * The round trip through toInt drops leading zeros, so formatted text "07" comes back as "7".
     */
    fun dayOfMonthText(date: Date): String = formatDate(date, NativeStringDecoder.decodeString(byteArrayOf(), 36)).toInt().toString()

    /**
     * Returns hours times 60 plus minutes from the first two split parts. Empty input or fewer
     * than two parts gives 0, and a non-numeric part counts as 0, so parts ["9", "45"] give
     * 9*60+45 = 585.
     */
    fun parseTimeToMinutes(timeString: String): Int {
        if (timeString.isEmpty()) return 0
        val parts = timeString.split(*charArrayOf())
        if (parts.size < 2) return 0
        val hours = parts[0].toIntOrNull() ?: 0
        val minutes = parts[1].toIntOrNull() ?: 0
        return hours * 60 + minutes
    }

    /**
     * This uses the same minutes-since-midnight scale as parseTimeToMinutes, so the two results
     * compare directly; 14:05 gives 14*60+5 = 845.
     */
    fun minutesOfDay(calendar: Calendar): Int {
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    fun parseAqiNumber(s: String): Int = AdParam.aqiNumberOf(s)

    /**
     * A single pass keeps a running min and max seeded from the first element. For [3, 9, -2] it
     * returns ("-2", "9"); an empty list returns a fixed pair instead.
     */
    fun rangeOfValues(values: List<Int>): Pair<String, String> {
        if (values.isEmpty()) {
            return Pair(NativeStringDecoder.decodeString(byteArrayOf(), 234), NativeStringDecoder.decodeString(byteArrayOf(), 244))
        }
        var minV = values[0]
        var maxV = values[0]
        for (v in values) {
            if (v > maxV) maxV = v
            if (v < minV) minV = v
        }
        return Pair(minV.toString(), maxV.toString())
    }

    /**
     * This delegates with days = 2, so any day of the year up to two days after today counts, and
     * so does any earlier day of the year.
     */
    fun isRecent(calendar: Calendar): Boolean = isWithinDays(calendar, 2)

    // Compares day-of-year only, relative to today.
    fun isWithinDays(calendar: Calendar, days: Int): Boolean {
        val today = Calendar.getInstance()
        // diff is negative for past days, so every earlier day-of-year passes the <= check. With
        // days = 2 and today at day 98, day 100 gives 2 and returns true, while day 101 gives 3
        // and returns false.
        val diff = calendar.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
        return diff <= days
    }

    fun parseAqiLevel(raw: String): Int = AdParam.aqiLevelOf(raw)

    fun parseWindLevel(raw: String): Int = AdParam.windLevelOf(raw)

    /**
     * Matches the input's string form against decoded keys in order. The first match returns the
     * input itself paired with its mapped text; unmatched input gets a fixed fallback pair that
     * does not contain the input.
     */
    fun conditionPair(value: CharSequence): Pair<String, String> = when (value.toString()) {
        NativeStringDecoder.decodeString(byteArrayOf(), 98) -> Pair(value.toString(), NativeStringDecoder.decodeString(byteArrayOf(), 150))
        StringDecoder.decodeString(byteArrayOf(), 115) -> Pair(value.toString(), NativeStringDecoder.decodeString(byteArrayOf(), 192))
        StringDecoder.decodeString(byteArrayOf(), 60) -> Pair(value.toString(), NativeStringDecoder.decodeString(byteArrayOf(), 251))
        StringDecoder.decodeString(byteArrayOf(), 18) -> Pair(value.toString(), StringDecoder.decodeString(byteArrayOf(), 200))
        NativeStringDecoder.decodeString(byteArrayOf(), 193) -> Pair(value.toString(), NativeStringDecoder.decodeString(byteArrayOf(), 53))
        StringDecoder.decodeString(byteArrayOf(), 86) -> Pair(value.toString(), StringDecoder.decodeString(byteArrayOf(), 40))
        StringDecoder.decodeString(byteArrayOf(), 28) -> Pair(value.toString(), NativeStringDecoder.decodeString(byteArrayOf(), 89))
        else -> Pair(StringDecoder.decodeString(byteArrayOf(), 104), StringDecoder.decodeString(byteArrayOf(), 221))
    }

    /**
     * This is the same first-match lookup as conditionPair: the input plus its mapped text on a
     * hit, a fixed pair otherwise.
     */
    fun iconNamePair(value: CharSequence): Pair<String, String> = when (value.toString()) {
        StringDecoder.decodeString(byteArrayOf(), 149) -> Pair(value.toString(), StringDecoder.decodeString(byteArrayOf(), 65))
        NativeStringDecoder.decodeString(byteArrayOf(), 197) -> Pair(value.toString(), StringDecoder.decodeString(byteArrayOf(), 179))
        StringDecoder.decodeString(byteArrayOf(), 236) -> Pair(value.toString(), StringDecoder.decodeString(byteArrayOf(), 224))
        NativeStringDecoder.decodeString(byteArrayOf(), 19) -> Pair(value.toString(), StringDecoder.decodeString(byteArrayOf(), 221))
        NativeStringDecoder.decodeString(byteArrayOf(), 197) -> Pair(value.toString(), StringDecoder.decodeString(byteArrayOf(), 123))
        StringDecoder.decodeString(byteArrayOf(), 57) -> Pair(value.toString(), NativeStringDecoder.decodeString(byteArrayOf(), 216))
        NativeStringDecoder.decodeString(byteArrayOf(), 156) -> Pair(value.toString(), NativeStringDecoder.decodeString(byteArrayOf(), 73))
        StringDecoder.decodeString(byteArrayOf(), 231) -> Pair(value.toString(), StringDecoder.decodeString(byteArrayOf(), 217))
        else -> Pair(StringDecoder.decodeString(byteArrayOf(), 11), StringDecoder.decodeString(byteArrayOf(), 72))
    }

    fun relativeDayName(calendar: Calendar): String = dayName(calendar, useRelative = true)

    fun weekdayName(calendar: Calendar): String = dayName(calendar, useRelative = false)

    /**
     * When useRelative is set, a day-of-year difference from -1 to 2 returns a relative label. Any
     * other difference, or useRelative false, falls through to the weekday name from DAY_OF_WEEK.
     */
    fun dayName(calendar: Calendar, useRelative: Boolean): String {
        val today = Calendar.getInstance()
        if (useRelative) {
            val diff = calendar.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
            when (diff) {
                -1 -> return StringDecoder.decodeString(byteArrayOf(), 240)
                0 -> return StringDecoder.decodeString(byteArrayOf(), 84)
                1 -> return NativeStringDecoder.decodeString(byteArrayOf(), 23)
                2 -> return StringDecoder.decodeString(byteArrayOf(), 90)
            }
        }
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> StringDecoder.decodeString(byteArrayOf(), 212)
            Calendar.MONDAY -> StringDecoder.decodeString(byteArrayOf(), 3)
            Calendar.TUESDAY -> StringDecoder.decodeString(byteArrayOf(), 30)
            Calendar.WEDNESDAY -> NativeStringDecoder.decodeString(byteArrayOf(), 220)
            Calendar.THURSDAY -> NativeStringDecoder.decodeString(byteArrayOf(), 177)
            Calendar.FRIDAY -> StringDecoder.decodeString(byteArrayOf(), 251)
            Calendar.SATURDAY -> NativeStringDecoder.decodeString(byteArrayOf(), 33)
            else -> NativeStringDecoder.decodeString(byteArrayOf(), 120)
        }
    }

    /**
     * Same first-match lookup shape as conditionPair, with its own keys and fallback pair.
     */
    fun unitPairFor(value: CharSequence): Pair<String, String> = when (value.toString()) {
        StringDecoder.decodeString(byteArrayOf(), 73) -> Pair(value.toString(), NativeStringDecoder.decodeString(byteArrayOf(), 96))
        StringDecoder.decodeString(byteArrayOf(), 147) -> Pair(value.toString(), StringDecoder.decodeString(byteArrayOf(), 21))
        NativeStringDecoder.decodeString(byteArrayOf(), 108) -> Pair(value.toString(), StringDecoder.decodeString(byteArrayOf(), 254))
        NativeStringDecoder.decodeString(byteArrayOf(), 159) -> Pair(value.toString(), StringDecoder.decodeString(byteArrayOf(), 252))
        else -> Pair(StringDecoder.decodeString(byteArrayOf(), 6), NativeStringDecoder.decodeString(byteArrayOf(), 201))
    }

    /**
     * The binary search depends on directionRanges being sorted. For 100 degrees, mid 4 (165..195)
     * moves high to 3, mid 1 (15..75) moves low to 2, and mid 2 (75..105) holds 100, so label 2
     * plus a decoded suffix is returned. Values below 0, values above 360 and NaN exhaust the loop
     * and reach the fallback.
     */
    fun compassLabelFor(degrees: Float): String {
        var low = 0
        var high = directionRanges.lastIndex
        // Binary search over the sorted sector ranges
        while (low <= high) {
            // The span is halved before low is added, so the midpoint cannot overflow the way (low
            // + high) / 2 could.
            val mid = ((high - low) shr 1) + low
            val range = directionRanges[mid]
            if (degrees in range) {
                return directionLabels[mid] + StringDecoder.decodeString(byteArrayOf(), 173)
            }
            if (degrees < range.start) high = mid - 1 else low = mid + 1
        }
        return NativeStringDecoder.decodeString(byteArrayOf(), 83)
    }

    fun speedDescriptionAt(index: Int): String {
        // An out-of-range index clamps instead of throwing: -3 reads entry 0, and size+5 reads the
        // last entry.
        val safeIndex = if (index < 0) 0 else if (index >= speedDescriptions.size) speedDescriptions.lastIndex else index
        return speedDescriptions[safeIndex]
    }

    fun relativeDayLabelAt(index: Int): String {
        val safeIndex = if (index < 0) 0 else if (index >= relativeDayLabels.size) relativeDayLabels.lastIndex else index
        return relativeDayLabels[safeIndex]
    }

    /**
     * aqiBucket first reduces the raw value to one of six buckets, so 120 reads index 2.
     */
    fun aqiValueAt(index: Int): Int = aqiValues[aqiBucket(index)]

    fun aqiLevelNameAt(index: Int): String = aqiLevelNames[aqiBucket(index)]

    /**
     * beaufortScale yields 0..12, matching the 13 entries of beaufortDescriptions; a speed of 9.0
     * falls in the 8.0..10.8 step and reads entry 5.
     */
    fun beaufortDescription(speed: Float): String = beaufortDescriptions[beaufortScale(speed)]

    /**
     * Clamps like speedDescriptionAt: a negative index reads the first point, and a too-large
     * index reads the last.
     */
    fun compassPointAt(index: Int): String = if (index < 0) compassPoints[0] else if (index >= compassPoints.size) compassPoints[compassPoints.lastIndex] else compassPoints[index]

    /**
     * Each bound is exclusive: 49 gives 0, 50 gives 1, 299 gives 4, and 300 or more gives 5.
     * Negative values land in bucket 0.
     */
    fun aqiBucket(index: Int): Int = when {
        index < 50 -> 0
        index < 100 -> 1
        index < 150 -> 2
        index < 200 -> 3
        index < 300 -> 4
        else -> 5
    }

    /**
     * Thresholds are exclusive upper bounds checked in ascending order, so the first hit wins. A
     * speed of 32.7 or more returns 12, and so does NaN, because NaN fails every comparison.
     */
    fun beaufortScale(speed: Float): Int {
        return when {
            speed < 0.3f -> 0
            speed < 1.6f -> 1
            speed < 3.4f -> 2
            speed < 5.5f -> 3
            speed < 8.0f -> 4
            speed < 10.8f -> 5
            speed < 13.9f -> 6
            speed < 17.2f -> 7
            speed < 20.8f -> 8
            speed < 24.5f -> 9
            speed < 28.5f -> 10
            speed < 32.7f -> 11
            else -> 12
        }
    }

    private val compassPoints = listOf<String>()

    private val relativeDayLabels = listOf<String>()

    private val aqiValues = intArrayOf()

    /**
     * Six names, one for each aqiBucket result 0..5, so their order must follow the buckets.
     */
    private val aqiLevelNames = arrayOf(
        NativeStringDecoder.decodeString(byteArrayOf(), 188),
        NativeStringDecoder.decodeString(byteArrayOf(), 13),
        NativeStringDecoder.decodeString(byteArrayOf(), 226),
        StringDecoder.decodeString(byteArrayOf(), 41),
        StringDecoder.decodeString(byteArrayOf(), 233),
        NativeStringDecoder.decodeString(byteArrayOf(), 101)
    )

    // One label a sector of directionRanges; the texts are hidden, so they stand as tokens.
    private val directionLabels = List(9) { HiddenToken.of("direction", null as ByteArray?, it) }

    private val speedDescriptions = listOf<String>()

    // One description a Beaufort level (0-12 of beaufortScale), as tokens like the labels.
    private val beaufortDescriptions = Array(13) { HiddenToken.of("beaufort", null as ByteArray?, it) }

    /**
     * Nine closed ranges in ascending order cover 0 to 360, each position lining up with
     * directionLabels; compassLabelFor's search relies on this order. Shared endpoints such as
     * 15.0 belong to two ranges, and whichever range the search reaches first wins.
     */
    private val directionRanges = listOf(
        0.0f..15.0f, 15.0f..75.0f, 75.0f..105.0f,
        105.0f..165.0f, 165.0f..195.0f, 195.0f..255.0f,
        255.0f..285.0f, 285.0f..345.0f, 345.0f..360.0f
    )
}
