/*
 * Shows a list of Release items from a fragment-scoped BoostViewModel and drives a clean run,
 * either for one clicked row or for the whole list built by the model. The row click handler, the
 * run-state observer and the animation listeners all share boostModel: isRunning gates clicks, and
 * ready follows the spinning icon. onViewReady must register the observers first, because the list
 * adapter is only attached when the first items arrive. The callback given to newInstance fires
 * once progress reaches 100.
 */
package app.battery.boost.viewmodel

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseRecyclerAdapter
import app.battery.boost.binding.BatteryHistoryBinding
import app.events.EventReporter
import app.logging.Logger2
import app.detail.nav.Release
import app.state.store.ChargeSession
import app.state.store.AppStateStore
import app.cache.clean2.PromoBannerCard
import app.main.feature.screen.BaseBindingFragment
import app.main.feature.screen.viewModel
import app.animation.controller.AnimationController as ActivityViewModel
import app.animation.controller.DetailViewModelFactory
import app.battery.list.adapter.StatusAdapter2
import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.drakeet.multitype.MultiTypeAdapter
import com.y.nativecodec.NativeStringDecoder
import common.view.util.ImageLoader

class BatteryHistoryFragment : BaseBindingFragment<BatteryHistoryBinding, ActivityViewModel>() {
    companion object Factory {
        /**
         * The callback is stored on the new instance and is used only when progress reaches 100; a
         * fragment built without it just skips that notification.
         */
        fun newInstance(callback: SingleConsumer<Boolean>): BatteryHistoryFragment {
            return BatteryHistoryFragment().apply {
                this.callback = callback
            }
        }

        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 239)
    }

    /**
     * Scoped to this fragment, so it is separate from the activity-scoped model that
     * createViewModel returns.
     */
    private val boostModel: BoostViewModel by lazy {
        ViewModelProvider(this).get(BoostViewModel::class.java)
    }

    /**
     * Lazy, so this runs after itemClickListener is initialized; it also assigns statusAdapter,
     * which stays uninitialized until this adapter is first read.
     */
    private val adapter : MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                Release::class,
                StatusAdapter2().apply {
                    onItemClickListener = itemClickListener
                    statusAdapter = this
                }
            )
        }
    }

    private lateinit var statusAdapter: StatusAdapter2

    /**
     * Acts only on clicks on the js9 view of a row, and only for items with negative priority.
     */
    private val itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<Release>() {
        override fun onItemClick(view: View, position: Int, item: Release) {
            if (view.id == R.id.js9) {
                if (item.priority >= 0) {
                    return
                }
                // isRunning comes from the charge-session observer in onViewReady. When it is
                // false, a short toast is shown and no clean starts.
                if (!boostModel.isRunning) {
                    Toast.makeText(
                        requireContext(),
                        NativeStringDecoder.decodeString(byteArrayOf(), 103),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The clean gets a mutable copy of the current list; if the list has not been
                // emitted yet, nothing happens.
                boostModel.items.value?.toMutableList()?.let{
                    animateClean(
                        it,
                        position
                    )
                }
            }
        }
    }

    /**
     * One full turn around the icon's centre every 2000 ms, repeating without end, so it only
     * stops when cancelled in stopAnimationAndNotify.
     */
    private fun newSpinAnimation(): RotateAnimation {
        return RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 2000
            repeatCount = Animation.INFINITE
            fillAfter = true
            startOffset = 0
        }
    }

    /**
     * Flags boostModel.ready while the spinner runs, then asks the model to clean the given list
     * from position.
     */
    private fun animateClean(items: List<Release>, position: Int) {
        val animation = newSpinAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anim: Animation?) {
                boostModel.ready = true
            }
            override fun onAnimationEnd(anim: Animation?) {
                boostModel.ready = false
            }
            override fun onAnimationRepeat(anim: Animation?) {
            }
        })
        binding.loadingIcon.animation = animation
        boostModel.startClean(items, position)
    }

    private var callback : SingleConsumer<Boolean>? = null

    /**
     * Used only by the startDownload completion: sets the status text and hides the whole progress
     * area.
     */
    private fun showEmptyState() {
        binding.statusText.text = NativeStringDecoder.decodeString(byteArrayOf(), 43)
        binding.progressContainer.visibility = View.GONE
    }

    /**
     * Checks the visibility first, so repeated calls leave an already visible container untouched.
     */
    private fun showProgress() {
        if(binding.progressContainer.visibility != View.VISIBLE) {
            binding.progressContainer.visibility = View.VISIBLE
        }
    }
    private var readyFlag = false

    /**
     * Set when progress reaches 100.
     */
    private var finished = false

    /**
     * Same spinner setup as animateClean, but reports an event and cleans every item from
     * buildItemList instead of one position.
     */
    private fun startCleanAll() {
        val animation = newSpinAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anim: Animation?) {
                boostModel.ready = true
            }
            override fun onAnimationEnd(anim: Animation?) {
                boostModel.ready = false
            }

            override fun onAnimationRepeat(anim: Animation?) {
            }
        })
        binding.loadingIcon.animation = animation
        EventReporter.trackEvent7()
        boostModel.cleanAll(items = boostModel.buildItemList())
    }

    /**
     * Cancelling ends the spinner, which lets its listener clear ready, and then tells the
     * callback the run completed.
     */
    private fun stopAnimationAndNotify() {
        val anim = binding.loadingIcon.animation
        anim?.cancel()
        callback?.accept(true)
    }

    /**
     * Shared across the activity through DetailViewModelFactory, so assetName and currentDetails
     * come from the hosting screen.
     */
    override fun createViewModel(): ActivityViewModel {
        val viewModel = ViewModelProvider(requireActivity(),
            DetailViewModelFactory()
        ).get(ActivityViewModel::class.java)
        return viewModel
    }

    override fun replayAnimation(accept: SingleConsumer<Boolean>) {
        EventReporter.trackEvent3(viewModel.assetName, viewModel.currentDetails.title)
    }

    /**
     * Starts the spinner and reports the event, then calls accept(true) at once without waiting
     * for any clean to finish.
     */
    override fun playDefaultAnimation(accept: SingleConsumer<Boolean>) {
        val animation = newSpinAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anim: Animation?) {
                boostModel.ready = true
            }
            override fun onAnimationEnd(anim: Animation?) {
                boostModel.ready = false
            }
            override fun onAnimationRepeat(anim: Animation?) {
            }
        })
        binding.loadingIcon.animation = animation
        EventReporter.trackEvent40(viewModel.assetName, viewModel.currentDetails.title)
        accept.accept(true)
    }

    override fun onViewReady() {
        super.onViewReady()

        // Any connection state other than DISCONNECTED counts as running.
        AppStateStore.getResults().getResults().observe(viewLifecycleOwner) {
            Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 105), StringDecoder.decodeString(byteArrayOf(), 114) + it)
            boostModel.isRunning = it.state != ChargeSession.ConnectionState.DISCONNECTED
        }

        // Each new list is handed to the current state when it is a PromoBannerCard, and then
        // shown in the recycler.
        boostModel.items.observe(viewLifecycleOwner) {
            viewModel.requireCurrentState().let {step->
                if(step is PromoBannerCard){
                    step.setItems(it)
                }
            }

            updateItems(it)
        }

        // The percentage is shown as is; for example, 100 gives "100%", sets finished, reports an
        // event and stops the spinner, while 42 gives "42%" and resets the status text.
        boostModel.progress.observe(viewLifecycleOwner){
            binding.percentText.text = "$it%"
            if(it >= 100) {
                finished = true
                EventReporter.trackEvent39()
                stopAnimationAndNotify()
            } else {
                binding.statusText.text = StringDecoder.decodeString(byteArrayOf(), 81)
            }
        }
    }
    

    private fun startDownload(context: Context) {
        // The result is ignored, so the empty state is shown however the download ends.
        viewModel.startDownload(context) { result ->
            showEmptyState()
        }
    }

    override fun configureToolbar() {
        // Makes the app bar transparent, titles the toolbar from currentDetails and removes the
        // navigation icon. It also gives the recycler a vertical linear layout before any items
        // arrive.
        val appBar = binding.appBar
        val appLayout = appBar.appBarLayout
        ImageLoader.setColorRes(appLayout, android.R.color.transparent)
        val toolbar = appBar.toolbar
        toolbar.title = viewModel.currentDetails.title
        toolbar.navigationIcon = null
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * The adapter is attached on the first call only; a null list shows as empty, and every call
     * rebinds all rows.
     */
    private fun updateItems(items: List<Release>?) {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = items ?: listOf()
        adapter.notifyDataSetChanged()
    }

    override fun updateMeter(z: Boolean) {
    }

    /**
     * Starts a full clean directly, with no spinner, and never calls accept.
     */
    override fun playAnimation(accept: SingleConsumer<Boolean>) {
        boostModel.cleanAll(items = boostModel.buildItemList())
    }

    override fun layoutId(): Int = R.layout.i_0
    override fun onReset() {
    }
}
