/*
 * Reports network traffic and installed apps. getActiveNetworkType reduces the active network's
 * transports to a legacy connectivity type, which todayTraffic, networkTypeName and the per-uid
 * traffic methods use to query NetworkStatsManager, while the TrafficStats getters read counters
 * since boot directly. refreshApps scans installed packages on a background dispatcher and then
 * swaps the result into the shared apps list on the main thread, where appList exposes it.
 * formatBytes and formatDecimal turn byte counts into display strings using binary unit steps.
 */
package app.model.callback

import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.TrafficStats
import android.os.Build
import android.os.Process
import android.os.RemoteException
import androidx.annotation.RequiresApi
import app.cache.entry.CachedIcon
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.ui.base2.AppHolder
import com.y.nativecodec.StringDecryptor
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.y.b.PlatformValues

object BatteryCleanupTask {

    private const val NO_NETWORK = -1

    /**
     * Both managers are resolved when the object is first touched; if either lookup yields null,
     * initialization throws and no member of this object can be used.
     */
    private val networkStatsManager =
        PlatformValues.service(AppHolder.application, StringDecryptor.decodeString(byteArrayOf(), 20), NetworkStatsManager::class.java) as NetworkStatsManager?
            ?: throw NullPointerException(StringDecryptor.decodeString(byteArrayOf(), 245))
    private val connectivityManager =
        PlatformValues.service(AppHolder.application, StringDecoder.decodeString(byteArrayOf(), 226), ConnectivityManager::class.java) as ConnectivityManager?
            ?: throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 198))
    /**
     * Mutated only inside refreshApps on the Main dispatcher; appList hands out this same
     * instance, so holders see it cleared and refilled rather than getting a new list.
     */
    private val apps = ArrayList<CachedIcon>()
    private val job = Job()
    /**
     * Main dispatcher makes the list swap in refreshApps run on the main thread, after the scan
     * finishes on Default.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)

    val todayTraffic: Array<Long>
        @Throws(RemoteException::class)
        @RequiresApi(Build.VERSION_CODES.M)
        get() {
            // Returns whole-user bytes from local midnight until now on the active network type,
            // as [rx, tx]; with no usable network it returns zeros without querying.
            val networkType = getActiveNetworkType()
            if (networkType == NO_NETWORK) {
                return arrayOf(0L, 0L)
            }

            val stats =
                networkStatsManager.querySummaryForUser(networkType, null, getTodayStartMillis(), System.currentTimeMillis())
            return arrayOf(stats.rxBytes, stats.txBytes)
        }

    val usageAccessIntent: Intent
        get() = Intent(StringDecoder.decodeString(byteArrayOf(), 206))

    /**
     * TrafficStats totals count all interfaces since boot, not just today.
     */
    val totalRxBytes: Long
        get() = TrafficStats.getTotalRxBytes()

    val totalTxBytes: Long
        get() = TrafficStats.getTotalTxBytes()

    val appList: ArrayList<CachedIcon>
        get() = apps

    val networkTypeName: String
        @RequiresApi(Build.VERSION_CODES.M)
        get() =
            when (getActiveNetworkType()) {
                ConnectivityManager.TYPE_WIFI ->
                    StringDecryptor.decodeString(byteArrayOf(), 156)

                ConnectivityManager.TYPE_MOBILE ->
                    StringDecoder.decodeString(byteArrayOf(), 205)

                NO_NETWORK ->
                    StringDecoder.decodeString(byteArrayOf(), 76)

                else ->
                    StringDecryptor.decodeString(byteArrayOf(), 145)
            }

    /**
     * Only MODE_ALLOWED counts as access; a null manager gives a null mode and MODE_DEFAULT or
     * MODE_IGNORED also give false.
     */
    fun hasUsageAccess(context: Context): Boolean {
        val manager = PlatformValues.service(context, StringDecoder.decodeString(byteArrayOf(), 83), AppOpsManager::class.java) as AppOpsManager?

        val mode = manager?.checkOpNoThrow(
            StringDecoder.decodeString(byteArrayOf(), 13),
            Process.myUid(),
            context.packageName,
        )

        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun getUidTxBytes(uid: Int): Long =
        TrafficStats.getUidTxBytes(uid)

    fun getUidRxBytes(uid: Int): Long =
        TrafficStats.getUidRxBytes(uid)

    /**
     * Thresholds are strict, so exactly 1,048,576 bytes falls into the 1024 branch as 1024.0;
     * 1,572,864 bytes exceeds 1,048,576 and is formatted as 1.5 with that branch's suffix. Zero
     * and negative counts return a fixed string.
     */
    fun formatBytes(bytes: Long): String {
        if (bytes <= 0) {
            return StringDecryptor.decodeString(byteArrayOf(), 158)
        }

        return when {
            // Dividing as Double first keeps precision for large counts before narrowing to Float
            // for formatting.
            bytes > 1_073_741_824 -> {
                formatDecimal((bytes.toDouble() / 1_073_741_824.0).toFloat()) + StringDecoder.decodeString(byteArrayOf(), 64)
            }

            bytes > 1_048_576 -> {
                formatDecimal((bytes.toDouble() / 1_048_576.0).toFloat()) + StringDecryptor.decodeString(byteArrayOf(), 245)
            }

            bytes > 1024 -> {
                formatDecimal(bytes / 1024.0f) + StringDecoder.decodeString(byteArrayOf(), 134)
            }

            else -> {
                // Counts up to 1024 are appended as a whole number with no decimal formatting.
                TextBuilder.decodeText(byteArrayOf(), 171, StringBuilder().append(bytes))
            }
        }
    }

    fun refreshApps() {
        // Clear and addAll run together on the main thread, so main-thread readers never see a
        // half-filled list.
        scope.launch {
            val result = withContext(Dispatchers.Default) {
                // With includeSystem left false, this app's own package is skipped, while system
                // packages are kept.
                getInstalledApps(AppHolder.application, includeSystemUpdates = true)
            }
            apps.clear()
            apps.addAll(result)
        }
    }

    fun getInstalledApps(
        context: Context,
        includeSystem: Boolean = false,
        includeSystemUpdates: Boolean = false
    ): List<CachedIcon> {
        val result = ArrayList<CachedIcon>()
        val pm = context.packageManager
        val packages = pm.getInstalledPackages(0)
        for (pkg in packages) {
            val appInfo = pkg?.applicationInfo ?: continue
            // The own-package exclusion is controlled by includeSystem, not by a separate flag.
            if (!includeSystem && pkg.packageName == context.packageName) {
                continue
            }

            // FLAG_SYSTEM is set for apps in the system image, including updated ones.
            val isSystem = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            if (isSystem and !includeSystemUpdates) {
                continue
            }

            result.add(
                CachedIcon(
                    pkg.applicationInfo.loadLabel(pm).toString(),
                    pkg.applicationInfo.loadIcon(pm),
                    pkg.applicationInfo.uid
                )
            )
        }
        return result
    }

    // Returns ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI or NO_NETWORK.
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getActiveNetworkType(): Int {
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return NO_NETWORK

        return when {
            // Cellular is checked first, so a network reporting both cellular and Wi-Fi transports
            // counts as mobile.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityManager.TYPE_MOBILE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityManager.TYPE_WIFI
            else -> NO_NETWORK
        }
    }

    /**
     * String.format uses the default locale, so the decimal separator follows the device language.
     */
    fun formatDecimal(value: Float): String =
        String.format(PlatformValues.numberPattern(StringDecryptor.decodeString(byteArrayOf(), 38)), value)

    /**
     * Midnight is taken in the device's default time zone, so "today" shifts with the zone
     * setting.
     */
    private fun getTodayStartMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    private fun getMonthStartMillis(): Long {
        val calendar = Calendar.getInstance()
        // The six-argument set clears hour, minute and second for today's date; the day is then
        // moved to the month's first day.
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            0,
            0,
            0,
        )
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        return calendar.timeInMillis
    }

    @Throws(RemoteException::class)
    @RequiresApi(Build.VERSION_CODES.N)
    fun getUidTraffic(uid: Int = 10932): Array<Long> {
        val networkType = getActiveNetworkType()
        if (networkType == NO_NETWORK) {
            return arrayOf(0, 0)
        }

        // Summary covers from the epoch until now, so the sums are all recorded traffic on this
        // network type, not just today.
        val stats = networkStatsManager.querySummary(networkType, null, 0, System.currentTimeMillis())
        var rx = 0L
        var tx = 0L

        do {
            val bucket = NetworkStats.Bucket()
            stats.getNextBucket(bucket)

            // A uid can appear in several buckets, split by state, tag or interval, so matching
            // buckets are summed.
            if (bucket.uid == uid) {
                rx += bucket.rxBytes
                tx += bucket.txBytes
            }
        } while (stats.hasNextBucket())

        return arrayOf(rx, tx)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getUidTrafficSafe(uid: Int): Array<Long> {
        val networkType = getActiveNetworkType()
        if (networkType == NO_NETWORK) {
            return arrayOf(0, 0)
        }

        val stats = networkStatsManager.querySummary(networkType, null, 0, System.currentTimeMillis())
        var rx = 0L
        var tx = 0L

        do {
            val bucket = NetworkStats.Bucket()
            stats.getNextBucket(bucket)

            if (bucket.uid == uid) {
                rx += bucket.rxBytes
                tx += bucket.txBytes
            }
        } while (stats.hasNextBucket())

        return arrayOf(rx, tx)
    }
}
