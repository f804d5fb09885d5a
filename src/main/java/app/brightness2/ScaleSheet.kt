/*
 * A LinearLayout, horizontal by default, holding one button that runs the dismiss callback when
 * clicked.
 */
package app.brightness2

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

/** Shown once a font scale was written; its button closes it. */
class ScaleSheet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Starts as a no-op, so a click before setDismissCallback does nothing. Each call to
     * setDismissCallback replaces the previous callback.
     */
    private var dismissCallback: () -> Unit = {}

    init {
        addView(Button(context).apply {
            text = "OK"
            setOnClickListener { dismissCallback() }
        })
    }

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }
}
