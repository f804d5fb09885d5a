/*
 * Holds the settings for one request: a URL, an optional lifecycle owner and view targets, timing
 * values, flags and a header map created on demand. Callers fill in the mutable fields after
 * construction, and toString reports the owner and observer only as present or absent.
 */
package app.request.config

import androidx.lifecycle.LifecycleOwner
import app.ads.renderer.ViewTarget
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.ui.cards.CardModel
import com.y.nativecodec.NativeStringDecoder

data class RequestConfig(
    val url: String,
    var lifecycleOwner: LifecycleOwner? = null,
    var observer: ViewTarget? = null,
    var timeoutMillis: Long = 0,
    var flags: Int = 0
) {
    /**
     * Properties declared in the body are left out of the generated equals, hashCode and copy,
     * which use only the five constructor properties.
     */
    var cachePolicy: CardModel? = null
    var retryCount: Int = 0
    var statusCode: Int = 0
    var headers: HashMap<String, String>? = null
    var listener: ViewTarget? = null
    var priority: Int = 0
    /** How many ads to load ahead for this request (LoaderManager.loadWithSize). */
    var preloadSize: Int = 0
    var errorHandler: ViewTarget? = null
    var interceptor: ViewTarget? = null
    var tag: String = ""
    
    // Stores the two values under fixed, encoded header keys.
    fun addHeader(key: String, value: String) {
        // headers stays null until the first addHeader call creates the map.
        if (headers == null) {
            headers = HashMap()
        }
        headers?.put(NativeStringDecoder.decodeString(byteArrayOf(), 59), key)
        headers?.put(StringDecoder.decodeString(byteArrayOf(), 96), value)
    }
    
    override fun toString(): String {
        // Of the body properties, only tag and statusCode appear in this text; headers and the
        // others are omitted.
        return TextBuilder.finish(StringBuilder()
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 125))
            .append(url)
            .append(StringDecoder.decodeString(byteArrayOf(), 114))
            .append(lifecycleOwner != null)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 107))
            .append(observer != null)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 7))
            .append(timeoutMillis)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 133))
            .append(flags)
            .append(StringDecoder.decodeString(byteArrayOf(), 96))
            .append(tag)
            .append(StringDecoder.decodeString(byteArrayOf(), 187)), statusCode, ')')
    }
}
