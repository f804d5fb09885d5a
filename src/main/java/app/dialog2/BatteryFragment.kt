/*
 * Implements AdLoader for the battery screen through three parallel paths, each pairing a fragment
 * with a fixed ProbeConfig. Each show method builds a fragment around the caller's handler and
 * passes it to the shared FragmentNavigator instance. The init method only launches an activity,
 * and the load methods return constant configs, so the class keeps no state and its calls need no
 * set order.
 */
package app.dialog2

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.clean.util.function.SingleConsumer
import app.detail.nav.TaggedItem as BatteryCleanupTask
import app.detail.nav.ProbeConfig
import app.detail.nav.Size
import app.crash.FragmentNavigator
import app.progress.viewmodel.MeterFragment as OnboardingFragment
import app.scan.ui.AppScanFragment
import app.main.feature.ui.animation.pages.battery.BatteryFragment as ScanDialogFragment
import com.android.rich.mean.battery.R
import com.ads.manager.BatteryLaunchActivity as BatteryGuideActivity

/**
 * Binding for the battery screen: shows its fragments inside a given container, starts its
 * activity and supplies the raw-resource configs.
 */
class BatteryFragment : AdLoader {

    /**
     * The handler goes unchanged into the fragment factory; the navigator gets only the
     * container's id, never the ViewGroup itself.
     */
    override fun showPrimary(activity: FragmentActivity, group: ViewGroup, handler: SingleConsumer<Boolean>) {
        val frag = ScanDialogFragment.newInstance(handler)
        FragmentNavigator.instance.showFragment(activity.supportFragmentManager, frag, group.id)
    }

    override fun showSecondary(activity: FragmentActivity, group: ViewGroup, handler: SingleConsumer<Boolean>) {
        val frag = OnboardingFragment.newInstance(handler)
        FragmentNavigator.instance.showFragment(activity.supportFragmentManager, frag, group.id)
    }

    override fun showTertiary(activity: FragmentActivity, group: ViewGroup, handler: SingleConsumer<Boolean>) {
        val frag = AppScanFragment.create2(handler)
        FragmentNavigator.instance.showFragment(activity.supportFragmentManager, frag, group.id)
    }

    /**
     * The task goes straight to the activity launcher, and nothing is kept here.
     */
    override fun init(context: Context, task: BatteryCleanupTask) {
        BatteryGuideActivity.startActivity(context, task)
    }

    override fun loadPrimary(): ProbeConfig =
        ProbeConfig("", R.raw.i7u, Size(0, 0x33), Size(0, 0x33), Size(0, 0x33))

    override fun loadSecondary(): ProbeConfig =
        ProbeConfig("", R.raw.ky2, Size(0, 0x42), Size(0, 0x42), Size(0, 0x42))

    /**
     * Unlike the other two configs, whose three Size values are identical, this one uses three
     * different Size values.
     */
    override fun loadTertiary(): ProbeConfig =
        ProbeConfig("", R.raw.qwa, Size(0, 0x7D), Size(0x3F, 0x7D), Size(0, 0x3E))
}
