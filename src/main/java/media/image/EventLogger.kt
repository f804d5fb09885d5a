package media.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import common.image.loader.loadImage

/** Image helpers of the list cards. */
object EventLogger {
    object ImageLoader {
        @JvmStatic
        fun load(view: ImageView, @DrawableRes resId: Int) = view.loadImage(resId)
    }
}
