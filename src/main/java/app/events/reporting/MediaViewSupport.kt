package app.events.reporting

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.image.loader.DelegatingImageLoader

/** Makes the media view of a native ad that brings none: its image, cropped to fill. */
object MediaViewSupport {

    @JvmStatic
    fun createView(context: Context, url: String, renderType: Int, owner: LifecycleOwner?): View {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        if (url.isNotEmpty()) {
            DelegatingImageLoader.getInstance().loadIntoDefault(image, url)
        }
        return image
    }
}
