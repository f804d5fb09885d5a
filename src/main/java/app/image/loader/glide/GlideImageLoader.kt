/*
 * Loads images through Glide, either straight into an ImageView or as a Bitmap passed to a
 * callback. Each public method hands a lambda to one of two private helpers; the helper creates
 * the request, lets the lambda set size, scaling and placeholders, then starts it with into().
 * View loads differ only in scaling (center crop with optional rounded corners, fit center, or
 * center inside), and the Bitmap loads use the same three choices. Every public method returns
 * true once the request is started, before any image has loaded.
 */
package app.image.loader.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.clean.util.function.SingleConsumer as Consumer2
import app.clean.util.function.StatusValue
import app.image.loader.ImageTarget
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class GlideImageLoader : ImageTarget {

    override fun loadInto(
        imageView: ImageView,
        url: Any,
        radius: Int,
        placeHolder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        // radius 0 or less gives center crop only; radius 12, for example, adds a CenterCrop then
        // RoundedCorners(12) transform.
        loadIntoView(imageView, url) { genericRequest, drawableRequest ->
            applySizeAndPlaceholders(genericRequest, width, height, placeHolder, error)
            val roundedCorners = if (radius > 0) RoundedCorners(radius) else null
            genericRequest.centerCrop()
            roundedCorners?.let { genericRequest.transform(CenterCrop(), it) }
        }
        return true
    }

    override fun loadPlaceholder(
        imageView: ImageView,
        url: Any,
        placeHolder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadIntoView(imageView, url) { genericRequest, drawableRequest ->
            applySizeAndPlaceholders(genericRequest, width, height, placeHolder, error)
            genericRequest.fitCenter()
        }
        return true
    }

    override fun loadError(
        imageView: ImageView,
        url: Any,
        placeHolder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadIntoView(imageView, url) { genericRequest, drawableRequest ->
            applySizeAndPlaceholders(genericRequest, width, height, placeHolder, error)
            genericRequest.centerInside()
        }
        return true
    }

    override fun loadBitmap(
        context: Context,
        url: Any,
        radius: Int,
        width: Int,
        height: Int,
        callback: Consumer2<StatusValue<Bitmap>>
    ): Boolean {
        // Only positive width and height both override the size; width 0 or height -1 leaves Glide
        // to choose the size.
        applyRequest(context, url, callback) { genericRequest, bitmapRequest ->
            if (width > 0 && height > 0) {
                genericRequest.override(width, height)
            }
            val roundedCorners = if (radius > 0) RoundedCorners(radius) else null
            genericRequest.centerCrop()
            roundedCorners?.let { genericRequest.transform(CenterCrop(), it) }
        }
        return true
    }

    override fun loadGif(
        context: Context, url: Any, width: Int, height: Int,
        callback: Consumer2<StatusValue<Bitmap>>
    ): Boolean {
        // Same size rule as loadBitmap, but scaled by fit center and never rounded.
        applyRequest(context, url, callback) { genericRequest, bitmapRequest ->
            if (width > 0 && height > 0) {
                genericRequest.override(width, height)
            }
            genericRequest.fitCenter()
        }
        return true
    }

    override fun loadDrawable(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        callback: Consumer2<StatusValue<Bitmap>>
    ): Boolean {
        // Like loadGif, but scaled by center inside so the image is never enlarged.
        applyRequest(context, url, callback) { genericRequest, bitmapRequest ->
            if (width > 0 && height > 0) {
                genericRequest.override(width, height)
            }
            genericRequest.centerInside()
        }
        return true
    }

    /**
     * The lambda gets the same builder as both arguments, so changes made through either one land
     * on the request that is started here.
     */
    private fun loadIntoView(
        imageView: ImageView,
        model: Any,
        block: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit
    ) {
        val requestManager = Glide.with(imageView.context)
        val drawableRequest: RequestBuilder<Drawable> = requestManager.load(model)
        block.invoke(drawableRequest, drawableRequest)
        // Options must be set before into(), which starts the load; anything applied after it
        // would not reach this request.
        drawableRequest.dontAnimate()
        drawableRequest.into(imageView)
    }


    /**
     * The Bitmap is given to the callback, not shown in a view; the CustomTarget has no size of
     * its own, so without an override Glide loads the image at its original size.
     */
    private fun applyRequest(
        context: Context,
        model: Any,
        callback: Consumer2<StatusValue<Bitmap>>,
        block: (RequestBuilder<Bitmap>, RequestBuilder<Bitmap>) -> Unit
    ) {
        val requestManager = Glide.with(context)
        val bitmapRequest: RequestBuilder<Bitmap> = requestManager.asBitmap().load(model)
        block.invoke(bitmapRequest, bitmapRequest)
        bitmapRequest.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                glideAnimation: Transition<in Bitmap>?
            ) {
                callback.accept(StatusValue.factory.ofPayload(resource))
            }

            // Clearing the load sends nothing to the callback.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // A failure sends a status holding only a message and no payload, so callers tell
                // the two cases apart by what the status carries.
                callback.accept(StatusValue.factory.of(message = StringDecoder.decode(byteArrayOf(), 207)))
            }
        })
    }

    /**
     * Shared by the three view loads; takes RequestBuilder of any type because it sets only size
     * and resource ids.
     */
    private fun applySizeAndPlaceholders(
        type: RequestBuilder<*>, width: Int, height: Int,
        placeHolder: Int, error: Int
    ) {
        // Both sides must be positive, as in the Bitmap loads.
        if (width > 0 && height > 0) {
            type.override(width, height)
        }
        // Missing resources fall back to the default image
        if (placeHolder != 0) {
            type.placeholder(placeHolder)
        } else {
            type.placeholder(R.mipmap.pni)
        }
        if (error != 0) {
            type.error(error)
        } else {
            type.error(R.mipmap.pni)
        }
    }
}
