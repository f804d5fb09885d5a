/*
 * Shows usage data on API 23 and above once usage access is granted. initViews either starts
 * view-model polling or opens the usage-access settings intent, and the result launcher re-checks
 * access when the user returns. The observers fill a summary text, an icon list and
 * transmit/receive byte counts from three LiveData streams. initData sets up the title bar and
 * binds the lazily created adapter to the RecyclerView.
 */
package app.battery.ui.usage

import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.context.showMessage
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.UsageAccessBinding
import app.events.EventReporter
import app.tips.adapter.ImageProvider
import app.model.callback.BatteryCleanupTask
import app.model.viewmodel.BrightnessViewModelFactory
import app.model.viewmodel.UsageAccessViewModelImpl
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import com.evtelin.TitleBar

@RequiresApi(Build.VERSION_CODES.M)
class UsageAccessFragment : BaseBindingFragment<UsageAccessBinding, UsageAccessViewModelImpl>() {

    companion object {
        private val TAG: String = NativeStringDecoder.decodeString(
            byteArrayOf(),
            236
        )
    }

    /**
     * ViewModelProvider scopes the view model to this fragment, so the same instance survives
     * configuration changes.
     */
    override fun createViewModel(): UsageAccessViewModelImpl = ViewModelProvider(this,
        BrightnessViewModelFactory())[UsageAccessViewModelImpl::class.java]

    /**
     * Created on first use; the icon observer and the RecyclerView share this one instance.
     */
    private val adapter by lazy { ImageProvider() }

    override fun observeViewModel() {
        super.observeViewModel()
        val viewBinding = binding
        viewModel.run {
            networkTypeLiveData.observe(this@UsageAccessFragment) {
                viewBinding.summaryText.text=it
            }
            iconsLiveData.observe(this@UsageAccessFragment) {
                adapter.setList(it)
            }
            // Index 0 is shown as received and index 1 as transmitted, so each emitted list needs
            // at least two entries or indexing throws.
            trafficRates.observe(this@UsageAccessFragment) {
                viewBinding.txText.text = BatteryCleanupTask.formatBytes(it[1])
                viewBinding.rxText.text = BatteryCleanupTask.formatBytes(it[0])
            }
        }
    }

    // Re-checks usage access after returning from the system settings screen.
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code is ignored: access is decided only by querying hasUsageAccess again.
        if (BatteryCleanupTask.hasUsageAccess(requireContext())) {
            viewModel.startPolling()
        } else {

            showMessage(NativeStringDecoder.decodeString(
                byteArrayOf(),
                151
            ))
        }
    }

    override fun initViews() {

        EventReporter.trackEvent50()
        EventReporter.trackEvent61()

        // With access already granted, polling starts at once; otherwise it waits for the launcher
        // callback after the settings screen closes.
        if (BatteryCleanupTask.hasUsageAccess(requireContext())) {
            viewModel.startPolling()
        } else {
            activityLauncher.launch(BatteryCleanupTask.usageAccessIntent)
        }
    }

    override fun initData() {

        binding.titleBar.apply {
            setTitle(NativeStringDecoder.decodeString(
                byteArrayOf(),
                23
            ), R.color.title_bar_foreground)
            setBackColor(R.color.title_bar_foreground)
            setContentBackground(R.color.title_bar_background)
            // The back action finishes the hosting activity rather than just leaving this
            // fragment.
            setActions({ requireActivity().finish() })
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun getLayoutId2(): Int = R.layout.fragment_usage_access

    override fun clearViewCache() {
    }
}
