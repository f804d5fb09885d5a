/*
 * Holds one clock snapshot: a server time plus the device's wall clock and elapsed realtime taken
 * together. isSynced treats the snapshot as valid if a server time exists, or if both device
 * clocks have advanced by nearly the same amount since it was taken. estimateNow tries
 * ExpiringCache's elapsed value first and uses the wall-clock difference only while isSynced
 * holds.
 */
package app.clock.sync

import android.os.SystemClock
import app.log.TaggedLogger
import app.storage.util.ValueHolder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import kotlin.math.abs

class TimeSample {
    var wallClockMillis: Long = 0
    var serverTime: Long = 0
    var elapsedRealtime: Long = 0


    fun estimateNow(): Long {

        val freshElapsedRealtime = ExpiringCache.getInstance().currentElapsed()
        if (freshElapsedRealtime > serverTime) {
            return freshElapsedRealtime - serverTime
        }

        if (isSynced()) {
            return System.currentTimeMillis() - wallClockMillis
        }
        // 0 means neither the cached elapsed value nor the wall clock gave a result.
        return 0
    }

    fun isSynced(): Boolean {
        if (serverTime > 0) {
            return true
        }
        // Without a server time the sample only holds while wall clock and elapsed realtime advanced alike
        val wallClockOffset = System.currentTimeMillis() - wallClockMillis
        val elapsedOffset = SystemClock.elapsedRealtime() - elapsedRealtime
        TaggedLogger.log(
            ValueHolder,
            StringDecoder.decodeString(byteArrayOf(), 160),
            StringDecoder.decodeString(byteArrayOf(), 76) + wallClockOffset + NativeStringDecoder.decode(byteArrayOf(), 139) + elapsedOffset
        )
        // Example: a wall clock offset of 5000 ms against an elapsed offset of 4500 ms leaves a
        // 500 ms gap, so the sample still counts as synced; a gap of 1000 ms or more does not.
        return abs(wallClockOffset - elapsedOffset) < 1000
    }

    override fun toString(): String {
        return StringDecoder.decodeString(byteArrayOf(), 143) + serverTime +
                NativeStringDecoder.decode(byteArrayOf(), 86) + wallClockMillis +
                StringDecoder.decodeString(byteArrayOf(), 248) + elapsedRealtime + ")"
    }

    companion object {
        @JvmField
        val logTag = StringDecoder.decodeString(byteArrayOf(), 234)
    }
}
