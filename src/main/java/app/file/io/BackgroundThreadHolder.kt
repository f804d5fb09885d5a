/*
 * Holds one process-wide HandlerThread that is created and started on first access and then
 * returned by both accessors.
 */
package app.file.io

import android.os.HandlerThread
import com.y.nativecodec.NativeStringDecoder

object BackgroundThreadHolder {

    /**
     * Default lazy is synchronized, so only one thread is ever started.
     */
    private val lazyThread: HandlerThread by lazy {
        HandlerThread(NativeStringDecoder.decodeString(byteArrayOf(),165))
            .also { it.start() }
    }


    val backgroundThread: HandlerThread
        get() {
            return this.lazyThread
        }

    @JvmName("requireBackgroundThread")
    fun getBackgroundThread(): HandlerThread = backgroundThread

}
