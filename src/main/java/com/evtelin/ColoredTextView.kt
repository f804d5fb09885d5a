/*
 * A text view that shows the SDK session id and takes its text colour from PlatformValues.color,
 * fed with a decoded string.
 */
package com.evtelin

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.common.text.codec.strings.StringDecoder
import app.binding.generated.AppSdk
import com.y.b.PlatformValues

class ColoredTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // The id is read once here, and nothing in this class refreshes it later.
        text = AppSdk.getSessionId()

        setTextColor(PlatformValues.color(StringDecoder.decodeString(byteArrayOf(), 0)))
    }
}
