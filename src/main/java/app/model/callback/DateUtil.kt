/*
 * Formats timestamps and the current time as text with SimpleDateFormat in the China locale, looks
 * up localized weekday names, and counts whole days until a target moment. Every pattern passes
 * through PlatformValues.datePattern before use, and the default patterns and pattern constants
 * are decoded strings. Each call builds its own formatter or calendar, so calls share no mutable
 * state.
 */
package app.model.callback

import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import com.y.nativecodec.StringDecryptor
import java.math.BigDecimal
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.y.b.PlatformValues

object DateUtil {
    fun formatNow(pattern: String = StringDecryptor.decodeString(byteArrayOf(), 21)): String {
        val text = SimpleDateFormat(PlatformValues.datePattern(pattern), Locale.CHINA).format(Date())
        return text
    }

    /** 获取今天是星期几 */
    fun getTodayWeekDay(): String {
        // DateFormatSymbols.weekdays leaves index 0 empty because Calendar.SUNDAY is 1, so copying
        // 1 until 8 gives seven Sunday-first names at indexes 0 to 6.
        val weekDays = DateFormatSymbols.getInstance().weekdays.copyOfRange(1, 8)
        val cal = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 to 7, so Sunday maps to 0 and Saturday to 6; the clamp keeps the
        // array index from going negative.
        var w = cal[Calendar.DAY_OF_WEEK] - 1
        if (w < 0) w = 0
        return weekDays[w]
    }

    /** 时间戳 → 格式化时间 */
    fun formatTime(millis: Long, pattern: String = StringDecryptor.decodeString(byteArrayOf(), 245)): String {
        val sdf = SimpleDateFormat(PlatformValues.datePattern(pattern), Locale.CHINA)
        return sdf.format(Date(millis))
    }

    /** 时间戳 → 星期几 */
    fun getWeekDay(millis: Long): String {
        val weekDays = DateFormatSymbols.getInstance().weekdays.copyOfRange(1, 8)
        val cal = Calendar.getInstance()
        // The instant is read in the default time zone, so the same millis can give different
        // weekdays on devices in different zones.
        cal.time = Date(millis)
        var w = cal.get(Calendar.DAY_OF_WEEK) - 1
        if (w < 0) w = 0
        return weekDays[w]
    }

    @JvmField
    val PATTERN_PRIMARY: String = StringDecoder.decodeString(byteArrayOf(), 43)
    @JvmField
    val PATTERN_SECONDARY: String = StringDecryptor.decodeString(byteArrayOf(), 210)
    @JvmField
    val PATTERN_TERTIARY: String = StringDecryptor.decodeString(byteArrayOf(), 236)
    @JvmField
    val PATTERN_QUATERNARY: String = StringDecoder.decodeString(byteArrayOf(), 59)

    /** 距离目标时间戳的天数（保留一位小数四舍五入后取整），已过去时返回 0 */
    fun getDaysUntil(targetMillis: Long): Int {
        // The difference is negative once the target has passed.
        val diff = targetMillis - Date().time
        val days = diff / (1000.0 * 60 * 60 * 24)
        // Rounding to one decimal and then truncating means 1.46 becomes 1.5 and then 1, while
        // 2.96 becomes 3.0 and then 3.
        val scaledDays = BigDecimal(days).setScale(1, BigDecimal.ROUND_HALF_UP).toInt()
        // Negative results such as -0.4 or -3 become 0.
        val finalDays = if (scaledDays < 0) 0 else scaledDays
        Logger2.logError(StringDecryptor.decodeString(byteArrayOf(), 156), StringDecryptor.decodeString(byteArrayOf(), 87) + diff + StringDecoder.decodeString(byteArrayOf(), 21) + days + StringDecoder.decodeString(byteArrayOf(), 131) + scaledDays)
        return finalDays
    }
}
