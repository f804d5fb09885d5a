/*
 * Shows a cached item's page text, up to four tracks in a four-column grid and a Lottie overlay
 * pinned to the action button, then reports a yes/no result to a callback supplied by the caller.
 * When onCallbackReceived fires, bindState runs first and then setupGrid, both reading the
 * DetailViewModel scoped to the activity. A click on the button logs an analytics event built from
 * the view model's params and reports true. The overlay view is kept in rootView4 so onDestroyView
 * can remove it.
 */
package app.ui.fragment.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ImageTextAdapter
import com.drakeet.multitype.MultiTypeAdapter
import app.analytics.LookupStrings
import app.battery.task.CacheCleaner
import app.binding.generated.AnalyticsLogger
import app.binding.state.LottieOverlay
import app.clean.util.function.TripleConsumer
import app.consent.ui.DetailViewModel
import app.data.battery.TrackInfo
import app.databinding.GridBinding
import app.ui.base2.BindingFragment
import app.util.text.stringDecode
import com.android.rich.mean.battery.R

class GridFragment : BindingFragment<GridBinding>() {
    /**
     * Set only through create and cleared by notifyResult, so the caller hears at most one result.
     */
    private var resultCallback: TripleConsumer<Fragment?, Boolean?, Boolean?>? = null

    /**
     * Scoped to the activity, so this view model instance is shared with anything else using the
     * same activity.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(DetailViewModel::class.java) }

    /**
     * Holds the view returned by showAt; it stays null until the overlay is shown.
     */
    private var rootView4: View? = null

    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(TrackInfo::class, ImageTextAdapter())
        }
    }

    private val animation: LottieOverlay by lazy {
        LottieOverlay(R.raw.uke, true, this)
    }

    override fun onCallbackReceived() {
        super.onCallbackReceived()
        // bindState may report false and return early, but setupGrid still runs afterwards.
        bindState()
        setupGrid()
    }

    private fun setupGrid() {
        binding2.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding2.actionButton.setOnClickListener { submitAndClose(this) }
    }

    private fun submitAndClose(o: GridFragment) {
        // Copies the params into a new mutable map so the extra entry is not added to the view
        // model's map.
        val params = viewModel.collectParams().toMutableMap<String, String?>()
        params[stringDecode(byteArrayOf(), 230)] =
            stringDecode(byteArrayOf(), 50)
        AnalyticsLogger.logEvent(LookupStrings.eventName(), params)
        o.notifyResult(true)
    }

    private fun showItems(list: List<TrackInfo>) {
        if (binding2.recyclerView.adapter == null)
            binding2.recyclerView.adapter = adapter

        // For example, six tracks become the first four, while three tracks are shown as they are.
        val limited = if (list.size >= 4) list.subList(0, 4) else list
        adapter.items = limited
        adapter.notifyDataSetChanged()
    }

    private fun bindState() {
        val item = viewModel.cacheItem
        // Any other kind of item reports false and skips the text, overlay and grid setup below.
        if (item !is CacheCleaner) {
            notifyResult(false)
            return
        }

        binding2.titleView.text = viewModel.cacheItem.page.title
        binding2.subtitleView.text = viewModel.cacheItem.page.subtitle
        binding2.actionButton.text = viewModel.cacheItem.page.description

        // The overlay is anchored to the button, so it is shown only once the button has been laid out
        val button = binding2.actionButton
        // If the button has no settled layout yet, the overlay waits for the next layout pass
        // instead.
        if (!ViewCompat.isLaidOut(button) || button.isLayoutRequested) {
            button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    l: Int,
                    t: Int,
                    r: Int,
                    b: Int,
                    ol: Int,
                    ot: Int,
                    or: Int,
                    ob: Int
                ) {
                    // The listener removes itself first, so it adds the overlay at most once.
                    v.removeOnLayoutChangeListener(this)
                    // Visibility is checked again here because the fragment may have changed
                    // between registering and the layout pass.
                    if (this@GridFragment.isVisible) {
                        val rootView = getAnimationFor(this@GridFragment)
                            .showAt(binding2.rootLayout, binding2.actionButton, size = 130F)
                        setRootView(this@GridFragment, rootView)
                    }
                }
            })
        } else if (isVisible) {
            val rootView = getAnimationFor(this@GridFragment)
                .showAt(binding2.rootLayout, button, size = 130F)
            setRootView(this@GridFragment, rootView)
        }

        // When cachedEntries is null, the grid is left without an adapter.
        item.cachedEntries?.let {
            showItems(it)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GridBinding {
        return GridBinding.inflate(inflater, container, false)
    }

    fun notifyResult(result: Boolean) {
        // The third argument passed here is always false.
        resultCallback?.accept(this, result, false)
        resultCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If the overlay was never shown, rootView4 is still null at this point.
        animation.removeFromParent(rootView4)
    }

    companion object {
        @JvmField
        val argKey = stringDecode(byteArrayOf(), 204)

        fun create(callback: TripleConsumer<Fragment?, Boolean?, Boolean?>): GridFragment {
            return GridFragment().apply {
                resultCallback = callback
            }
        }
    }

    private fun setRootView(o: GridFragment, view: View) {
        o.rootView4 = view
    }

    private fun getAnimationFor(o: GridFragment): LottieOverlay = o.animation
}
