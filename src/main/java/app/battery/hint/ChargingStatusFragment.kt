/*
 * Shows charging status text with a banner ad. initData first starts the banner load into
 * bannerContainer, whose visibility handleState switches as load states arrive, then fills title
 * and body from the activity-scoped AnimationController's current details, letting defaultEntry
 * decide whether the author and tag replace the normal text.
 */
package app.battery.hint

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.animation.banner.BannerRequestOptions
import app.animation.controller.AnimationController
import app.animation.controller.DetailViewModelFactory
import app.banner.load.LoaderManager
import app.ads.container.ViewGroupAdContainer
import app.events.EventReporter
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.ChargingStatusBinding
import app.ui.cards.ViewState
import com.android.rich.mean.battery.R
import kotlin.text.isBlank

class ChargingStatusFragment : BaseBindingFragment<ChargingStatusBinding, AnimationController>() {
    override fun getLayoutId2(): Int = R.layout.x8d
    override fun initViews() {}
    override fun clearViewCache() {}

    override fun initData() {
        setupBanner()
        val details = viewModel.getCurrentDetails()
        val entry = viewModel.defaultEntry
        // Read before markShown below, so marking this type as shown only affects later calls.
        val shouldOverride = entry.isHidden(details.type)
        if (entry.needsFallback(details.type)) {
            val overrideTitle = details.author
            val overrideBody = details.tag

            // A blank override falls back to the normal text: a hidden type with an empty author
            // still shows details.text as the title.
            binding.titleView.setText(if (shouldOverride && !overrideTitle.isBlank()) overrideTitle else details.text)
            binding.bodyView.setText(if (shouldOverride && !overrideBody.isBlank()) overrideBody else details.hint)

            entry.markShown(details.type)
        } else {
            binding.titleView.setText(details.text)
            binding.bodyView.setText(details.hint)
        }
    }

    override fun createViewModel(): AnimationController {
        return ViewModelProvider(requireActivity(), DetailViewModelFactory())[AnimationController::class.java]
    }

    private fun setupBanner() {
        val loader = LoaderManager.companion6.create()
        // A missing slot is passed on as an empty string rather than skipping the load.
        val slot = viewModel.config.bannerSlot() ?: ""
        val config = ViewGroupAdContainer.Companion
        loader.loadWithSize(
            slot,
            config(binding.bannerContainer),
            this,
            BannerRequestOptions()
        ) {
            handleState(this, it)
        }
    }

    private fun handleState(view: ChargingStatusFragment, state: ViewState<*>) {
        // Branches on the position of the load status in its enum
        when (state.status.ordinal) {
            // State 3 logs an event and shows the banner, 6 and 7 hide it while keeping its layout
            // space, and any other state leaves visibility as it was.
            3 -> {
                EventReporter.trackEvent35()
                view.binding.bannerContainer.visibility = View.VISIBLE
            }

            6, 7 -> {
                view.binding.bannerContainer.visibility = View.INVISIBLE
            }

            else -> {}

        }
    }
}
