/*
 * Gives an ImageTarget that forwards every call to the object returned by getDelegate() and adds
 * shorter helpers that fill the remaining parameters from defaults. The helpers call this class's
 * own overrides, so their requests also go to the delegate and return its Boolean result. create()
 * returns a NoOpImageLoader. The companion holds one lazily built shared instance and the logging
 * tag that NoOpImageLoader writes under.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.clean.sdk.LazyHolder
import app.clean.util.function.SingleConsumer
import app.clean.util.function.StatusValue
import kotlin.jvm.JvmStatic
import app.common.text.codec.strings.StringDecoder

class DelegatingImageLoader : LazyHolder<ImageTarget>(), ImageTarget {
    override fun loadDrawable(context: Context, model: Any, requestWidth: Int, requestHeight: Int, callback: SingleConsumer<StatusValue<Bitmap>>): Boolean {
        return getDelegate().loadDrawable(context, model, requestWidth, requestHeight, callback)
    }

    /** Passes [preEnd] as both the end and the width value. */
    fun loadIntoDefault(imageView: ImageView, url: Any, preStart: Int = 0, preEnd: Int = 0, preHeight: Int = 0, resId: Int = 0): Boolean {
        // With every default, the call becomes loadInto(imageView, url, 0, 0, 0, 0, 0); with
        // preEnd = 40 it becomes loadInto(imageView, url, 0, 40, 40, 0, 0).
        return loadInto(imageView, url, preStart, preEnd, preEnd, preHeight, resId)
    }

    /** The same as [loadIntoDefault], under the name the renderers call. */
    fun loadImage(imageView: ImageView, url: Any): Boolean = loadIntoDefault(imageView, url)

    override fun loadBitmap(context: Context, model: Any, requestWidth: Int, requestHeight: Int, maxSize: Int, callback: SingleConsumer<StatusValue<Bitmap>>): Boolean {
        return getDelegate().loadBitmap(context, model, requestWidth, requestHeight, maxSize, callback)
    }

    override fun loadGif(context: Context, url: Any, width: Int, height: Int, callback: SingleConsumer<StatusValue<Bitmap>>): Boolean {
        return getDelegate().loadGif(context, url, width, height, callback)
    }

    override fun loadInto(imageView: ImageView, url: Any, preStart: Int, preEnd: Int, preWidth: Int, preHeight: Int, resId: Int): Boolean {
        return getDelegate().loadInto(imageView, url, preStart, preEnd, preWidth, preHeight, resId)
    }

    override fun loadPlaceholder(imageView: ImageView, url: Any, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean {
        return getDelegate().loadPlaceholder(imageView, url, placeholderResId, errorResId, width, height)
    }

    /** Uses [errorResId] for both resource arguments of [loadError]. */
    fun loadErrorDefault(imageView: ImageView, url: Any, errorResId: Int = 0, width: Int = 0, height: Int = 0): Boolean {
        // The same id is passed as both errorResId and successResId, so with the defaults both ids
        // and both sizes are 0.
        return loadError(imageView, url, errorResId, errorResId, width, height)
    }

    override fun loadError(imageView: ImageView, url: Any, errorResId: Int, successResId: Int, width: Int, height: Int): Boolean {
        return getDelegate().loadError(imageView, url, errorResId, successResId, width, height)
    }

    /**
     * Each call builds a new NoOpImageLoader, which logs each request and returns false.
     */
    override fun create(): ImageTarget = NoOpImageLoader()

    /** Uses [resId] for both the placeholder and the error resource. */
    fun loadPlaceholderDefault(imageView: ImageView, url: Any, resId: Int = 0, width: Int = 0, height: Int = 0): Boolean {
        // With resId = 7 the call becomes loadPlaceholder(imageView, url, 7, 7, 0, 0).
        return loadPlaceholder(imageView, url, resId, resId, width, height)
    }

    companion object {
        /**
         * Built on the first getInstance() call; Kotlin's default lazy mode is synchronized, so
         * threads racing on that first call share one instance.
         */
        private val defaultInstance by lazy { DelegatingImageLoader() }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 240)

        @JvmStatic
        fun getInstance(): DelegatingImageLoader = defaultInstance
    }
}
