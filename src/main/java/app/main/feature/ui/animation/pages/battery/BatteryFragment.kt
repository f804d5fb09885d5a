/*
 * Drives a battery page that shows progress and count text and plays animations through a host
 * controller. Two view models cooperate. The fragment-scoped BatteryViewModel supplies the live
 * data and totalCount. The activity-scoped host from createViewModel owns playback and the shared
 * currentDetails. The play, replay and default methods all target binding.animationView, while the
 * callback given to newInstance is kept in a field and fired by updateMeter.
 */
package app.main.feature.ui.animation.pages.battery

import androidx.lifecycle.ViewModelProvider
import app.main.feature.databinding.FragmentBatteryBinding
import app.events.EventReporter
import app.main.feature.screen.BaseBindingFragment
import app.animation.controller.AnimationController as ActivityViewModel
import app.animation.controller.DetailViewModelFactory
import app.animation.controller.page.DefaultPageRenderer
import app.crash.FragmentNavigator
import app.net.status.SpanFormatter
import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import java.util.Locale
import common.view.util.ImageLoader

class BatteryFragment : BaseBindingFragment<FragmentBatteryBinding, ActivityViewModel>() {
    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 43)

        /**
         * Fragments built through the plain constructor leave completionCallback null, so
         * updateMeter then does nothing.
         */
        fun newInstance(completionCallback: SingleConsumer<Boolean>): BatteryFragment {
            val fragment = BatteryFragment()
            fragment.completionCallback = completionCallback
            return fragment
        }
    }

    private var completionCallback: SingleConsumer<Boolean>? = null

    /**
     * Created on first access and scoped to this fragment, so it is separate from the
     * activity-wide host model.
     */
    private val viewModel: BatteryViewModel by lazy {
        ViewModelProvider(this, BatteryViewModelFactory())[BatteryViewModel::class.java]
    }

    override fun createViewModel(): ActivityViewModel {
        // Scoped to the activity, so fragments in the same activity that request this class get
        // one shared instance and share its currentDetails.
        return ViewModelProvider(requireActivity(), DetailViewModelFactory())[ActivityViewModel::class.java]
    }

    override fun onViewReady() {
        super.onViewReady()
        
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // a stale binding.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { progress ->
            val label = String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 101), progress)
            // Only label is passed as the text to size with 36; the decoded suffix appended here
            // is left out of that list.
            val originalText = label + NativeStringDecoder.decodeString(byteArrayOf(), 87)
            binding.progressText.text = SpanFormatter.applySizeToAll(
                originalText,
                arrayOf(label),
                36,
            )
        }

        // The whole string is rebuilt on every update, with the count placed between two decoded
        // pieces.
        viewModel.countLiveData.observe(viewLifecycleOwner) { count ->
           binding.countText.text = StringDecoder.decodeString(byteArrayOf(), 56) + count + StringDecoder.decodeString(byteArrayOf(), 204)
        }
    }

    override fun configureToolbar() {
        ImageLoader.applyBackgroundColor(binding.titleBar.container, android.R.color.transparent)
        val toolbar = binding.titleBar.toolbar
        // The title follows the link of whichever details the host model currently holds.
        toolbar.title = hostViewModel.currentDetails.link
        toolbar.navigationIcon = null
    }

    override fun layoutId(): Int {
        return R.layout.gu_
    }

    override fun onReset() {
    }

    override fun playAnimation(completionCallback: SingleConsumer<Boolean>) {
        // Starts the current animation first, then runs the loop over totalCount items.
        hostViewModel.playCurrent(binding.animationView, completionCallback)
        // Once the loop reaches its last item, the closing animation is played once.
        hostViewModel.launchPlaybackLoop(viewModel.totalCount) { total, currentIndex, isEnd ->
            if (currentIndex >= total - 1){
                // With total 5 this fires for currentIndex 4 or higher; with total 1 it already
                // fires at index 0.
                hostViewModel.playOnce(binding.animationView, completionCallback)
            }
        }
    }

    override fun replayAnimation(completionCallback: SingleConsumer<Boolean>) {
        // Falls back to 0 when no count has been posted yet.
        val count = viewModel.countLiveData.value ?: 0
        val details = hostViewModel.currentDetails
        val builder = StringBuilder()
        // appendDecoded writes into builder using count, and the decoded suffix follows; the
        // result replaces hint on the shared details before tracking and replay.
        TextDecoder.appendDecoded(byteArrayOf(), 246, builder, count)
        details.hint = builder.append(StringDecoder.decodeString(byteArrayOf(), 162)).toString()
        EventReporter.trackReplayEvent(hostViewModel.assetName, hostViewModel.currentDetails.link)
        hostViewModel.replayCurrent(binding.animationView, completionCallback)
    }

    override fun updateMeter(isSuccess: Boolean) {
        completionCallback?.accept(isSuccess)
    }

    public override fun playDefaultAnimation(consumer: SingleConsumer<Boolean>) {
        val totalCount = viewModel.totalCount
        // The child renderer is added only when totalCount is known; tracking and default playback
        // run in either case.
        if (totalCount != null) {
            FragmentNavigator.showFragment(childFragmentManager, DefaultPageRenderer(), R.id.edb)
        }
        EventReporter.trackPrepareEvent(hostViewModel.assetName, hostViewModel.currentDetails.link)
        hostViewModel.playDefault(binding.animationView, consumer)
    }
}
