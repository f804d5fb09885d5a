/*
 * Offers a two-button choice in a non-cancelable dialog fragment. onCreateBinding inflates
 * SheetBinding and wires the buttons, and each button delivers its DialogInterface constant
 * through deliverResult and then dismisses.
 */
package ui.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.animation.controller.AnimationController
import app.base.ui.BaseBindingFragment
import app.ui.base2.DisplayConfig
import app.ui.binding4.SheetBinding
import kotlin.math.roundToInt

class OptionSheetDialog : BaseBindingFragment() {

    /**    view binding   */
    private lateinit var binding: SheetBinding

    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[AnimationController::class.java]
    }

    /**
     * Limits height to 87% of screen width; for example, a 1080 px wide screen gives 939.6,
     * rounded to 940.
     */
    override fun getMaxHeight(): Int {
        val width = DisplayConfig.getScreenWidth()
        return (width * 0.87F).roundToInt()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = SheetBinding.inflate(
            inflater,
            container,
            false
        )
        // Runs after binding is assigned because initializeViews reads that lateinit field, which
        // would throw if it were still unset.
        this.initializeViews()
        return binding
    }

    override fun onBindingDestroy() {}

    private fun initializeViews() {
        binding.apply {
            negativeButton.setOnClickListener {
                onNegativeClick(
                    it
                )
            }
            positiveButton.setOnClickListener {
                onPositiveClick(
                    it
                )
            }
        }
    }

    private fun onPositiveClick(view: View){
        deliverResult(DialogInterface.BUTTON_POSITIVE)
        // dismissAllowingStateLoss lets the dismiss go ahead even after the host's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    private fun onNegativeClick(view: View) {
        deliverResult(DialogInterface.BUTTON_NEGATIVE)
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): OptionSheetDialog {
            val properties: Bundle = Bundle()
            val dialog: OptionSheetDialog = OptionSheetDialog()
            dialog.setArguments(properties)
            // Back presses and outside taps do not close it, so the two buttons are the shown way
            // out.
            dialog.setCancelable(false)
            return dialog
        }
    }
}
