/*
 * Runs a scan screen that plays a frame animation while it steps through the installed packages.
 * For each package it shows the icon and asks ProcessManager to kill that package's background
 * process, then plays a closing animation. playDefaultAnimation must run before replayAnimation,
 * because it stores the available-memory sample that replayAnimation reports the change against.
 * The animation model is shared through the activity, while the package model belongs to this
 * fragment.
 */
package app.scan.ui

import android.app.ActivityManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.android.rich.mean.battery.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.animation.controller.AnimationController
import app.clean.util.function.SingleConsumer
import app.crash.ProcessManager
import app.events.EventReporter
import app.logging.Logger2
import app.net.status.ResourceHelper
import app.net.status.launchViewModel as launch
import com.clean.main.databinding.AppScanBinding
import app.common.text.codec.strings.StringDecoder
import app.main.feature.screen.BaseBindingFragment
import uikit.view.ext.setBackgroundColorRes

class AppScanFragment : BaseBindingFragment<AppScanBinding, AnimationController>() {

    /**
     * Scoped to this fragment, so it is rebuilt whenever the fragment is recreated.
     */
    private val lazyModel: EventLogger by lazy { ViewModelProvider(this)[EventLogger::class.java] }
    /**
     * Only set through create2; if the fragment is built any other way, updateMeter does nothing.
     */
    private var resultCallback: SingleConsumer<Boolean>? = null
    /**
     * Available memory in MiB; 0 means it has not been sampled yet.
     */
    var availableMemory = 0f

    private val model: EventLogger get() = lazyModel

    /**
     * Scoped to the activity, so it shares animation state with other fragments.
     */
    override fun createViewModel(): AnimationController {
        return ViewModelProvider(requireActivity())[AnimationController::class.java]
    }

    override fun layoutId() = R.layout.xmt

    override fun playAnimation(consumer: SingleConsumer<Boolean>) {
        val target = sharedModel().requireCurrentState().getTertiaryItem()
        sharedModel().playFrames(binding().lottieView, target?.priority, target?.secondary, consumer)
        launch(model) {
            val installed = model.loadInstalledPackages()
            // With no packages, the consumer is told the scan is done right away and the
            // per-package loop is skipped.
            if (installed == null || installed.isEmpty()) {
                consumer.accept(true)
                return@launch
            }

            // The whole pass takes DELAY_MS, split evenly over the packages.
            val interval = DELAY_MS / installed.size
            // Glide and view access need the main thread; delay suspends the loop without blocking
            // it.
            withContext(Dispatchers.Main) {

                val iconView = binding().iconView
                val pm = iconView.context.packageManager
                for (info in installed) {
                    val icon = info.applicationInfo.loadIcon(pm)
                    Glide.with(iconView)
                        .load(icon)
                        .transform(RoundedCorners(ResourceHelper.dp(5f)))
                        .into(iconView)
                    val pkg = info.packageName
                    ProcessManager.killBackgroundProcess(pkg)
                    // The interval uses integer division: 3000 / 7 packages gives 428 ms each,
                    // about 2996 ms in all, and more than 3000 packages gives 0 ms.
                    delay(interval.toLong())
                }
                // The closing animation starts only after every package has been handled.
                sharedModel().playOnce(binding().lottieView, consumer)
            }
        }
    }

    override fun updateMeter(isVisible: Boolean) {
        resultCallback?.accept(isVisible)
    }

    companion object {

        const val DELAY_MS = 3000

        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), 2)

        /**
         * Creating the fragment here is the only way the result consumer is attached.
         */
        fun create2(consumer: SingleConsumer<Boolean>): AppScanFragment {
            val instance = AppScanFragment()
            instance.resultCallback = consumer
            return instance
        }
    }

    override fun configureToolbar() {
        val bridge = binding().titleBar

        bridge.container.setBackgroundColorRes(android.R.color.transparent)

        bridge.toolbar.apply {
            title = sharedModel().getCurrentDetails().titleText()
            navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ofb, null)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    override fun playDefaultAnimation(consumer: SingleConsumer<Boolean>) {
        availableMemory = readAvailableMemory()
        consumer.accept(true)
    }

    /**
     * Divides bytes by 1048576 to get MiB, so 2147483648 bytes gives 2048.0.
     */
    private fun readAvailableMemory(): Float {
        val mi = ActivityManager.MemoryInfo()
        ProcessManager.getActivityManager().getMemoryInfo(mi)
        return mi.availMem / 1048576f
    }

    override fun replayAnimation(consumer: SingleConsumer<Boolean>) {
        checkMemoryDrop()
        consumer.accept(true)
    }

    // Reports the drop in available memory since refreshMemory ran.
    private fun checkMemoryDrop() {
        // A value of 0 means playDefaultAnimation never stored a sample, so there is nothing to
        // compare against.
        if (availableMemory == 0f) {
            Logger2.logErrorf(NativeStringDecoder.decode(byteArrayOf(), 181), StringDecoder.decode(byteArrayOf(), 86))
            return
        }
        val after = readAvailableMemory()

        // This is the earlier value minus the current one: 1800 before and 1500 now gives 300,
        // while a rise in available memory gives a negative number.
        val freed = availableMemory - after

        EventReporter.trackEvent53(NativeStringDecoder.decode(byteArrayOf(), 210), freed.toString())
    }

    override fun onReset() = Unit
}
