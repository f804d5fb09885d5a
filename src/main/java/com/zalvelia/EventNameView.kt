/*
 * Provides a LinearLayout that inflates a name-entry layout into itself and reports button presses
 * to the caller's clickEvent callback as ACTION_CANCEL or ACTION_CONFIRM. Confirm fires only when
 * the input has non-whitespace text. Otherwise it shows a decoded message and skips the callback.
 * Callers read the text with getDaysEventName and reset it with clearText.
 */
package com.zalvelia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.context.showMessage
import app.main.ui.binding.EventNameBinding
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlin.jvm.JvmOverloads

class EventNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Defaults to a no-op, so clicks before a caller assigns it do nothing.
     */
    var clickEvent: (Int) -> Unit = {}
    private val binding: EventNameBinding

    init {
        // Passing attachToRoot as true adds the inflated views as children of this layout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.uvu, this, true
        )
        binding.cancelButton.setOnClickListener { clickEvent(ACTION_CANCEL) }
        binding.confirmButton.setOnClickListener {
            // For example, input of "  " counts as blank, so the message is shown instead of
            // confirming.
            if (binding.eventNameInput.text.toString().isNotBlank()) {
                clickEvent(ACTION_CONFIRM)
            } else {
                showMessage(
                    NativeStringDecoder.decodeString(byteArrayOf(), 83)
                )
            }
        }

    }


    fun getDaysEventName() = binding.eventNameInput.text.toString()
    fun onDestroy() {}
    fun clearText() {
        binding.eventNameInput.setText("")
    }

    companion object {
        const val ACTION_CANCEL = 0
        const val ACTION_CONFIRM = 1
    }

}
