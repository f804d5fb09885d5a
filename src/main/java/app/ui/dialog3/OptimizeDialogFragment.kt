/*
 * Shows a non-cancelable dialog with a list of tips and a list of options, and closes only through
 * its two buttons. createBinding inflates the layout, wires both buttons and stores the binding.
 * onActivityCreated then gives that binding the activity-scoped view model and sets up two
 * RecyclerView adapters. The optimize button goes through onOptimizeClick, which requires the
 * agreement checkbox before finishOptimize records the current time, refreshes PluginProxy and
 * dismisses with RESULT_OK. The nested holder and adapter pairs each bind one data-bound row per
 * item.
 */
package app.ui.dialog3

import android.app.Activity
import android.os.Bundle
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingFragment
import app.binding.generated.AnalyticsLogger
import app.binding.generated.TimeTracker
import app.config.session.PluginProxy
import app.storage.common.util.ByteStringDecoder
import app.common.text.codec.strings.StringDecoder
import app.prefs3.PrefsStore
import app.ui.adapter2.BindingViewHolder
import app.ui.adapter2.ItemListAdapter
import app.ui.base2.AppHolder
import app.ui.base2.DisplayConfig
import app.ui.binding7.ApiResponseData
import app.ui.binding7.EntryRowBinding
import app.ui.binding7.ItemOffset
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

class OptimizeDialogFragment : BaseBindingFragment() {

    /**
     * Assigned in createBinding and read by onActivityCreated and the click handlers, so all of
     * them depend on createBinding having run first.
     */
    private lateinit var dialogBinding: ApiResponseData

    companion object {
        @JvmStatic
        fun newInstance(): OptimizeDialogFragment {
            val args = Bundle()
            val fragment = OptimizeDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the hosting activity, so other fragments of the same activity that request
     * BatteryTipViewModel share this instance; the first access needs the fragment attached, which
     * holds by onActivityCreated.
     */
    private val viewModel: BatteryTipViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(BatteryTipViewModel::class.java)
    }

    override fun getDialogWidth(): Int {
        // For example, a 1080-pixel-wide screen gives 1080 × 0.86 = 928.8, which rounds to 929.
        return (DisplayConfig.getScreenWidth() * 0.86f).roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
            = ApiResponseData.inflate(inflater, container, false).also {
        dialogBinding = it
        it.optimizeButton.setOnClickListener {
            ByteStringDecoder.log(
                byteArrayOf(), 51,
                StringDecryptor.decrypt(byteArrayOf(), 44),
                StringDecoder.decode(byteArrayOf(), 167)
            )
            onOptimizeClick()
        }
        dialogBinding.cancelButton.setOnClickListener {
            AnalyticsLogger.logEvent(
                StringDecryptor.decrypt(byteArrayOf(), 199),
                mapOf(StringDecryptor.decrypt(byteArrayOf(), 236) to StringDecoder.decode(byteArrayOf(), 162))
            )
            // -2 marks the dialog as closed through the cancel button
            setResultCode(-2)
            // The state-loss variant does not throw if the host has already saved its instance
            // state.
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ByteStringDecoder.log(
            byteArrayOf(), 49,
            StringDecoder.decode(byteArrayOf(), 225),
            StringDecoder.decode(byteArrayOf(), 219)
        )

        dialogBinding.viewModel = viewModel
        viewModel.loadAll()

        // Without this movement method, links inside the description text would not react to taps.
        dialogBinding.descriptionText.movementMethod = LinkMovementMethod.getInstance()

        val optionList = arrayOf<String>().map { ResourceInfoProvider.createInfo(it) }
        val tipItems = TipsProvider.getTipItems()
        dialogBinding.pageRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The adapters take a MutableList, so each source list is copied into a new one before
            // it is handed over.
            adapter = PageAdapter(requireContext(), tipItems.toMutableList())
        }
        dialogBinding.optionRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = OptionAdapter(requireContext(), optionList.toMutableList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelable turned off, back presses and outside touches do not close the dialog,
        // which leaves the two buttons as the only ways out.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onOptimizeClick() {
        // When the box is unchecked, only a toast is shown: no result is set and the dialog stays
        // open.
        if (!dialogBinding.agreeCheckBox.isChecked) {
            Toast.makeText(requireContext(), AppHolder.getString(R.string.wex), Toast.LENGTH_SHORT).show()
        } else {
            finishOptimize()
        }
    }

    private fun finishOptimize() {
        // The result is set before dismissing so the caller sees RESULT_OK when the dialog closes.
        setResultCode(Activity.RESULT_OK)
        // One timestamp is passed to both PrefsStore and TimeTracker so the two stored times match
        // exactly.
        val now = System.currentTimeMillis()
        PrefsStore.getInstance().setLongFour(now)
        TimeTracker.updateTime(now)
        PluginProxy.refresh()
        dismissAllowingStateLoss()
    }

    class PageViewHolder(binding: EntryRowBinding)
        : BindingViewHolder<PageEntry, EntryRowBinding>(binding) {
        override fun bind(item: PageEntry, position: Int) {
            binding.entry = item
            // Runs the pending binding now, so a recycled row shows its new item at once instead
            // of on a later frame.
            binding.executePendingBindings()
        }
    }

    class PageAdapter(context: Context, data: MutableList<PageEntry>)
        : ItemListAdapter<PageViewHolder, PageEntry>(context, data) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            val binding = EntryRowBinding.inflate(inflater, parent, false)
            return PageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            // If getItem returns null, bind is skipped and the row keeps whatever content it held
            // before.
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class OptionViewHolder(binding: ItemOffset)
        : BindingViewHolder<OptionItem, ItemOffset>(binding) {
        override fun bind(item: OptionItem, position: Int) {
            binding.item = item
            // Flushes the binding immediately for the same reason as in PageViewHolder, so
            // recycled option rows never show stale content.
            binding.executePendingBindings()
        }
    }

    class OptionAdapter(context: Context, data: MutableList<OptionItem>)
        : ItemListAdapter<OptionViewHolder, OptionItem>(context, data) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val binding = ItemOffset.inflate(inflater, parent, false)
            return OptionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            // Same rule as in PageAdapter: a null item leaves the holder unbound.
            getItem(position)?.let { holder.bind(it, position) }
        }
    }
}
