/*
 * Shows the activity's list of items in a RecyclerView, or an empty state when there are none.
 * initViews reads viewModel.items and wraps each item in a TypedValue2. It then calls
 * updateVisibility to switch between the list and the empty container, and updateItems to hand the
 * wrapped list to the adapter. When the empty state is shown, attachFragment opens a fragment from
 * SessionManager inside R.id.fm6 and reports a page-view event.
 */
package app.battery.ui.list.detail.page.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import app.binding.generated.AnalyticsLogger
import app.binding.generated.AppSdk
import ui.nativead.binding.ClickableNativeAdView
import ui.nativead.binding.CompactNativeAdView
import ui.nativead.binding.LargeNativeAdView
import app.ui.base.viewmodel.BaseBindingFragment
import app.feed.remote.SessionManager
import app.storage.util.FragmentSwitcher
import app.net.hostcheck.DialogLauncher
import app.battery.ui.binding.ListPageBinding
import app.battery.list.adapter.BatteryAdapter
import app.battery.list.adapter.FragmentListAdapter
import app.animation.controller.AnimationController
import app.animation.controller.DetailViewModelFactory
import app.model.typed.TypedValue2
import app.storage.common.util.ByteStringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class Consumer2 :
    BaseBindingFragment<ListPageBinding, AnimationController>() {

    /**
     * Built on first access, so every later updateItems call reuses the same adapter instance.
     */
    private val adapterLazy by lazy {
        DialogLauncher.createDialog(
            this,
            viewModel,
            ResetFlagAction,
            ResetStateAction
        )
    }

    private val adapter: MultiTypeAdapter
        get() = adapterLazy

    /**
     * Callback passed to createDialog that hides the given FragmentListAdapter.
     */
    private object ResetFlagAction : (FragmentListAdapter) -> Unit {
        override fun invoke(it: FragmentListAdapter) {
            it.setVisible(false)
        }
    }

    /**
     * Callback passed to createDialog that turns off the given BatteryAdapter.
     */
    private object ResetStateAction : (BatteryAdapter) -> Unit {
        override fun invoke(it: BatteryAdapter) {
            it.enabled = false
        }
    }

    /** 加载并添加 SessionManager 的 Fragment */
    private fun attachFragment() {
        // If createFragmentForSlot returns null, no fragment is opened and no event is logged,
        // because logPageView only runs inside also.
        SessionManager.getInstance()
            .createFragmentForSlot(0, NativeStringDecoder.decode(byteArrayOf(), 201))
            ?.also { fragment ->
                FragmentSwitcher.openFragment(
                    childFragmentManager,
                    fragment,
                    R.id.fm6,
                    ByteStringDecoder.decode(byteArrayOf(), 247)
                )
                logPageView()
            }
    }

    /** 上报页面埋点 */
    private fun logPageView() {
        // requireCurrentState supplies the settings whose link becomes one of the event
        // parameters.
        val notice = viewModel.requireCurrentState().settings
        val params = HashMap<String, String>().apply {
            put(ByteStringDecoder.decode(byteArrayOf(), 40), NativeStringDecoder.decode(byteArrayOf(), 153))
            put(ByteStringDecoder.decode(byteArrayOf(), 243), notice.link)
            put(NativeStringDecoder.decode(byteArrayOf(), 114), NativeStringDecoder.decode(byteArrayOf(), 54))
        }
        AnalyticsLogger.trackEvent(ByteStringDecoder.decode(byteArrayOf(), 14), params)
    }

    override fun createViewModel(): AnimationController {
        // Scoped to the activity, so other fragments there that ask for AnimationController with
        // this factory get the same instance.
        return ViewModelProvider(
            requireActivity(),
            DetailViewModelFactory()
        )[AnimationController::class.java]
    }

    override fun getLayoutId2(): Int = R.layout.ii3

    override fun initViews() {
        // 构建列表项数据包装列表
        val wrappedList = mutableListOf<TypedValue2>()
        val rawList = viewModel.items
        // A null or empty list leaves wrappedList empty, so hasItems is false below.
        if (!rawList.isNullOrEmpty()) {
            // For items [a, b, c] this builds (0, a), (1, b), (1, c).
            rawList.forEachIndexed { index, item ->
                // 第一项的类型为 0，其余为 1
                val type = if (index == 0) 0 else 1
                wrappedList.add(TypedValue2(type, item))
            }
        }

        // 根据内容是否为空控制视图可见性
        updateVisibility(wrappedList.isNotEmpty())

        // 根据列表大小创建对应的广告视图
        when (rawList?.size ?: 0) {
            // The chosen view depends on the raw count: 0 gives a view whose click presses back on
            // the activity, and does nothing once the fragment is detached.
            0 -> ClickableNativeAdView(object : View.OnClickListener {
                override fun onClick(v: View) {
                    activity?.onBackPressed()
                }
            })

            // With exactly 1 item the large view is used; with 2 or more, the compact one.
            1 -> LargeNativeAdView()
            else -> CompactNativeAdView()
        }

        // 更新并刷新列表适配器
        updateItems(wrappedList)
    }

    /** 初始化 RecyclerView LayoutManager */
    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun clearViewCache() {}

    /** 根据空状态判断并控制视图显示 */
    private fun updateVisibility(hasItems: Boolean) {
        // The empty state is allowed only while AppSdk reports it is not ready.
        val canShowEmpty = !AppSdk.isReady()
        // 仅在允许且没有内容时显示空状态视图
        val emptyVisible = canShowEmpty && !hasItems
        // With no items and the SDK not ready, the empty container shows and the list is hidden.
        // With no items and the SDK ready, both are hidden.
        binding.emptyContainer.visibility = if (emptyVisible) View.VISIBLE else View.GONE

        // 无内容时隐藏列表
        binding.recyclerView.visibility = if (!hasItems) View.GONE else View.VISIBLE

        // 空状态视图可见时加载片段
        if (emptyVisible) {
            // A new fragment is opened on every call that shows the empty state.
            attachFragment()
        }
    }

    /** 更新列表项数据并刷新适配器 */
    private fun updateItems(type: List<Any>) {
        val currentAdapter = binding.recyclerView.adapter
        // The adapter is attached only once; later calls only replace its items.
        if (currentAdapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // 设置数据并通知刷新
        adapter.items = type
        // Rebinds every row, since no per-item change is computed.
        adapter.notifyDataSetChanged()
    }
}
