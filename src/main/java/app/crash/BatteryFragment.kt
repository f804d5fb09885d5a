/*
 * Converts between dates and text, and counts calendar days from a timestamp to now. formatMillis
 * wraps the millis in a Date and hands it to format2. parse and format2 each build a fresh
 * SimpleDateFormat from the pattern as mapped by PlatformValues.datePattern, in the default
 * locale. isToday asks daysSince, which measures against the current clock through daysBetween.
 */
package app.crash

import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import com.y.b.PlatformValues

object BatteryFragment {

  val stringConstant3 = StringDecoder.decode(byteArrayOf(), 185)

  val stringConstant2 = StringDecoder.decode(byteArrayOf(), 255)

  val stringConstant1 = StringDecoder.decode(byteArrayOf(), 219)

  val stringConstant6 = NativeStringDecoder.decodeString(byteArrayOf(), 103)

  val stringConstant5 = StringDecoder.decode(byteArrayOf(), 116)

  val stringConstant4 = StringDecoder.decode(byteArrayOf(), 121)

  fun formatMillis(timestampMillis: Long, pattern: String): String {
    val date = Date(timestampMillis)

    return format2(date, pattern)
  }

  fun isToday(timestampMillis: Long): Boolean {
    // True when the timestamp falls on the same local calendar day as now, whether it is earlier
    // or later.
    return daysSince(timestampMillis) == 0
  }

  fun daysSince(timestampMillis: Long): Int {
    return daysBetween(timestampMillis, Date().getTime())
  }

  // Number of calendar days between two timestamps, given in either order
  private fun daysBetween(start: Long, end: Long): Int {
    var startTime: Long
    var endTime: Long

    if (start < end) {
      startTime = start
      endTime = end
    } else {
      startTime = end
      endTime = start
    }

    // Both calendars use the default time zone, so day boundaries are local midnights rather than
    // 24-hour spans.
    val startCalendar = Calendar.getInstance()
    val endCalendar = Calendar.getInstance()

    startCalendar.setTimeInMillis(startTime)
    endCalendar.setTimeInMillis(endTime)

    val startYear = startCalendar.get(Calendar.YEAR)
    val endYear = endCalendar.get(Calendar.YEAR)

    var totalDays = 0

    // Across years the count is the days left in the start year, then each whole middle year, then
    // the end's day of year. For example, 31 Dec 2023 (day 365) to 2 Jan 2024 (day 2) gives 365 -
    // 365 + 2, so 2.
    if (endYear > startYear) {
      val startDay = startCalendar.get(Calendar.DAY_OF_YEAR)
      val endDay = endCalendar.get(Calendar.DAY_OF_YEAR)

      for (year in startYear..endYear) {
        if (year == startYear) {
          val daysInYear: Int

          if (GregorianCalendar().isLeapYear(startYear)) {
            daysInYear = 366 - startDay
          } else {
            daysInYear = 365 - startDay
          }

          totalDays += daysInYear
        } else {
          if (year == endYear) {
            totalDays += endDay
          } else {
            if (GregorianCalendar().isLeapYear(year)) {
              totalDays += 366
            } else {
              totalDays += 365
            }
          }
        }
      }
    } else {
      if (endYear == startYear) {
        val startDay = startCalendar.get(Calendar.DAY_OF_YEAR)
        val endDay = endCalendar.get(Calendar.DAY_OF_YEAR)

        // This is never negative, since the earlier timestamp was put first.
        totalDays = endDay - startDay
      }
    }

    return totalDays
  }

  fun parse(dateString: String, pattern: String): Date? {
    val formatter = SimpleDateFormat(PlatformValues.datePattern(pattern), Locale.getDefault())

    try {
      // Any parse failure is printed and turned into null rather than thrown.
      return formatter.parse(dateString)
    } catch (exception: Exception) {
      exception.printStackTrace()

      return null
    }
  }

  fun format2(date: Date, pattern: String): String {
    val formatter = SimpleDateFormat(PlatformValues.datePattern(pattern), Locale.getDefault())
    val formattedDate = formatter.format(date)

    return formattedDate
  }
}
