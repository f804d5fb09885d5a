/*
 * Defines a flow page that supplies its icon, a type-10 notice, permission names and three ways to
 * show a fragment in a host container. setOnFinished sums byte sizes from a page loader in a
 * coroutine and stores the total and its formatted text in settings before running the callback.
 * refreshIds cuts the id list to one random id while scan settings are on or automatic. Each show
 * method wraps the given callback in a different fragment and places it in the container's id.
 */
package app.cache.clean2

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.battery.charge.ui.ChargeFragment
import app.battery.charge.ui.ScanProgressFragment
import app.battery.charge.ui.SizeAnimationFragment
import app.clean.util.function.SingleConsumer
import app.crash.FragmentNavigator
import app.detail.nav.Size
import app.dialog2.BaseFlowPage
import app.dialog2.PermissionHelper
import app.file.io.FileUtils2
import app.net.status.ResourceHelper
import app.storage.util.CoroutineLauncher
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import request.task.impl.LoaderFactory

class FragmentAdPrompt : BaseFlowPage() {

    override fun getIconRes(): Int {
        return com.android.rich.mean.battery.R.drawable.egd
    }

    override fun createSettings(): app.detail.nav.Notice {
        return app.detail.nav.Notice(
            type = 10,
            StringDecryptor.decodeString(byteArrayOf(), 139),
            ResourceHelper.getResString(com.android.rich.mean.battery.R.string.tc4),
            ResourceHelper.getResString(com.android.rich.mean.battery.R.string.e0o),
            "",
            ResourceHelper.getResString(com.android.rich.mean.battery.R.string.ecf),
            ResourceHelper.getResString(com.android.rich.mean.battery.R.string.dv1),
            "",
            ResourceHelper.getResString(com.android.rich.mean.battery.R.string.io6),
            flagged = true,
            author = StringDecryptor.decodeString(byteArrayOf(), 127),
            tag = StringDecryptor.decodeString(byteArrayOf(), 50)
        )
    }

    /**
     * The callback runs only after count and note are written, so code inside it reads the new
     * total; with a null callback the settings are still updated.
     */
    override fun setOnFinished(callback: (() -> Unit)?) {
        CoroutineLauncher.launch {
            var totalBytes = 0L
            var result = ""

            val container = LoaderFactory.createPageLoader()

            // Sum the sizes of all loaded items
            container.loadAll { item ->
                totalBytes += item.bytes
            }
            // Number and unit are joined with no separator; a zero total still produces a string.
            result = FileUtils2.formatFileSizeSimple(totalBytes) + FileUtils2.sizeUnit(totalBytes)
            settings.count = totalBytes
            settings.note = result

            callback?.invoke()
        }
    }

    override fun getRequiredPermissions(): List<String> {
        return arrayListOf(
            ResourceHelper.getResString(com.android.rich.mean.battery.R.string.sag),
            ResourceHelper.getResString(com.android.rich.mean.battery.R.string.uf3)
        )
    }

    /**
     * Returns true unconditionally, so the names from getRequiredPermissions are always demanded.
     */
    override fun requiresPermission(): Boolean {
        return true
    }

    /**
     * The two Size values are adjacent, the second starting at 65 where the first ends.
     */
    override fun getSecondaryItem(): app.detail.nav.ProbeConfig? {
        return app.detail.nav.ProbeConfig(
            "",
            R.raw.jv6,
            null,
            Size(0, 65),
            Size(65, 92)
        )
    }

    override fun getAllowedTypes(): MutableList<Int> {
        // The single allowed type matches the type 10 given to the notice in createSettings.
        return arrayListOf(10)
    }

    override fun refreshIds(): List<Int?>? {
        return when {
            // While scanning is on or automatic, pick one random id
            PermissionHelper.getScanSettings().isOn || PermissionHelper.getScanSettings().isAuto -> {
                // Draws from loadIds, not refreshIds; [3, 7, 9] may become [7], an empty list
                // stays empty, and null stays null.
                super.loadIds()?.shuffled()?.take(1) as MutableList<Int?>?
            }

            else -> super.refreshIds()
        }
    }


    override fun showInHost(activity: FragmentActivity, container: ViewGroup, callback: SingleConsumer<Boolean>) {
        val fragment = ChargeFragment.create(callback)
        FragmentNavigator.showFragment(activity.getSupportFragmentManager(), fragment, container.getId())
    }

    override fun showWithSupport(activity: FragmentActivity, container: ViewGroup, callback: SingleConsumer<Boolean>) {
        val fragment = ScanProgressFragment.create(callback)
        FragmentNavigator.showFragment(activity.getSupportFragmentManager(), fragment, container.getId())
    }

    override fun showIn(activity: FragmentActivity, container: ViewGroup, callback: SingleConsumer<Boolean>) {
        val fragment = SizeAnimationFragment.create(callback)
        FragmentNavigator.showFragment(activity.getSupportFragmentManager(), fragment, container.getId())
    }
}
