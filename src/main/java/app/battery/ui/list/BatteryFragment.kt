/*
 * Shows a list of pages chosen at random by an activity-scoped SampleSelector, with a native ad
 * banner under it. initViews drives the flow: it picks the pages, fills the multi-type adapter
 * through showItems, and starts the banner load with an ad view chosen by page count. Ad loading
 * states come back through the loader callback into applyState, which shows or hides the ad frame.
 * A click on a page logs two analytics events and asks that page for permission.
 */
package app.battery.ui.list

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import app.battery.list.adapter.BatteryListAdapter
import app.binding.generated.AnalyticsLogger
import app.banner.load.LoaderManager
import app.ads.renderer.ViewTarget
import app.clean.util.function.SingleConsumer
import app.ads.container.ViewGroupAdContainer
import app.dialog2.BaseFlowPage
import app.download.model.SampleSelector
import app.events.EventReporter
import app.net.status.ResourceHelper
import app.ui.cards.ViewState
import app.ui.adapter.CardAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.BaseScrollBinding
import ui.nativead.binding.ClickableNativeAdView
import ui.nativead.binding.CompactNativeAdView
import ui.nativead.binding.LargeNativeAdView
import app.ui.template.TemplateSpec
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder

class BatteryFragment : BaseBindingFragment<BaseScrollBinding, SampleSelector>() {
    override fun getLayoutId2(): Int = R.layout.fragment_battery_list

    fun initDataPlaceholder() {}

    /**
     * Built once on first access, and needs the fragment to be attached to an activity at that
     * point. BaseFlowPage items bind through BatteryListAdapter and TemplateSpec items through
     * CardAdapter; items of other types have no registered binder.
     */
    private val adapterDelegate: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
             BatteryListAdapter().apply {
                setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<BaseFlowPage> {
                    override fun onItemClick(view: View, position: Int, data: BaseFlowPage) {
                        EventReporter.trackEvent(StringDecoder.decode(byteArrayOf(), 111))
                        logEvent(position)
                        // The permission check runs on every click. Only a granted result sets
                        // loading to true on the shared view model; a denial changes nothing.
                        data.ensurePermission(requireContext()) { granted ->
                            if (granted) {
                                viewModel.loading.value = true
                            }
                        }
                    }
                })
            }.also {
                register(BaseFlowPage::class, it)
            }
            register(   TemplateSpec::class, CardAdapter(requireActivity(),
                SingleConsumer {

                }))
        }
    }

    private val adapter: MultiTypeAdapter
        get() = adapterDelegate

    companion object {
        /**
         * Takes the fragment explicitly because it lives in the companion object; loadBanner's
         * callback passes this fragment in.
         */
        private fun applyState(fragment: BatteryFragment, s: ViewState<*>) {
            // Only the states at ordinals 3, 6 and 7 change the ad frame's visibility
            when (s.status.ordinal) {
                // Matching is on the enum ordinal, so reordering the status enum changes which
                // states show or hide the frame.
                3 -> fragment.binding.adFrame.visibility = View.VISIBLE
                6,
                7 -> fragment.binding.adFrame.visibility = View.GONE
                else -> {}
            }
        }
    }

    override fun createViewModel(): SampleSelector {
        // Scoped to the activity, so every fragment of the same activity gets the same
        // SampleSelector instance and its state.
        return ViewModelProvider(requireActivity()).get(SampleSelector::class.java)
    }

    override fun initViews() {
        val list = ArrayList<Any>()
        val pages = viewModel.pickRandom()
        // A null or empty result leaves the list empty, which later makes the empty view visible.
        if (!pages.isNullOrEmpty()) {
            list.addAll(pages)
        }
        // Null and empty both count as 0, giving a clickable ad view that navigates back. Exactly
        // one page gives the large view, and two or more give the compact one.
        val render: ViewTarget = when (pages?.size ?: 0) {
            0 -> ClickableNativeAdView(View.OnClickListener { activity?.onBackPressed() })
            1 -> LargeNativeAdView()
            else -> CompactNativeAdView()
        }
        showItems(list)
        loadBanner(render)
    }

    private fun showItems(list: List<Any>) {
        // The adapter is attached only once, so later calls only swap the items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = list
        // This only ever sets the empty view to visible. A later non-empty list does not hide it
        // here.
        if (list.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        }
        // A full refresh is used because the whole item list is replaced.
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun loadBanner(render: ViewTarget) {
        LoaderManager.getInstance().loadWithSize(
            StringDecoder.decode(byteArrayOf(), 154),
            ViewGroupAdContainer(binding.adFrame),
            this,
            render
        ) {
            // Called with each ViewState the loader reports, so the frame visibility follows the
            // load status.
            applyState(this@BatteryFragment ,it)

        }
    }

    private fun logEvent(position: Int) {
        // Two fixed parameters; one value comes from a string resource.
        val params = HashMap<String, String>().apply {
            this[NativeStringDecoder.decodeString(byteArrayOf(), 163)] =
                ResourceHelper.getString3(R.string.event_param_value)
            this[NativeStringDecoder.decodeString(byteArrayOf(), 249)] =
                StringDecoder.decode(byteArrayOf(), 95)
        }
        AnalyticsLogger.trackEvent(StringDecoder.decode(byteArrayOf(), 51), params)
    }

}
