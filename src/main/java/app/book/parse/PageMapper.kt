/*
 * Converts the weather server's realtime and daily answers into WeatherInfo values, filling absent
 * parts with zero or empty text. toWeatherInfo uses the shared formatter for compass, Beaufort and
 * air-quality labels. toDialogHelper stamps the current time on its result.
 */
package app.book.parse

import app.book.parse.ActivityViewModel as WeatherTextFormatter
import app.weather.core.model.ListModel
import app.weather.core.model.PageQuery
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/** Turns the weather server's answers into what the weather shows. */
class PageMapper {

    /** The weather now, from the realtime answer. */
    fun toWeatherInfo(query: PageQuery): WeatherInfo {
        val formatter = WeatherTextFormatter.shared
        // Missing wind gives a speed of 0 and a direction of 0, and the Beaufort level and name
        // are then computed from 0.
        val windSpeed = query.wind?.speed ?: 0f
        // Rounds the air-quality value, so 57.5 becomes 58; a missing index becomes 0.
        val aqi = query.airQuality?.aqi?.chn?.roundToInt() ?: 0
        val life = query.lifeIndex
        // Humidity arrives as a fraction: 0.634 times 100 is 63.4, shown as "63". roundToInt
        // throws on NaN.
        return WeatherInfo(
            temperature = query.temperature.roundToInt().toString(),
            humidity = (query.humidity * 100).roundToInt().toString(),
            windDirection = formatter.compassLabelFor(query.wind?.direction ?: 0f),
            windSpeed = windSpeed.toString(),
            windLevel = formatter.beaufortScale(windSpeed),
            windName = formatter.beaufortDescription(windSpeed),
            airQualityLevel = formatter.aqiBucket(aqi),
            airQuality = formatter.aqiLevelNameAt(aqi),
            visibility = query.visibility.toString(),
            uvIndex = life?.ultraviolet?.desc.orEmpty(),
            lifeLv = life?.comfort?.desc.orEmpty(),
            coldLv = life?.coldRisk?.desc.orEmpty(),
            dressingIndex = life?.dressing?.desc.orEmpty(),
            observedAt = Date(),
            calendar = Calendar.getInstance(),
        ).apply { weatherCode = query.skycon }
    }

    /** The days of the daily answer. */
    fun toDialogHelper(list: ListModel): DialogHelper = DialogHelper().apply {
        raw = list
        timestamp = System.currentTimeMillis()
        val skies = list.skycon.orEmpty()
        // Days follow the temperature list. If skycon is shorter, for example 5 codes for 7 days,
        // days 5 and 6 get an empty code.
        items = list.temperature.orEmpty().mapIndexed { day, range ->
            WeatherInfo(
                temperatureHigh = range.max.roundToInt().toString(),
                temperatureLow = range.min.roundToInt().toString(),
            ).apply {
                date = range.datetime.orEmpty()
                weatherCode = skies.getOrNull(day)?.value.orEmpty()
            }
        }
    }
}
