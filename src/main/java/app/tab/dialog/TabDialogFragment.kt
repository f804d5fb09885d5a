/*
 * Shows a centred, non-cancelable dialog whose exit button closes every activity and whose cancel
 * button only dismisses it.
 */
package app.tab.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.base.ui2.BaseDialogFragment
import app.router.global.FragmentUtils
import app.tab.databinding.TabDialogBinding
import com.android.rich.mean.battery.R

class TabDialogFragment : BaseDialogFragment<TabDialogBinding>(R.layout.cx6) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close it, so only the two buttons can.
        this.isCancelable = false
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * For example, 1080px wide at density 3 gives 80 × 3 + 0.5 = 240.5, truncated to 240, so the
     * width is 840.
     */
    override fun getWidth(): Int {
        // Screen width minus an 80dp margin
        return resources.displayMetrics.widthPixels - (80.0f * FragmentUtils.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
    }

    override
    fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override
    fun initView() {
        // Both listeners hold this fragment so they can dismiss it.
        binding.exitButton.setOnClickListener(ClearActivitiesClickListener(this))
        binding.cancelButton.setOnClickListener(DismissClickListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This clears the window's default background drawable; the window exists only after
        // creation, hence the safe calls.
        dialog?.window?.setBackgroundDrawable(null)
    }

    companion object {
    }

}
