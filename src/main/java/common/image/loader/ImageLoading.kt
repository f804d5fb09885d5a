package common.image.loader

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows a drawable resource in this image view. */
fun ImageView.loadImage(@DrawableRes resId: Int) {
    setImageResource(resId)
}
