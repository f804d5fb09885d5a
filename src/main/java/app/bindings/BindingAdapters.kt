/*
 * Data-binding adapters that let layout attributes drive view state: backgrounds chosen by an
 * enabled flag, visibility with or without an animated transition, text colours from theme
 * helpers, vertical RecyclerView setup and Glide image loading. Each adapter is a top-level
 * extension function that the generated binding code calls when its bound values change, and the
 * adapters share no state. The two image loaders stop before building a request if `Glide.with`
 * throws, and each applies a single transformation picked by precedence.
 */
package app.bindings

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.file.io.ThemeColors
import app.logging.Logger2
import com.y.nativecodec.NativeStringDecoder
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.Glide
import app.common.text.codec.strings.StringDecoder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.y.b.PlatformValues

@BindingAdapter(
        value = ["enable", "enableBackground", "disEnableBackground"],
        requireAll = false
)
fun View.bindEnableBackground(
        enable: Boolean,
        @DrawableRes enableBackground: Int = 0,
        @DrawableRes disEnableBackground: Int = 0
) {
    // A resource id of 0 passed to `setBackgroundResource` removes the background rather than
    // failing.
    if (enable)
        setBackgroundResource(enableBackground)
    else
        setBackgroundResource(disEnableBackground)
}

@BindingAdapter(value = ["isAnimGone"])
fun View.setAnimatedGone(isAnimGone: Boolean) {
    val expectedVisibility = if (isAnimGone) View.GONE else View.VISIBLE
    // A transition starts only on a real change, so rebinding the same value does not animate.
    // `INVISIBLE` differs from both targets, so it always counts as a change.
    val needTransition = visibility != expectedVisibility
    if (needTransition) {
        (parent as? ViewGroup)?.let {
            // `beginDelayedTransition` must run before the visibility is assigned so that it
            // captures the change. Without a `ViewGroup` parent, the change applies instantly.
            TransitionManager.beginDelayedTransition(it)
        }
        visibility = expectedVisibility
    }
}

@BindingAdapter(
        value = ["url", "circle", "corners", "leftTopCorners", "leftBottomCorners", "rightBottomCorners",
            "rightTopCorners", "defResId", "errResId", "thumbnail"],
        requireAll = false
)
fun ImageView.loadImage(
        url: String?,
        circle: Boolean = false,
        corners: Int = 0,
        leftTopCorners: Int = 0,
        leftBottomCorners: Int = 0,
        rightBottomCorners: Int = 0,
        rightTopCorners: Int = 0,
        @DrawableRes defResId: Int = 0,
        @DrawableRes errResId: Int = defResId,
        thumbnail: Float = 1f
) {
    val activity: Activity? = context as? Activity
    // With a destroyed activity, the load is skipped and the view keeps whatever it currently
    // shows.
    if (activity != null && activity.isDestroyed) return
    // Default transformation follows the view's scale type
    val defaultCrop: BitmapTransformation = when (this.scaleType) {
        ImageView.ScaleType.FIT_CENTER -> FitCenter()
        ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
        else -> CenterCrop()
    }
    // If `Glide.with` throws, the error is logged and the view is left untouched.
    val manager = try {
        Glide.with(this)
    } catch (e: Throwable) {
        Logger2.logNotice(StringDecoder.decode(byteArrayOf(), 36) + e.message)
        return
    }

    val requestBuilder = manager.load(url)

    // Precedence is circle, then uniform corners, then per-corner radii, and only positive values
    // count. For example, corners=8 with leftTopCorners=4 gives a uniform 8 radius. With none set,
    // the crop that matches the scale type is used.
    val targetCorners = when {
        circle -> {
            arrayOf(CircleCrop())
        }
        corners > 0 -> {
            arrayOf(RoundedCorners(corners))
        }
        leftTopCorners > 0 || leftBottomCorners > 0 || rightBottomCorners > 0 || rightTopCorners > 0 -> {
            // `GranularRoundedCorners` expects top-left, top-right, bottom-right, bottom-left,
            // which is why the arguments are reordered from the attribute order.
            arrayOf(
                    GranularRoundedCorners(
                            leftTopCorners.toFloat(),
                            rightTopCorners.toFloat(),
                            rightBottomCorners.toFloat(),
                            leftBottomCorners.toFloat()
                    )
            )
        }
        else -> {
            arrayOf(defaultCrop)
        }
    }

    requestBuilder.transform(*targetCorners).placeholder(defResId).error(errResId).into(this)
}


@BindingAdapter(value = ["isDataTextColor"])
fun TextView.setDataTextColor(isDataTextColor: Boolean) {
    if (isDataTextColor) {
        setTextColor(ThemeColors.getThemeColor(context))
    } else {
        setTextColor(ThemeColors.getAccentThemeColor(context))
    }
}

/**
 * This shares `android:src` with `setSrcResource`. Data binding picks between them by the bound
 * value's type, Bitmap or Int.
 */
@BindingAdapter("android:src")
fun ImageView.setSrcBitmap(drawable: Bitmap) {
    setImageBitmap(drawable)
}

@BindingAdapter(value = ["isGone"])
fun View.setGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter(
        value = ["bindVerticalLayout", "stackFromEnd"],
        requireAll = false
)
/**
 * A null adapter returns early and leaves any previous layout manager and adapter in place. Each
 * non-null bind installs a fresh `LinearLayoutManager`, so earlier scroll state is lost.
 */
fun RecyclerView.setVerticalLayout(adapter: RecyclerView.Adapter<*>?, stackFromEnd: Boolean = false) {
    adapter ?: return
    val manager = LinearLayoutManager(context)
    // With `stackFromEnd` true, items fill from the bottom, which suits lists whose newest entries
    // are appended last.
    manager.stackFromEnd = stackFromEnd
    manager.orientation = RecyclerView.VERTICAL
    layoutManager = manager
    itemAnimator = DefaultItemAnimator()
    this.adapter = adapter
    overScrollMode = View.OVER_SCROLL_NEVER
}


@BindingAdapter(value = ["isDataHintColor"])
fun TextView.setDataHintColor(isDataHintColor: Boolean) {
    // Here `true` selects the accent colour, while in `setDataTextColor` `true` selects the theme
    // colour.
    if (isDataHintColor)
        setTextColor(ThemeColors.getAccentThemeColor(context))
    else
        setTextColor(PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 126)))
}




@BindingAdapter(
        value = ["imageFromUrl", "circleCrop", "placeHolder"],
        requireAll = false
)
fun ImageView.loadImageFromUrl(url: String?, circleCrop: Boolean? = false, placeHolder: Drawable?) {
    // A null or empty URL shows the placeholder directly without starting a Glide request.
    if (url.isNullOrEmpty()) {
        setImageDrawable(placeHolder)
        return
    }
    val manager = try {
        Glide.with(this)
    } catch (e: Throwable) {
        Logger2.logNotice(StringDecoder.decode(byteArrayOf(), 222) + e.message)
        return
    }

    var glideRequest: RequestBuilder<Drawable> = manager.load(url)
    // The same drawable serves as both placeholder and error image. With no placeholder, neither
    // is set.
    placeHolder?.let {
        glideRequest = glideRequest.placeholder(it).error(it)
    }
    // A null `circleCrop` falls to the `else` branch and gets a center crop, the same as `false`.
    glideRequest = when (circleCrop) {
        true -> glideRequest.circleCrop()
        else -> glideRequest.centerCrop()
    }
    glideRequest.into(this)
}


@BindingAdapter("isActive")
fun View.setActive(isActive: Boolean) {
    this.isActivated = isActive
}

@BindingAdapter("isSelected")
fun View.setSelected(isSelect: Boolean) {
    this.isSelected = isSelect
}

@BindingAdapter("android:src")
fun ImageView.setSrcResource(resource: Int){
    this.setImageResource(resource)
}
