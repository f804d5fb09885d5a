/*
 * Shows the device's battery summary and a list of apps ranked by foreground time over the last
 * day, holding its state in BatHomeVM so the state outlives view recreation. initView binds the
 * list and battery views to the ViewModel's LiveData and registers a battery observer on the
 * view's lifecycle, and that observer posts each new BatteryData reading. onResume checks usage
 * access, and on the first resume that finds it granted, it queries UsageStatsManager and posts
 * the merged, sorted totals. loadStarted pairs initView with onDestroyView so that only one
 * battery observer runs for each view.
 */
package app.battery.usage.adapter

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import androidx.core.app.AppOpsManagerCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.splash2.setOnThrottledClick as setThrottledClickListener
import ads.nativead.holder.ChargingFragment
import app.base.ui2.BaseFragment
import app.cache.queue.ExpiringCache
import app.databinding.core.model.BatteryData
import app.battery.usage.adapter.databinding.FragmentHomeBinding
import app.battery.receiver.BatteryStatusObserver as BatteryStateObserver
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Router
import com.garrilix.launch.FragmentHostActivity
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.launch

/**
 * This path is the same string that HomeRouteService.describe returns.
 */
@Router(path = "/bat_home/fragment/home")
class HomeFragment : BaseFragment<FragmentHomeBinding, BatHomeVM>(R.layout.irk) {

    /**
     * The lazy belongs to the fragment rather than the view, so a recreated view gets the same
     * adapter instance.
     */
    private val adapterLazy = lazy { AppUsageAdapter() }

    override fun createViewModel(): BatHomeVM {
        return ViewModelProvider(this)[BatHomeVM::class.java]
    }

    override fun initView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapterLazy.value

        // Opens the system usage access settings page
        mBinding.tvOpenPer.setThrottledClickListener { v ->
            val intent = Intent()
            // The flag is needed because the context comes from a view and may not be an Activity.
            intent.action = "android.settings.USAGE_ACCESS_SETTINGS"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            v.context.startActivity(intent)
        }

        // Observe ViewModel data
        viewModel.usageStatsData.observe(this, FunctionObserver { data ->
            adapterLazy.value.setNewData(data?.toMutableList())
        })
        viewModel.summaryData.observe(this, FunctionObserverB { data: BatteryData? ->
            if (data != null) {
                val chargeStatus = data.chargeStatus
                val levelValue = data.levelValue

                mBinding.apply {
                    tvChargeStatus.text = if (chargeStatus == 2) "" else ""

                    tvLevel.text = "${levelValue}%"
                    tvTechnology.text = "${data.technology}"
                    tvVoltage.text = "${data.voltage}"
                    tvTemperature.text = "${data.temperature}"
                    tvPowerProfile.text = "${data.powerProfile}"

                    // The remaining charge becomes the weight of the used bar. For example, at
                    // level 73 the used bar weighs 27 and the level bar weighs 73, so the bars
                    // split the row 27:73.
                    val flagUserSpace = 100 - levelValue

                    // update bar weights
                    barUsed.updateLayoutParams<LinearLayout.LayoutParams> {
                        weight = flagUserSpace.toFloat()
                    }

                    barLevel.updateLayoutParams<LinearLayout.LayoutParams> {
                        weight = levelValue.toFloat()
                    }
                }
            }
        })

        val vm = viewModel
        val viewLifecycle = viewLifecycleOwner.lifecycle
        val context = mBinding.root.context
        if (!vm.loadStarted) {
            vm.loadStarted = true
            val callback: (BatteryData) -> Unit = {
                // Plugged in since the last broadcast: the fragment host shows the charging page.
                if (it.chargeStatus == 2 && vm.summaryData.value?.let { last -> last.chargeStatus != 2 } == true) {
                    // This stores a new ChargingFragment in ExpiringCache, under a key from
                    // NativeStringDecoder, before the host activity starts.
                    ExpiringCache.getInstance().put(NativeStringDecoder.decodeString(byteArrayOf(), 142), ChargingFragment.newInstance())
                    context.startActivity(Intent(context, FragmentHostActivity::class.java))
                }
                vm.summaryData.postValue(it)
            }
            // The observer is attached to the view's lifecycle rather than the fragment's, so it
            // ends with the view.
            viewLifecycle.addObserver(BatteryStateObserver(context, callback))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The battery observer goes with the view: the next view registers it again
        viewModel.loadStarted = false
    }

    override fun onResume() {
        super.onResume()
        val context = mBinding.root.context

        // Once access has been granted, later resumes return here, so stats are queried only on
        // the resume that first detects access.
        if (viewModel.hasUsagePermission) {
            return
        }
        // Any mode other than MODE_ALLOWED counts as no access. The check is made against this
        // app's own package.
        viewModel.hasUsagePermission = AppOpsManagerCompat.noteProxyOpNoThrow(
            context,
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            context.packageName
        ) == AppOpsManagerCompat.MODE_ALLOWED

        val hasUsagePermission = viewModel.hasUsagePermission
        mBinding.tvPerTips.isVisible = !hasUsagePermission
        mBinding.tvOpenPer.isVisible = !hasUsagePermission
        if (!viewModel.hasUsagePermission) {
            return
        }

        val vm = viewModel
        vm.viewModelScope.launch {
            val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager?
            if (usageStatsManager == null) {
                vm.usageStatsData.postValue(emptyList())
                return@launch
            }

            val endTime = System.currentTimeMillis()
            // 1000 * 60 * 60 * 24 = 86,400,000 ms, which is one day. This fits in an Int, so the
            // product does not overflow before it is widened to Long.
            val startTime = endTime - 1000 * 60 * 60 * 24

            val usageStats = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                startTime,
                endTime
            )

            // Entries with zero foreground time are dropped. Duplicate packages are summed: com.a
            // with 1000 ms and com.a with 3000 ms yield one entry of 4000 ms. The result is then
            // sorted with the longest time first.
            val map = usageStats
                .filter { it.totalTimeInForeground > 0 }
                // auto merge if same packageName
                .fold(mutableMapOf<String, Long>()) { acc, stat ->
                    val previous = acc[stat.packageName] ?: 0L
                    acc[stat.packageName] = previous + stat.totalTimeInForeground
                    acc
                }
                .entries.map { it.key to it.value }
                .sortedByDescending { it.second }

            vm.usageStatsData.postValue(map)
        }
    }
}
