/*
 * Each of the three entry points passes the context and two strings, decoded at call time, to
 * navigateWithParam; they differ only in which decoder and numeric arguments produce those
 * strings.
 */
package app.ads.splash2

import android.content.Context
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

object AdEventLogger {

    fun logImpression(context: Context) {
        navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 201), StringDecoder.decode(byteArrayOf(), 224))
    }

    fun logClick(context: Context) {
        navigateWithParam(context, NativeStringDecoder.decode(byteArrayOf(), 157), StringDecoder.decode(byteArrayOf(), 3))
    }

    fun logRequest(context: Context) {
        // Both arguments come from the same decoder with the same index, 174.
        navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 174), StringDecoder.decode(byteArrayOf(), 174))
    }
}
