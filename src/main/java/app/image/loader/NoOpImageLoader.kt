/*
 * Implements each ImageTarget method as a stub that writes one log line and returns false, without
 * using the context, view, model, sizes or callback. No callback is ever invoked, so the false
 * return is the only sign a caller gets that the request was not served.
 * DelegatingImageLoader.create() returns this class.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.clean.util.function.SingleConsumer
import app.clean.util.function.StatusValue
import app.log.TaggedLogger
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder

/** Fallback loader: logs every request and reports it as not handled. */
class NoOpImageLoader : ImageTarget {
    override fun loadBitmap(context: Context, model: Any, requestWidth: Int, requestHeight: Int, maxSize: Int, callback: SingleConsumer<StatusValue<Bitmap>>): Boolean {
        // Logs under DelegatingImageLoader.TAG rather than this class's own TAG, so every stub
        // here writes under that shared tag.
        TaggedLogger.linePrefix(DelegatingImageLoader.TAG, NativeStringDecoder.decode(byteArrayOf(), 74), NativeStringDecoder.decode(byteArrayOf(), 144))
        // The callback is never called, so code waiting on it has to act on this false result
        // itself.
        return false
    }

    override fun loadDrawable(context: Context, model: Any, requestWidth: Int, requestHeight: Int, callback: SingleConsumer<StatusValue<Bitmap>>): Boolean {
        TaggedLogger.linePrefix(DelegatingImageLoader.TAG, StringDecoder.decode(byteArrayOf(), 22), StringDecoder.decode(byteArrayOf(), 157))
        return false
    }

    override fun loadGif(context: Context, url: Any, width: Int, height: Int, callback: SingleConsumer<StatusValue<Bitmap>>): Boolean {
        TaggedLogger.linePrefix(DelegatingImageLoader.TAG, NativeStringDecoder.decode(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(), 57))
        return false
    }

    override fun loadInto(imageView: ImageView, url: Any, preStart: Int, preEnd: Int, preWidth: Int, preHeight: Int, resId: Int): Boolean {
        // The ImageView is left unchanged; resId is not applied.
        TaggedLogger.linePrefix(DelegatingImageLoader.TAG, NativeStringDecoder.decode(byteArrayOf(), 6), NativeStringDecoder.decode(byteArrayOf(), 12))
        return false
    }

    override fun loadPlaceholder(imageView: ImageView, url: Any, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean {
        // Neither placeholderResId nor errorResId is set on the view.
        TaggedLogger.linePrefix(DelegatingImageLoader.TAG, NativeStringDecoder.decode(byteArrayOf(), 196), NativeStringDecoder.decode(byteArrayOf(), 124))
        return false
    }

    override fun loadError(imageView: ImageView, url: Any, errorResId: Int, successResId: Int, width: Int, height: Int): Boolean {
        // The view stays unchanged, with neither errorResId nor successResId applied.
        TaggedLogger.linePrefix(DelegatingImageLoader.TAG, StringDecoder.decode(byteArrayOf(), 72), NativeStringDecoder.decode(byteArrayOf(), 180))
        return false
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 134)
    }
}
