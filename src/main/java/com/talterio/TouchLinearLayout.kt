/*
 * A LinearLayout that handles its own touch events by logging them. Down, move, up, cancel and
 * outside events each write an info line through Logger2 and return true. Returning true claims
 * the event, so the view keeps receiving the rest of the gesture. Any other action, and a null
 * event, falls through to LinearLayout's default handling. Move entries also append the event's x
 * and y coordinates.
 */
package com.talterio

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import app.logging.Logger2
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder

class TouchLinearLayout : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    // Logs and consumes the known touch actions; anything else goes to the default handling.
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // When ev is null, ev?.action is null, which matches no branch and reaches the super call.
        when (ev?.action) {
            // Returning true on ACTION_DOWN is what makes the framework send the later MOVE and UP
            // events to this view. Returning false would end the gesture at its first event.
            MotionEvent.ACTION_DOWN -> {
                Logger2.logInfo(
                    StringDecoder.decodeString(byteArrayOf(), 60), StringDecoder.decodeString(byteArrayOf(), 170)
                )
                return true
            }

            // ev!! cannot throw here, because a null ev gives a null action and skips this branch.
            MotionEvent.ACTION_MOVE -> {
                Logger2.logInfo(
                    StringDecoder.decodeString(byteArrayOf(), 30),
                    NativeStringDecoder.decodeString(byteArrayOf(), 146) + ev!!.x + NativeStringDecoder.decodeString(
                        byteArrayOf(), 10
                    ) + ev.y
                )

                return true
            }
            MotionEvent.ACTION_UP -> {
                Logger2.logInfo(
                    StringDecoder.decodeString(byteArrayOf(), 5), StringDecoder.decodeString(byteArrayOf(), 136)
                )
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                Logger2.logInfo(
                    NativeStringDecoder.decodeString(byteArrayOf(), 106),
                    StringDecoder.decodeString(byteArrayOf(), 225)
                )
                return true
            }

            // The framework delivers ACTION_OUTSIDE only to windows that ask for touches outside
            // their bounds.
            MotionEvent.ACTION_OUTSIDE -> {
                Logger2.logInfo(
                    StringDecoder.decodeString(byteArrayOf(), 217),
                    StringDecoder.decodeString(byteArrayOf(), 97)
                )
                return true
            }
        }
        // The raw action value is matched, not actionMasked. Multi-touch actions such as
        // ACTION_POINTER_DOWN therefore match no branch and end up here.
        return super.onTouchEvent(ev)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    fun doNothing() {
    }
}
