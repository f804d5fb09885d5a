/*
 * Shows a dialog that cannot be cancelled, with two vertical RecyclerViews (tip entries and option
 * items) and agree and dismiss buttons. createBinding inflates the layout and wires the buttons.
 * onActivityCreated then attaches the activity-scoped view model, loads its data and builds both
 * adapters. Agree plays an animation, waits 500 ms, then records RESULT_OK and the current time,
 * resets PluginProxy and dismisses. Dismiss logs an analytics event and closes with result -2.
 */
package app.ui.dialog3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingFragment
import app.binding.generated.AnalyticsLogger
import app.binding.generated.TimeTracker
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.config.session.PluginProxy
import app.prefs3.PrefsStore
import app.ui.adapter2.BindingViewHolder
import app.ui.adapter2.Consumer2
import app.ui.base2.DisplayConfig
import app.ui.binding7.ContentBinding
import app.ui.binding7.EntryRowBinding
import app.ui.binding7.ItemOffset
import com.y.nativecodec.NativeStringDecoder
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InfoDialogFragment : BaseBindingFragment() {

    private lateinit var binding: ContentBinding
    /**
     * Maps view ids to views found by getCachedView. It is cleared in onDestroyView so views from
     * a destroyed hierarchy are not returned.
     */
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        @JvmStatic
        fun newInstance(): InfoDialogFragment {
            val fragment = InfoDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    class SectionViewHolder(
        binding: EntryRowBinding
    ) : BindingViewHolder<PageEntry, EntryRowBinding>(binding) {

        override fun bind(item: PageEntry, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    class ItemViewHolder(
        binding: ItemOffset
    ) : BindingViewHolder<OptionItem, ItemOffset>(binding) {

        override fun bind(item: OptionItem, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    class SectionAdapter(
        context: Context,
        list: List<PageEntry>
    ) : Consumer2<SectionViewHolder, PageEntry>(context, list) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SectionViewHolder {
            val binding = EntryRowBinding.inflate(inflater, parent, false)
            return SectionViewHolder(binding)
        }

        /**
         * Binds only when getItem returns an entry; for a null item the holder keeps whatever it
         * showed last.
         */
        override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
            val item = getItem(position)
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    class ItemAdapter(
        context: Context,
        list: List<OptionItem>
    ) : Consumer2<ItemViewHolder, OptionItem>(context, list) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            val binding = ItemOffset.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    /**
     * Scoped to the hosting activity through requireActivity, so the instance is shared with that
     * activity's other fragments. It must first be read while the fragment is attached.
     * NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel: BatteryTipViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(BatteryTipViewModel::class.java)
    }

    /**
     * Height follows screen width: a width of 1080 gives 928.8, rounded to 929.
     */
    override fun getDialogHeight(): Int =
        (DisplayConfig.screenWidth * 0.86f).roundToInt()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // onActivityCreated and the click handlers read binding, so they depend on this running
        // first.
        binding = ContentBinding.inflate(inflater, container, false)
        binding.agreeButton.setOnClickListener { onAgreeClick(it) }
        binding.dismissButton.setOnClickListener { onDismissClick(it) }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val message = StringDecoder.decode(byteArrayOf(), 142)
        val tag = NativeStringDecoder.decode(byteArrayOf(), 110)
        TextBuilder.logView(byteArrayOf(), 128, tag, message)

        binding.viewModel = viewModel
        viewModel.loadAll()
        // Makes links inside messageText respond to taps.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()

        val rawItems = arrayOf<String>()
        // Each key becomes an entry through ResourceInfoProvider.createInfo, keeping the order of
        // rawItems.
        val items = rawItems.map { key ->
            ResourceInfoProvider.createInfo(key)
        }

        val tipItems = TipsProvider.getTipItems()

        binding.sectionList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Each adapter gets its own mutable copy of its list.
            adapter = SectionAdapter(requireContext(), tipItems.toMutableList())
        }

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ItemAdapter(requireContext(), items.toMutableList())
        }
    }

    private fun onAgreeClick(button: View) {
        val message = StringDecoder.decode(byteArrayOf(), 1)
        val tag = NativeStringDecoder.decode(byteArrayOf(), 114)
        TextBuilder.logClick(byteArrayOf(), 234, tag, message)
        playAnimationThenDismiss()
    }

    private fun playAnimationThenDismiss() {
        // Runs on the main dispatcher. delay suspends without blocking, giving the animation 500
        // ms before dismissal. If the coroutine is cancelled during the delay, dismissAndRecord
        // does not run.
        uiScope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            delay(500)
            dismissAndRecord()
        }
    }

    private fun onDismissClick(button: View) {
        AnalyticsLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 228),
            mapOf(StringDecoder.decode(byteArrayOf(), 210) to NativeStringDecoder.decode(byteArrayOf(), 94))
        )
        // Kept apart from RESULT_OK (-1), which the agree path reports.
        setDialogResult(-2)
        // Allows dismissal even after the fragment's state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so the buttons are how it
        // closes here.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun getCachedView(viewId: Int): View? {
        // A cached hit is returned first. Otherwise the current view is searched and any match is
        // cached. Misses are not cached, so later calls search again, and the result is null once
        // the view is gone.
        viewCache[viewId]?.let { return it }
        view?.findViewById<View>(viewId)?.let {
            viewCache[viewId] = it
            return it
        }
        return null
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    private fun dismissAndRecord() {
        // The result is set before dismissing. A single timestamp feeds both PrefsStore and
        // TimeTracker, so the two stay equal.
        setDialogResult(Activity.RESULT_OK)
        val now = System.currentTimeMillis()
        PrefsStore.getInstance().setLongFour(now)
        TimeTracker.saveTime(now)
        PluginProxy.reset()
        dismissAllowingStateLoss()
    }
}
