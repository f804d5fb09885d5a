/*
 * Shows a static info screen whose title and body come from the current details of the
 * activity-scoped AnimationController, with no animation or layout changes.
 */
package app.battery.hint

import androidx.lifecycle.ViewModelProvider
import app.animation.controller.AnimationController
import app.animation.controller.DetailViewModelFactory
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.SimpleInfoBinding
import com.android.rich.mean.battery.R

class SimpleInfoFragment : BaseBindingFragment<SimpleInfoBinding, AnimationController>() {

    override fun getLayoutId2(): Int {
        return R.layout.wth
    }

    override fun initViews() {}

    override fun clearViewCache() {
    }

    override fun initData() {

        binding.titleView.setText(viewModel.getCurrentDetails().text)
        binding.bodyView.setText(viewModel.getCurrentDetails().hint)

    }


    /**
     * Activity scope makes this the same AnimationController the sibling fragments use, so the
     * screen shows whatever details are current when initData runs.
     */
    override fun createViewModel(): AnimationController {
        return ViewModelProvider(
            requireActivity(),
            DetailViewModelFactory()
        )[AnimationController::class.java]
    }
}
