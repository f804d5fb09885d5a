/*
 * Shows a full-screen dialog on a transparent background with confirm and refresh actions, plus a
 * size line taken from AppPrefs. The setup runs while the binding is created. If a stored string
 * matches a decoded value, the dialog dismisses itself and clears a pending entry instead. Confirm
 * closes the dialog before it runs its callback. Refresh leaves the dialog open.
 */
package ui.dialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.splash2.setOnThrottledClick
import app.base.ui.BaseBindingFragment
import app.file.io.FileUtils2
import app.kv.store.ActionReporter
import app.prefs2.AppPrefs
import app.ui.base2.DisplayConfig
import app.common.text.codec.strings.StringDecoder
import binding.ItemOffset
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class BatteryInfoDialog : BaseBindingFragment() {

    private lateinit var binding: ItemOffset
    var onRefresh: (() -> Unit)? = null
        private set
    var onConfirm: (() -> Unit)? = null
        private set

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemOffset {
        binding = ItemOffset.inflate(inflater, container, false)
        setupViews()
        return binding
    }

    private fun setupViews() {
        // This check runs before anything else. On a match, no update is reported and no click
        // handler is bound, although the binding is still returned.
        if (AppPrefs.getString() == StringDecoder.decode(byteArrayOf(), 206)) {
            dismissAllowingStateLoss()
            AppPrefs.clearPending()
            return
        }
        ActionReporter.reportUpdate()
        binding.confirmButton.setOnThrottledClick {
            ActionReporter.reportTap(NativeStringDecoder.decodeString(byteArrayOf(), 137))
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        binding.refreshButton.setOnThrottledClick {
            ActionReporter.reportTap(StringDecoder.decode(byteArrayOf(), 87))
            onRefresh?.invoke()
        }
        val sizeBytes = AppPrefs.getLong()
        // A value of zero or less hides the line. Otherwise the number text and the unit text from
        // FileUtils2 are joined and inserted into the string resource.
        if (sizeBytes > 0) {
            binding.sizeText.visibility = View.VISIBLE
            val formatted = FileUtils2.formatFileSizeSimple(sizeBytes) + FileUtils2.sizeUnit(sizeBytes)
            binding.sizeText.text = getString(R.string.kbv, formatted)
        } else {
            binding.sizeText.visibility = View.GONE
        }
    }

    override fun onCleanup() {}

    override fun getDialogWidth(): Int = DisplayConfig.screenWidth
    override fun getDialogHeight(): Int = DisplayConfig.screenHeight
    override fun createBackground(): Drawable = ColorDrawable(0)

    /**
     * Pass null to remove the action. A tap is still reported even when no action is set.
     */
    fun setOnRefreshCallback(callback: (() -> Unit)?) {
        onRefresh = callback
    }

    fun setOnConfirmCallback(callback: (() -> Unit)?) {
        onConfirm = callback
    }
}
