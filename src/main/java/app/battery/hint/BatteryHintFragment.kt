/*
 * Shows a hint screen that plays a bundled animation and fills its title and body from the current
 * details of the activity-scoped AnimationController. For details of type 10 it also shrinks the
 * container when the permission settings report open or locked.
 */
package app.battery.hint

import androidx.lifecycle.ViewModelProvider
import app.animation.controller.AnimationController
import app.animation.controller.DetailViewModelFactory
import app.dialog2.PermissionHelper
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.BatteryHintBinding
import com.android.rich.mean.battery.R

class BatteryHintFragment : BaseBindingFragment<BatteryHintBinding, AnimationController>() {

    override fun getLayoutId2(): Int {
        return R.layout.jdp
    }

    override fun initViews() {}

    override fun clearViewCache() {
    }

    override fun initData() {
        binding.animationView.setAnimation(R.raw.jzh)
        binding.animationView.setSpeed(1f)
        binding.animationView.setRepeatCount(1)
        binding.animationView.playAnimation()

        binding.titleView.setText(viewModel.getCurrentDetails().text)
        binding.bodyView.setText(viewModel.getCurrentDetails().hint)
        if (viewModel.getCurrentDetails().type == 10) {
            if (PermissionHelper.settings().isOpen() || PermissionHelper.settings().isLocked()){
                // The height is set in pixels, so the shrunken container's physical size depends
                // on screen density.
                val layoutParams = binding.containerView.getLayoutParams()
                layoutParams.height = 300
                binding.containerView.setLayoutParams(layoutParams)
                binding.containerView.requestLayout()
            }
        }
    }


    /**
     * Scoped to the activity, so this fragment reads the same AnimationController instance, and
     * its current details, as the other fragments built this way.
     */
    override fun createViewModel(): AnimationController {
        return ViewModelProvider(
            requireActivity(),
            DetailViewModelFactory()
        )[AnimationController::class.java]
    }
}
