/*
 * Sends one analytics event carrying action, lab, bucket, flag and userId under decoded keys,
 * building the map with TextBuilder and returning it to TextBuilder with AnalyticsLogger to
 * deliver.
 */
package app.analytics.events2

import android.content.Context
import app.binding.generated.AnalyticsLogger
import app.ui.base2.AppHolder
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

object EventReporter {

    private val context: Context get() = AppHolder.getApplication()

    fun reportEvent(action: String, lab: String, bucket: String, flag: String, userId: String?) {
        // userId is passed both to createMap and as the last entry of the map, and may be null.
        val params = TextBuilder.createMap(byteArrayOf(), 158, userId).apply {
            put(StringDecoder.decodeString(byteArrayOf(), 183), action)
            put(StringDecoder.decodeString(byteArrayOf(), 101), lab)
            put(NativeStringDecoder.decodeString(byteArrayOf(), 82), bucket)
            put(StringDecoder.decodeString(byteArrayOf(), 196), flag)
            put(StringDecoder.decodeString(byteArrayOf(), 7), userId)
        }
        TextBuilder.trackEvent(byteArrayOf(), 179, AnalyticsLogger, params)
    }

}
