package app.image.loader.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.clean.util.function.Consumer2
import app.clean.util.function.StatusValue
import app.image.loader.ImageTarget
import app.support.strings.codec.impl.StringDecoder
import com.android.rich.mean.battery.R
import o0OoO0oo.OOO00O.oo0OO000.OOO00O
import o0OoO0oo.OOO00O.oo0OO000.o0OoOo0o_2
import o0OoO0oo.OOO00O.oo0OO000.o0OOoO00.o0oOoooo.oooO0000
import o0OoO0oo.OOO00O.oo0OO000.o0OOoO00.oOO0OO0o.o00o0O0
import o0OoO0oo.OOO00O.oo0OO000.oOOooo00.o000Ooo.o0OoOo0o.oOOOOoO0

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
        loadIntoView(imageView, url) { genericRequest, drawableRequest ->
            applySizeAndPlaceholders(genericRequest, width, height, placeHolder, error)
            val roundedCorners = oOOOOoO0(radius)
            genericRequest.oooO0000()
            genericRequest.oooOo00(roundedCorners)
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
            genericRequest.OOO0OO()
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
            genericRequest.oOOOoOOO()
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
        applyRequest(context, url, callback) { genericRequest, bitmapRequest ->
            if (width > 0 && height > 0) {
                genericRequest.ooO0OO0(width, height)
            }
            val roundedCorners = oOOOOoO0(radius)
            genericRequest.oooO0000()
            genericRequest.oooOo00(roundedCorners)
        }
        return true
    }

    override fun loadGif(
        context: Context, url: Any, width: Int, height: Int,
        callback: Consumer2<StatusValue<Bitmap>>
    ): Boolean {
        applyRequest(context, url, callback) { genericRequest, bitmapRequest ->
            if (width > 0 && height > 0) {
                genericRequest.ooO0OO0(width, height)
            }
            genericRequest.OOO0OO()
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
        applyRequest(context, url, callback) { genericRequest, bitmapRequest ->
            if (width > 0 && height > 0) {
                genericRequest.ooO0OO0(width, height)
            }
            genericRequest.oOOOoOOO()
        }
        return true
    }

    private fun loadIntoView(
        imageView: ImageView,
        model: Any,
        block: (OOO00O<Drawable>, OOO00O<Drawable>) -> Unit
    ) {
        val requestManager = o0OoOo0o_2.oooo0oo(imageView.context)
        val drawableRequest: OOO00O<Drawable> = requestManager.oOO00o00(model)
        block.invoke(drawableRequest, drawableRequest)
        drawableRequest.oOo00o0o()
        drawableRequest.oO000Oo(imageView)
    }


    private fun applyRequest(
        context: Context,
        model: Any,
        callback: Consumer2<StatusValue<Bitmap>>,
        block: (OOO00O<Bitmap>, OOO00O<Bitmap>) -> Unit
    ) {
        val requestManager = o0OoOo0o_2.oooo0oo(context)
        val bitmapRequest: OOO00O<Bitmap> = requestManager.o0oOoooo().oOo0000(model)
        block.invoke(bitmapRequest, bitmapRequest)
        bitmapRequest.oO00oOo(object : oooO0000<Bitmap>() {
            override fun oOOOoOOO(
                resource: Bitmap,
                glideAnimation: o00o0O0<in Bitmap>?
            ) {
                callback.accept(StatusValue.factory.ofPayload(resource))
            }

            override fun o0OoOo0o(placeholder: Drawable?) {
            }

            override fun oO00ooO(errorDrawable: Drawable?) {
                super.oO00ooO(errorDrawable)
                callback.accept(StatusValue.factory.of(message = StringDecoder.decode(byteArrayOf(), 207)))
            }
        })
    }

    private fun applySizeAndPlaceholders(
        type: OOO00O<*>, width: Int, height: Int,
        placeHolder: Int, error: Int
    ) {
        if (width > 0 && height > 0) {
            type.ooO0OO0(width, height)
        }
        // Missing resources fall back to the default image
        if (placeHolder != 0) {
            type.oo00OOOO(placeHolder)
        } else {
            type.oo00OOOO(R.mipmap.pni)
        }
        if (error != 0) {
            type.o0O0OOO0(error)
        } else {
            type.o0O0OOO0(R.mipmap.pni)
        }
    }
}
