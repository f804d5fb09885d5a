/*
 * Shows a full-screen dialog that hosts a status fragment and a list fragment in two child
 * containers. createBinding inflates the layout and then runs setupToolbar, which reads the title
 * from the activity-scoped ActivityViewModel, reports it, wires the navigation button and attaches
 * both children. The navigation button reports an event, routes through ARouter to a decoded path
 * and finishes the activity. A result from the status fragment dismisses the dialog and passes
 * DEFAULT_RESULT on.
 */
package app.battery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.animation.controller.ActivityViewModel
import app.base.ui.BaseBindingDialogFragment
import app.battery.hint.AnimatedStatusFragment
import battery.ui.list.BatteryListFragment
import app.crash.FragmentNavigator
import app.events.EventReporter
import com.alibaba.android.arouter.launcher.ARouter
import app.common.text.codec.strings.StringDecoder
import app.ui.binding4.BatteryBinding
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

/**
 * 以对话框形式同时展示状态页与列表页的 Fragment
 */
class BatteryFragment : BaseBindingDialogFragment() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 96)
        const val DEFAULT_RESULT = 0
    }

    private lateinit var batteryBinding: BatteryBinding
    /**
     * Lazy and scoped to the activity, so it returns the instance the activity already holds, and
     * it must not be read before the fragment is attached.
     */
    private val activityViewModel: ActivityViewModel by lazy {
        ViewModelProvider(requireActivity())[ActivityViewModel::class.java]
    }

    override fun getWidth(): Int = -1
    override fun getHeight(): Int = -1

    override fun getTheme(): Int = R.style.eu_

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The binding has to be assigned before setupToolbar runs, because the toolbar and both
        // container ids are read from it.
        batteryBinding = BatteryBinding.inflate(inflater, container, false)
        setupToolbar()
        return batteryBinding
    }

    /**
     * Lazy, so the instance that is shown is the same one that later gets the result listener.
     */
    private val statusFragment by lazy { AnimatedStatusFragment() }
    private val listFragment by lazy { BatteryListFragment() }

    private fun setupToolbar() {
        val title = activityViewModel.currentDetails.title.also {
            // 埋点：记录当前详情标题
            EventReporter.trackEvent5(it)
        }
        batteryBinding.toolbarBinding.toolbar.apply {
            this.title = title
            setNavigationOnClickListener {
                EventReporter.trackEvent52(StringDecoder.decode(byteArrayOf(), 236))
                ARouter.getInstance().build(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        27
                    )
                ).navigation()
                // Finishing the activity after starting navigation also takes this dialog down
                // with it.
                requireActivity().finish()
            }
        }

        setupChildFragments()

        // 状态页返回结果时关闭对话框并通知结果
        statusFragment.setOnResultListener {
            // Dismissing with state loss allowed avoids an exception if the result arrives after
            // the host state was saved.
            dismissAllowingStateLoss()
            notifyResult(DEFAULT_RESULT)
        }
    }

    override fun clearViewCache() {
    }

    /**
     * 在对话框中同时展示状态与列表
     */
    private fun setupChildFragments() {
        // The children go through childFragmentManager, so they live as long as this dialog, each
        // in its own container.
        FragmentNavigator.showFragment(
            fm = childFragmentManager,
            fragment = statusFragment,
            containerId = batteryBinding.statusContainer.id
        )
        FragmentNavigator.showFragment(
            fm = childFragmentManager,
            fragment = listFragment,
            containerId = batteryBinding.listContainer.id
        )
    }
}
