package app.overlay.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A layer laid over an ad view (marks, close buttons); the ad reporter skips it. */
open class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
