/*
 * Shows the list page of the item selected in an activity-scoped DetailViewModel and reports the
 * outcome once, through the callback given to create. onCallbackReceived logs an event, checks
 * availability, observes the model's payload, items and changed index, and binds an ad. An
 * availability answer leads to startCountdown, which runs the model's action with a toast; the
 * action's result and a cancel can end in completeWith. Companion helpers take the fragment as
 * their first argument and do the work for each callback.
 */
package app.feed.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.StatusAdapter
import com.drakeet.multitype.MultiTypeAdapter
import app.analytics.facade.Analytics
import app.clean.util.function.PairConsumer
import app.clean.util.function.StatusValue
import app.consent.ui.DetailViewModel
import app.data.battery.TaskState
import app.request.config.ActionItemDefaults
import app.main.ui.ads.views.holder.ScaledNativeAdViewHolder
import app.screenlock.databinding.FragmentListBinding
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.toast.ToastMaker
import app.ui.base2.BindingFragment
import app.ui.cards.ViewState
import com.y.nativecodec.NativeStringDecoder

class ItemListFragment : BindingFragment<FragmentListBinding>() {

    // 结果回调
    private var resultCallback: PairConsumer<Fragment, Boolean>? = null
    /**
     * Comes from the activity's ViewModelProvider, so it is the same instance the activity's other
     * fragments get.
     */
    private val viewModel: DetailViewModel by lazy {
        ViewModelProvider(requireActivity())[DetailViewModel::class.java]
    }

    /**
     * Only TaskState rows are registered, and StatusAdapter draws them.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(TaskState::class, StatusAdapter())
        }
    }

    companion object Factory {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 150)

        fun create(callback: PairConsumer<Fragment, Boolean>): ItemListFragment {

            val fragment = ItemListFragment()

            fragment.resultCallback = callback

            return fragment
        }

        fun newInstance(callback: PairConsumer<Fragment, Boolean>): ItemListFragment = create(callback)

        private fun onStateUpdated(V: StatusValue<*>) {
        }

        private fun onLoadStateChanged(s: ItemListFragment, b: StatusValue<*>) {
            // Only a payload exactly equal to true changes the action text; false, null or any
            // other value leaves it.
            if (b.payload == true) {
                s.binding.actionText.setText(NativeStringDecoder.decodeString(byteArrayOf(), 7))
            }
        }

        /**
         * When b is false, the fragment completes with true at once; when b is true, an event is
         * logged for the selected item instead. Either way the countdown then starts with l, and
         * any later completeWith finds the callback already cleared.
         */
        private fun onAvailabilityChanged(s: ItemListFragment, b: Boolean, l: Long) {
            if (!b) {
                s.completeWith(true)
            } else {
                Analytics.logEvent(
                    s.viewModel.selectedItem.id,
                    mapOf(
                        NativeStringDecoder.decodeString(
                            byteArrayOf(),
                            127
                        ) to StringDecoder.decodeString(byteArrayOf(), 136),
                    )
                )
            }
            s.startCountdown(l)
        }

        private fun onItemsUpdated(s: ItemListFragment, b: List<Any>) {
            s.showItems(b)
        }

        private fun onItemChanged(s: ItemListFragment, b: Int?) {
            // A null index becomes -1 and is ignored, like an index past the end, e.g. 5 with 3
            // items.
            val index = b ?: -1
            val listSize = s.adapter.items.size
            if (index >= 0 && index < listSize) {
                s.adapter.notifyItemChanged(index)
            }
        }

        /**
         * Completes with true whatever the cancel reported.
         */
        private fun onConfirmed(s: ItemListFragment, b: Boolean) {
            s.completeWith(true)
        }

        private fun handleItemEvent(s: ItemListFragment, b: ViewState) {
            // Only CLICKED and LOADED send a log for the selected item; other statuses do nothing.
            when (b.status) {
                ViewState.Status.CLICKED -> {
                    val selected = s.viewModel.selectedItem.id
                    val obj = NativeStringDecoder.decodeString(byteArrayOf(), 28)
                    TextBuilder.sendLog(byteArrayOf(), 1, obj, selected)
                }

                ViewState.Status.LOADED -> {
                    val selected = s.viewModel.selectedItem.id
                    val obj = StringDecoder.decodeString(byteArrayOf(), 157)
                    TextBuilder.sendLogKey(byteArrayOf(), 231, obj, selected)
                }

                else -> {}
            }
        }

        private fun handleActionResult(
            s: ItemListFragment,
            b: Toast,
            l: Long,
            a: ActionItemDefaults?,
        ) {
            // SUCCESS logs, resets the model and shows the toast. FAILED only logs. CANCELLED and
            // TIMEOUT cancel the toast and ask the model to cancel with l, and that answer
            // completes the fragment. A null or other result does nothing.
            when (a) {
                ActionItemDefaults.SUCCESS -> {
                    Analytics.logEvent(
                        s.viewModel.selectedItem.id,
                        mapOf(
                            StringDecoder.decodeString(
                                byteArrayOf(),
                                155
                            ) to StringDecoder.decodeString(byteArrayOf(), 116)
                        )
                    )
                    s.viewModel.reset()
                    b.show()
                }

                ActionItemDefaults.FAILED -> {
                    Analytics.logEvent(
                        s.viewModel.selectedItem.id,
                        mapOf(
                            StringDecoder.decodeString(
                                byteArrayOf(),
                                102
                            ) to NativeStringDecoder.decodeString(byteArrayOf(), 179)
                        )
                    )
                }

                ActionItemDefaults.CANCELLED, ActionItemDefaults.TIMEOUT -> {
                    b.cancel()
                    s.confirmCancel(l)
                }

                else -> {}
            }
        }
    }

    /**
     * 完成方法，调用设置的回调
     */
    fun completeWith(result: Boolean = false) {
        // The callback is cleared after its first call, so a second completeWith reaches nobody.
        resultCallback?.accept(this, result)
        resultCallback = null
    }

    private fun startCountdown(l: Long) {
        // The toast is made before the action starts, so each result branch can show or cancel the
        // same instance.
        val toast = ToastMaker.instance.makeToast(
            requireActivity(),
            NativeStringDecoder.decodeString(byteArrayOf(), 10)
        )
        viewModel.performAction(false, requireActivity()) { handleActionResult(this, toast, l, it) }
    }

    // Show data
    private fun showItems(items: List<Any>) {
        // The adapter is attached with the first items, so the list has none until data arrives.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        // Each update replaces the whole list and redraws every row.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    // Observe LiveData
    private fun observeViewModel() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // These observers follow viewLifecycleOwner, so they stop with the view.
        viewModel.statusLiveData.observe(viewLifecycleOwner) { onStateUpdated(it) }

        viewModel.payloadLiveData.observe(viewLifecycleOwner) {
            onLoadStateChanged(
                this,
                it
            )
        }

        viewModel.itemsLiveData.observe(viewLifecycleOwner) { onItemsUpdated(this, it) }

        viewModel.indexLiveData.observe(viewLifecycleOwner) { onItemChanged(this, it) }

        // 绑定广告
        viewModel.bindAd(
            requireActivity(),
            binding.adContainer,
            ScaledNativeAdViewHolder(viewModel.selectedItem.config)
        ) { handleItemEvent(this, it) }
    }

    // Set action text and check availability
    private fun setupActions() {
        // If the payload observer later gets true, it replaces this starting text.
        // checkAvailability answers with whether the item is free and an id that the countdown and
        // any cancel use.
        binding.actionText.setText(NativeStringDecoder.decodeString(byteArrayOf(), 186))
        viewModel.checkAvailability { isFree, actionId ->
            onAvailabilityChanged(
                this,
                isFree,
                actionId
            )
        }
    }

    private fun confirmCancel(l: Long) {
        viewModel.cancel(l) { onConfirmed(this, it) }
    }

    /**
     * Runs setupActions before observeViewModel, so the starting action text is in place before
     * the payload observer can change it.
     */
    override fun onCallbackReceived() {
        super.onCallbackReceived()

        Analytics.logEvent(
            viewModel.selectedItem.id,
            mapOf(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    149
                ) to StringDecoder.decodeString(byteArrayOf(), 119)
            )
        )

        setupActions()

        // 观察数据
        observeViewModel()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentListBinding =
        FragmentListBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
