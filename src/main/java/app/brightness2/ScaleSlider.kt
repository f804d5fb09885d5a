package app.brightness2

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar

/** The font page's own scale: a slider (percent of the normal size) and a button that hands the value on. */
class ScaleSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val seekBar = SeekBar(context).apply { max = 200; progress = 100 }
    private var callback: (Int) -> Unit = {}

    init {
        orientation = VERTICAL
        addView(seekBar)
        addView(Button(context).apply {
            text = "OK"
            setOnClickListener { callback(seekBar.progress) }
        })
    }

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }
}
