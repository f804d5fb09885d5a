/*
 * Reads the app's version from the package manager and caches it in memory. It also shifts epoch
 * millis between UTC and the default time zone, reports the current zone's name and whole-hour raw
 * offset, and checks whether a runtime permission is granted.
 */
package app.file.archive

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object SystemInfo {
    private var versionCache: Pair<Int, String>? = null

    fun getVersionInfo(context: Context): Pair<Int, String> {
        // Only a successful lookup is cached; a failure returns (0, "") and is retried on the next
        // call.
        versionCache?.let { return it }
        return runCatching {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            Pair(packageInfo.versionCode, packageInfo.versionName).also {
                versionCache = it
            }
        }.getOrDefault(Pair(0, ""))
    }

    fun utcToLocal(timeMillis: Long): Long {
        // For example, in a +2 h zone, 1,000 ms becomes 7,201,000 ms; results below zero are
        // clamped to 0.
        val utcToLocalTime = timeMillis + TimeZone.getDefault().getOffset(timeMillis)
        return if (utcToLocalTime < 0L) 0L else utcToLocalTime
    }

    fun localToUtc(timeMillis: Long): Long {
        val localToUtcTime = timeMillis - TimeZone.getDefault().getOffset(timeMillis)
        return if (localToUtcTime < 0L) 0L else localToUtcTime
    }

    fun getTimeZoneName(): String = GregorianCalendar().timeZone.getDisplayName(false, 0)

    fun getTimeZoneOffsetHours(): Int {
        val timeZone = GregorianCalendar().timeZone
        // rawOffset ignores daylight saving. The sign is split off so the hour conversion
        // truncates the magnitude; for example, -5:30 gives -5.
        val reverse = timeZone.rawOffset < 0
        val offset =
            TimeUnit.HOURS.convert(Math.abs(timeZone.rawOffset).toLong(), TimeUnit.MILLISECONDS)
                .toInt()
        return if (reverse) -offset else offset
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
