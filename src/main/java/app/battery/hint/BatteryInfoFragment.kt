/*
 * Fills a detail screen from two view models: the activity-scoped AnimationController supplies the
 * current details, and the fragment-scoped Dashboard holds a capacity derived from them. initViews
 * copies the details' count into dashboard.capacity and keeps the usage size text in step with
 * Dashboard.sizeLiveData. initData reads that capacity, so it relies on initViews having set it
 * first, then renders the name, the capacity, a randomly scaled estimate, the mid, max and min
 * descriptions, and a banded percentage. When PermissionHelper asks for it, a permission row shows
 * the first id from loadIds, and an overlay is attached once that row's text view is laid out;
 * onDestroyView passes the overlay to removeFromParent.
 */
package app.battery.hint

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import app.animation.controller.AnimationController
import app.animation.controller.DetailViewModelFactory
import app.dialog2.PermissionHelper
import app.events.EventReporter
import app.file.io.FileUtils2
import app.net.status.DisplayUtils
import app.net.status.ResourceHelper
import app.ui.animation.AnimationOverlay
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.BatteryInfoBinding
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class BatteryInfoFragment : BaseBindingFragment<BatteryInfoBinding, AnimationController>() {

    /**
     * Holds the view returned by the latest attachOverlay call, so it can be passed to
     * removeFromParent before every re-attach and when the view is destroyed.
     */
    private var overlayView: View? = null

    private val chartHolder: AnimationOverlay by lazy {
        AnimationOverlay()
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), unlike the AnimationController,
     * which is scoped to the hosting activity.
     */
    private val dashboard: Dashboard by lazy {
        ViewModelProvider(this).get(
            Dashboard::class.java
        )
    }

    override fun getLayoutId2(): Int {
        return R.layout.x23
    }


    override fun createViewModel(): AnimationController {
        // Uses requireActivity() as the owner, so the fragment reads the details held by the
        // activity's instance; calling this before the fragment is attached throws
        // IllegalStateException.
        return ViewModelProvider(
            requireActivity(),
            DetailViewModelFactory()
        ).get(AnimationController::class.java)
    }

    override fun clearViewCache() {
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 移除浮窗
        chartHolder.removeFromParent(overlayView)
    }

    override fun initViews() {
        // The count is converted through its string form, so a value whose text is not a valid
        // Long throws NumberFormatException here.
        dashboard.capacity = (
            viewModel.getCurrentDetails().count.toString().toLong()
        )

        // Each emitted size is split into a formatted number and a unit, and both are placed into
        // the R.string.d2b pattern.
        dashboard.sizeLiveData.observe(this) {
            val text1 =
                String.format(getString(R.string.d2b), FileUtils2.formatFileSizeSimple(it), FileUtils2.sizeUnit(it))
            binding.tvUsageSize.text = text1
        }

    }

    override fun initData() {
        EventReporter.trackEvent58()

        // 名称
        var text = ResourceHelper.getString3(R.string.qxk)
        val displayName = viewModel.getCurrentDetails().displayName
        // The default resource text is replaced by displayName plus a decoded suffix only when
        // displayName differs from the decoded comparison string.
        if (StringDecoder.decode(byteArrayOf(), 137) != displayName) {
            text = TextBuilder.appendDecoded(byteArrayOf(29, 110), 238, StringBuilder().append(displayName))
        }
        binding.tvName.text = text

        val s = FileUtils2.formatFileSizeSimple(dashboard.capacity)
        val s1 = FileUtils2.sizeUnit(dashboard.capacity)
        val text1 = StringBuilder().append(s).append(s1).append(NativeStringDecoder.decodeString(byteArrayOf(), 213)).toString()
        binding.tvCapacity.text = text1

        // 按随机系数估算的大小
        val estimatedSize = (dashboard.capacity / (Math.random() + 4)).roundToLong()
        val estimatedText = StringBuilder().append(FileUtils2.formatFileSizeSimple(estimatedSize))
            .append(FileUtils2.sizeUnit(estimatedSize))
            .append(StringDecoder.decode(byteArrayOf(), 61)).toString()
        binding.tvEstimatedSize.text = estimatedText


        val formatMidSize = dashboard.getMidTimeDesc()
        val formatMaxSize = dashboard.getMaxTimeDesc()
        val formatMinSize = dashboard.getMinTimeDesc()
        binding.tvMidSize.text = String.format(getString(R.string.acw), formatMidSize)
        binding.tvMaxSize.text = String.format(getString(R.string.i6j), formatMaxSize)
        binding.tvMinSize.text = String.format(getString(R.string.gn0), formatMinSize)

        // Turns capacity into a banded percentage, or into a fallback string when it falls outside
        // every band.
        val useLiveData = levelToPercentText(dashboard.capacity)
        binding.tvLevelPercent.text = String.format(getString(R.string.l0r), useLiveData)


        // 是否显示权限申请入口
        val showPermissionTip = PermissionHelper.getInstance().shouldShowPermissionTip()
        if (showPermissionTip) {
            binding.permissionLayout.visibility = View.VISIBLE

            // 待申请的权限
            val list = viewModel.requireCurrentState().loadIds()

            // 权限申请按钮
            val intValue = list?.get(0)
            binding.tvPermission.text = intValue?.let { viewModel.requireCurrentState().getNameById(it) }

            binding.tvPermission.setOnClickListener {
                // Id 19 also reports a dedicated tracking event before the shared request path
                // runs.
                if (intValue == 19) {
                    EventReporter.trackSpecialPermissionClick()
                }
                if (intValue != null) {
                    PermissionHelper.getInstance().requestPermission(requireContext(), intValue)
                }
            }

            onFirstItemClick(binding.tvPermission)
        }

    }

    // 按钮布局完成后挂载浮层
    private fun onFirstItemClick(textView: TextView) {
        val addItemButton = textView

        // 如果视图已经布局完成
        if (ViewCompat.isLaidOut(addItemButton) && !addItemButton.isLayoutRequested) {
            // The view is already laid out with no pending layout, so the overlay can be
            // positioned right away.
            chartHolder.removeFromParent(overlayView)
            overlayView = chartHolder.attachOverlay(
                binding.permissionLayout,
                binding.overlayContainer,
                20,
                DisplayUtils.getDimension2(-30f),
                100f
            )
        } else {
            // Otherwise the attach waits for the next layout pass; the listener removes itself
            // first, so it runs only once.
            addItemButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    chartHolder.removeFromParent(overlayView)
                    overlayView = chartHolder.attachOverlay(
                        binding.permissionLayout,
                        binding.overlayContainer,
                        20,
                        DisplayUtils.getDimension2(-30f),
                        100f
                    )
                }
            })
        }
    }

    /**
     * Maps t piecewise-linearly onto 0 to 98, with each band joining the next at its bounds. For
     * example, t = 4194304 gives 4194304 / 8388608 × 10 = 5, and t = 16777216 gives (16777216 −
     * 8388608) / 8388608 / 3 × 10 + 10 ≈ 13.3, which rounds to 13. The upper bound 4194304000 maps
     * to (2516582400 / 8388608) / 300 × 13 + 85 = 98.
     */
    private fun levelToPercentText(t: Long): String {
        return when {
            0 <= t && t <= 8388608 -> {
                // 0~10%
                val lerpFraction = (t.toFloat() / 8388608 * 10 + 0).roundToInt()
                lerpFraction.toString()
            }

            8388609 <= t && t <= 33554432 -> {
                // 10~20%
                val lerpFraction = ((t - 8388608).toFloat() / 8388608 / 3 * 10f + 10f).roundToInt()
                lerpFraction.toString()
            }

            33554433 <= t && t <= 83886080 -> {
                // 20~30%
                val lerpFraction = ((t - 33554432).toFloat() / 8388608 / 6 * 10 + 20).roundToInt()
                lerpFraction.toString()
            }

            83886081 <= t && t <= 167772160 -> {
                // 30~40%
                val lerpFraction = ((t - 83886080).toFloat() / 8388608 / 10f * 10f + 30).roundToInt()
                lerpFraction.toString()
            }

            167772161 <= t && t <= 419430400 -> {
                // 40~50%
                val lerpFraction = ((t - 167772160).toFloat() / 8388608 / 30 * 10 + 40).roundToInt()
                lerpFraction.toString()
            }

            419430401 <= t && t <= 838860800 -> {
                // 50~70%
                val lerpFraction = ((t - 419430400).toFloat() / 8388608 / 25 * 10 + 50).roundToInt()
                lerpFraction.toString()
            }

            838860801 <= t && t <= 1677721600 -> {
                // 70~85%
                val lerpFraction = ((t - 838860800).toFloat() / 8388608 / 100 * 15 + 70).roundToInt()
                lerpFraction.toString()
            }

            1677721601 <= t && t <= 4194304000L -> {
                // 85~98%
                val lerpFraction = ((t - 1677721600).toFloat() / 8388608 / 300 * 13 + 85).roundToInt()
                lerpFraction.toString()
            }

            else -> {
                // Negative values and values above 4194304000 fall through to this decoded
                // fallback text instead of a number.
                NativeStringDecoder.decodeString(byteArrayOf(), 195)
            }

        }
    }

}
