/*
 * A permission-gated flow page that shows a host fragment and, once finished, runs a page loader
 * on the IO dispatcher to total its items' entry counts and timestamps. It then writes a hint into
 * settings: a fixed resource string when the scan setting is enabled, otherwise a spanned message
 * built from those totals. The cleaner field is created lazily in setOnFinished and reset in
 * onDismiss, so a dismiss before any finish does nothing.
 */
package app.cache.clean2

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cache.files.PageLoader
import app.clean.util.function.CacheSizeInfo
import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import app.crash.FragmentNavigator
import app.dialog2.BaseFlowPage
import app.dialog2.PermissionHelper
import app.detail.nav.Notice
import app.detail.nav.Probe
import app.detail.nav.ProbeConfig
import app.detail.nav.ProbeGroup
import app.detail.nav.Size
import app.net.status.ResourceHelper
import app.progress.viewmodel.MeterFragment as OnboardingPageFragment
import app.session.registry.SessionRegistry
import app.storage.util.CoroutineLauncher
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import request.task.impl.LoaderFactory

class ItemBinding : BaseFlowPage() {
    private var cleaner: PageLoader? = null


    override fun getLabel(): String = NativeStringDecoder.decodeString(byteArrayOf(), 200)

    override fun getRequiredPermissions(): List<String> = arrayListOf(
        ResourceHelper.getString3(R.string.k_p),
        ResourceHelper.getString3(R.string.q6f)
    )

    override fun getSecondaryItem(): ProbeConfig {
        return ProbeConfig("", R.raw.r9_, Size(0, 80), Size(0, 80), Size(40, 94))
    }

    override fun getIconRes(): Int = R.drawable.qp

    override fun requiresPermission(): Boolean = true
    override fun isFirstRun(): Boolean = true

    /**
     * Appends 1, 10 and 16 to the parent's list without checking for duplicates; if the parent
     * returns null, null is returned.
     */
    override fun getAllowedTypes(): MutableList<Int>? {
        val typeList = super.getAllowedTypes()
        val features = arrayListOf(1, 10, 16)
        typeList?.addAll(features)
        return typeList
    }


    override fun showInHost(
        activity: FragmentActivity,
        contain: ViewGroup,
        onSkip: SingleConsumer<Boolean>
    ) {
        // The fragment receives onSkip and is placed in the container by the container's id.
        OnboardingPageFragment.newInstance(onSkip).let { screen ->
            val fm = activity.supportFragmentManager
            FragmentNavigator.showFragment(fm, screen, contain.id)
        }
    }

    override fun onDismiss() {
        // Stays null until setOnFinished has run at least once.
        cleaner?.reset()
    }

    override fun createSettings(): Notice {
        val cfg = Notice(
            8,
            NativeStringDecoder.decodeString(byteArrayOf(), 145),
            ResourceHelper.getString3(R.string.ixo),
            ResourceHelper.getString3(R.string.ys6),
            "",
            ResourceHelper.getString3(R.string.oic),
            ResourceHelper.getString3(R.string.xp7),
            "",
            StringDecoder.decodeString(byteArrayOf(), 159),
            subtext = ResourceHelper.getString3(R.string.jlu),
            flagged = true
        )
        return cfg
    }


    override fun setOnFinished(onFinished: (() -> Unit)?) {
        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                // Created on the first call only and reused by later calls.
                if (cleaner == null) {
                    cleaner = LoaderFactory.createPageLoader()
                }

                var totalSize = 0L
                var totalCount = 0L
                var result = CacheSizeInfo()
                // result keeps whatever the callback last delivered before the loop runs; if
                // nothing was delivered, the empty CacheSizeInfo yields no items and both totals
                // stay 0.
                cleaner?.processItems { cacheResult: CacheSizeInfo ->
                    result = cacheResult
                }
                result.getItems()?.forEach { item ->
                    val entryCount = item.entries?.size ?: 0
                    totalCount += entryCount
                    // timestamp values are summed as they are; two items with 3 and 2 entries give
                    // totalCount 5.
                    totalSize += item.timestamp
                }

                settings.hint =
                    if (PermissionHelper.ScanSettings.current().isEnabled())
                        ResourceHelper.getString3(R.string.f04)
                    else {
                        // Falls back to random values when the scan found nothing
                        val newSize = if (totalSize == 0L) (10485760..15728640).random().toLong() else totalSize
                        val itemNum = if (totalCount == 0L) (400..700).random().toLong() else totalCount
                        buildSpannedMessage(newSize, itemNum)
                    }
                // Runs on the IO context, after the hint has been set.
                onFinished?.invoke()
            }
        }
    }

    /**
     * Each probe waits 700 ms and reports true; the first one also subscribes a newly created
     * loader to the session registry each time it runs.
     */
    override fun getLocalHelper(): ProbeGroup = ProbeGroup(ResourceHelper.getString3(R.string.bfu), "", mutableListOf<Probe>().apply {
        add(Probe(ResourceHelper.getString3(R.string.k5l)) {
            SessionRegistry.getInstance().subscribe(LoaderFactory.createPageLoader()){}
            delay(700)
            true
        })
        add(Probe(ResourceHelper.getString3(R.string.vvt)) {
            delay(700)
            true
        })
        add(Probe(ResourceHelper.getString3(R.string.wnf)) {
            delay(700)
            true
        })
    })
}
