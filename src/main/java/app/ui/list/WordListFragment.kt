/*
 * Shows a list of NamePair rows and drives an animation for the current item, using a list view
 * model and an AnimationController that are both taken from the activity's ViewModelProvider. When
 * the view is ready, each emission of ids rebuilds the list and its count label. playAnimation
 * waits for items: a ChargeSession payload sets the title and starts playback, while a null
 * payload shows the status message and reports false to the callback. The replay and default paths
 * report an event before playing, and updateMeter passes values to the consumer given to
 * newInstance.
 */
package app.ui.list

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import com.drakeet.multitype.MultiTypeAdapter
import app.clean.util.function.SingleConsumer as Consumer
import app.main.feature.screen.BaseBindingFragment
import app.animation.controller.AnimationController
import app.battery.list.adapter.TitleAdapter
import app.main.presentation.databinding.WordListBinding
import app.events.EventReporter
import app.detail.nav.NamePair
import app.state.store.ChargeSession
import app.main.util.message.showMessage
import app.net.status.SpanFormatter
import uikit.view.ext.setBackgroundColorRes
import com.y.b.PlatformValues

class WordListFragment : BaseBindingFragment<WordListBinding, AnimationController>() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 10)

        /**
         * onToggle is set only here, so an instance built any other way keeps it null and
         * updateMeter then does nothing.
         */
        fun newInstance(onToggle: Consumer<Boolean>) =
            WordListFragment().apply {
                this.onToggle = onToggle
            }
    }

    private var onToggle: Consumer<Boolean>? = null

        /**
         * Scoped to the activity rather than this fragment, so the same instance is shared across
         * the activity and the fragment must be attached before first access.
         */
        private val viewModel by lazy {
            ViewModelProvider(requireActivity(), CountViewModelFactory())[WordListViewModel::class.java]
        }

    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(NamePair::class, TitleAdapter())
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and binding is
        // never touched after that.
        viewModel.ids.observe(viewLifecycleOwner) { ids ->
            updateList(ids)
        }
    }

    override fun createViewModel(): AnimationController {
        return ViewModelProvider(requireActivity(), CountViewModelFactory())[AnimationController::class.java]
    }

    private fun showItemText(item: ChargeSession) {
        val summary = StringDecryptor.decrypt(byteArrayOf(), 220) + item.summary
        binding.title.text = summary
    }

    override fun updateMeter(value: Boolean) {
        onToggle?.accept(value)
    }

    /**
     * playCurrent starts right away, and playOnce runs again when loading finishes, so the
     * callback can be invoked by both calls.
     */
    private fun playLoaded(callback: Consumer<Boolean>) {
        animationController.playCurrent(binding.animation, callback)
        // Play once more as soon as the list view model reports that loading finished
        viewModel.observeLoaded {
            animationController.playOnce(binding.animation,callback)
        }
    }


    /**
     * This runs again on every items emission, so one playAnimation call can start several
     * playbacks.
     */
    override fun playAnimation(onCallback: Consumer<Boolean>) {
        viewModel.items.observe(viewLifecycleOwner) { statusValue ->
            val session = statusValue.payload as ChargeSession?
            if (session != null) {
                showItemText(session)
                playLoaded(onCallback)
            } else {
                statusValue.message.showMessage()
                onCallback.accept(false)
            }
        }
    }
    override fun replayAnimation(onCallBack: Consumer<Boolean>){
        EventReporter.trackReplayEvent(animationController.assetName,animationController.currentDetails.link)
        animationController.replayCurrent(binding.animation, onCallBack)
    }

    override fun playDefaultAnimation(onCallBack: Consumer<Boolean>){
        EventReporter.trackPlayEvent(animationController.assetName,animationController.currentDetails.link)
        animationController.playDefault(binding.animation, onCallBack)
    }


    override fun layoutId() = R.layout.qcl

    /**
     * The layout manager is set here, while updateList only attaches the adapter.
     */
    override fun configureToolbar() {
        binding.appBarLayout.container.setBackgroundColorRes(
            android.R.color.transparent
        )
        val toolbar = binding.appBarLayout.toolbar

        toolbar.title = animationController.currentDetails.link
        toolbar.navigationIcon = null
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
    }
    /**
     * For 3 items, the count label gets "3" as its only colored target, the adapter's items are
     * replaced, and the list scrolls to position 2; an empty list asks for position -1.
     */
    private fun updateList(list: List<NamePair>) {
        if (binding.recycler.adapter == null) {
            binding.recycler.adapter = adapter
        }
        val count = list.size
        val builder = StringBuilder()
        TextDecoder.appendWithCount(byteArrayOf(), 191, builder, count)
        val text = TextDecoder.appendAndBuild(byteArrayOf(), 217, builder)
        binding.countText.text = SpanFormatter.applyColorToAll(
            text,
            Array(1) { count.toString() },
            PlatformValues.color(StringDecryptor.decrypt(byteArrayOf(), 135))
        )
        adapter.items = list
        // Rebinds every row, since no per-item change is computed.
        adapter.notifyDataSetChanged()
        binding.recycler.scrollToPosition(adapter.itemCount - 1)
    }
}
