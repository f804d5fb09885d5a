/*
 * Fetches a server's Date header and records it, together with the device's wall clock and elapsed
 * realtime, as a TimeSample. syncTime drives the flow. fetchServerDate picks a random entry from
 * urls, connects with 3-second timeouts and returns the header date. storeSample then caches the
 * sample in mSample and persists it through TimeStore. getSample loads the persisted sample from
 * TimeStore on first access and returns the cached one afterwards.
 */
package app.clock.sync

import android.os.SystemClock
import app.log.TaggedLogger
import app.storage.util.ValueHolder
import app.core.text.codec.TextDecoder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import com.y.b.PlatformValues

class NetworkTimeFetcher() {

    private val urls = arrayListOf<String>()


    /**
     * Cached sample shared by getSample and storeSample; it stays null until one of them sets it.
     */
    private var mSample: TimeSample? = null
    fun getSample(): TimeSample? {
        if (mSample == null) {
            // When TimeStore finds nothing usable it returns null, so the next call reads the
            // store again.
            mSample = TimeStore.parseSample(StringDecoder.decodeString(byteArrayOf(), 254))
        }

        return mSample
    }

    private fun storeSample(sample: TimeSample?) {
        // A null sample leaves both the cache and the store unchanged.
        if (sample == null) return
        this.mSample = sample
        TimeStore.saveSample(NativeStringDecoder.decode(byteArrayOf(), 225), sample)
    }


    private fun pickUrl(): String? {
        return urls.randomOrNull()
    }

    private fun fetchServerDate(): Long {
        var urlString = pickUrl()
        TaggedLogger.log(ValueHolder, NativeStringDecoder.decode(byteArrayOf(), 238), TextDecoder.buildWith(byteArrayOf(), 1, StringBuilder(), urlString))

        var conn: URLConnection
        val url = URL(urlString)
        conn = url.openConnection()
        if (conn is HttpURLConnection) {
            conn.requestMethod = PlatformValues.httpMethod(NativeStringDecoder.decode(byteArrayOf(), 71))
        }
        conn.readTimeout = 3000
        conn.connectTimeout = 3000
        conn.connect()
        // The Date header in milliseconds since the epoch, or 0 when the response carries none.
        return conn.date
    }


    suspend fun syncTime(): Long {
        try {
            val serverDate = fetchServerDate()
            val mSample = TimeSample()
            mSample.serverTime = serverDate
            // Both device clocks are read right after the fetch so that all three values describe
            // nearly the same moment.
            mSample.wallClockMillis = System.currentTimeMillis()
            mSample.elapsedRealtime = SystemClock.elapsedRealtime()
            storeSample(mSample)
            return serverDate
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return 0
    }

    companion object {
        @JvmField
        val logTag = StringDecoder.decodeString(byteArrayOf(), 130)
    }
}
