/*
 * Shows a fixed-size dialog that can be closed only with one of its two buttons. Each button
 * dismisses the dialog first and then runs the callback set through the matching setter, if there
 * is one. While the binding is created, the dialog is made non-cancelable, taps outside it are
 * ignored and the back key is consumed.
 */
package ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.splash2.setOnThrottledClick
import app.base.ui.BaseBindingFragment
import app.net.status.ResourceHelper
import binding.AdCallbackHub

class ConfirmDialog : BaseBindingFragment() {

    private lateinit var binding: AdCallbackHub
    var onConfirm: (() -> Unit)? = null
        private set
    var onCancel: (() -> Unit)? = null
        private set

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdCallbackHub {
        binding = AdCallbackHub.inflate(inflater, container, false)
        bindButtons()
        configureDialog()
        return binding
    }

    private fun bindButtons() {
        binding.confirmButton.setOnThrottledClick {
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        binding.cancelButton.setOnThrottledClick {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        }
    }

    private fun configureDialog() {
        // These three calls use the safe-call operator. If dialog is null at this point, none of
        // the settings is applied.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
    }

    override fun onCleanup() {}

    override fun getDialogWidth(): Int = ResourceHelper.dp(311f)
    override fun getDialogHeight(): Int = ResourceHelper.dp(265f)

    fun setOnConfirmCallback(callback: (() -> Unit)?) {
        onConfirm = callback
    }

    fun setOnCancelCallback(callback: (() -> Unit)?) {
        onCancel = callback
    }

    // Consumes the back key so the dialog cannot be closed with it.
    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true marks both the down and up back events as handled. Every other key
            // returns false and keeps its normal handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
