/*
 * A horizontal row built in code. Callers fill its text with setSubtitle and its button's action
 * with setCloseAction.
 */
package ui.charging.saver

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The power saver's header card: its subtitle and a close button. */
class ActionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val subtitle = TextView(context)
    private val close = Button(context).apply { text = "X" }

    init {
        orientation = HORIZONTAL
        // A width of 0 with weight 1 gives the subtitle all the leftover width, so the close
        // button keeps its own size at the right end.
        addView(subtitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(close)
    }

    fun setSubtitle(text: CharSequence) {
        subtitle.text = text
    }

    fun setCloseAction(action: () -> Unit) {
        // A later call replaces the earlier action.
        close.setOnClickListener { action() }
    }
}
