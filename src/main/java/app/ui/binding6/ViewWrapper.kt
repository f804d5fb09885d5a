package app.ui.binding6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A frame put in place of a view (see [wrapView]) so that overlays can be drawn over it; [content]
 * is the wrapped view.
 */
class ViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var content: View? = null
}
