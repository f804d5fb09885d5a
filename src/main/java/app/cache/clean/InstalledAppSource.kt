/*
 * Lists installed user packages as content items. fetch asks ProcessManager for the packages and
 * pushes one ContentItem per package into the collector, built by buildItem from the app label,
 * icon and package name. delete removes each entry's url through FileUtils. stop has nothing to do
 * because fetch finishes synchronously before it returns.
 */
package app.cache.clean

import android.content.pm.PackageInfo
import app.common.text.codec.strings.StringDecoder
import app.clean.util.function.ContentItem
import app.clean.util.function.KeyValue
import app.clean.util.function.MediaItem
import app.crash.ProcessManager
import app.file.io.PackageUtils
import app.logging.Logger2
import app.source.AppSource
import app.storage.util.FileUtils
import app.ui.base2.AppHolder
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class InstalledAppSource : AppSource() {

    override fun fetch(collector: Consumer<ContentItem>): Boolean {
        val pkgs = ProcessManager.getInstalledUserPackages()
        // A null or empty package list is logged and reported as false, so the collector receives
        // no items at all.
        if (pkgs.isNullOrEmpty()) {
            Logger2.logErrorf(
                StringDecoder.decode(byteArrayOf(), 176),
                StringDecoder.decode(byteArrayOf(), 166)
            )
            return false
        }

        // Items are delivered one accept per package, in the order ProcessManager returns them.
        pkgs.forEach { pi ->
            collector.accept(buildItem(pi))
        }
        return true
    }

    override fun delete(item: ContentItem): Boolean {
        // Deletion stops at the first exception and returns false, and entries already removed
        // stay removed. A null entries list counts as success.
        try {
            item.entries?.forEach { FileUtils.delete(it.url) }
        } catch (_: Exception) {
            return false
        }
        return true
    }

    override fun stop() {
        // nothing to cancel because we load everything at once
    }

    override val name: String
        get() = NativeStringDecoder.decode(byteArrayOf(), 154)

    private fun buildItem(pi: PackageInfo): ContentItem {
        val label = PackageUtils.getAppLabelByPackage(
            AppHolder.getApplication(), pi.packageName
        ).toString().orEmpty()
        val icon = PackageUtils.getAppIcon(
            AppHolder.getApplication(), pi.packageName
        )
        // Each item gets exactly one media entry titled with the package name, which matches count
        // = 1 below.
        val media = mutableListOf<MediaItem>()
        // represent the app itself as a single media entry
        media += MediaItem(
            width = 6,
            title = pi.packageName,
            url = NativeStringDecoder.decode(byteArrayOf(), 70),
            duration = 0,
        )

        return ContentItem(
            type = 6,
            name = label,
            description = pi.packageName, // use package name as a pseudo path
            icon = icon,
            count = 1, // one app installed
            meta = KeyValue(StringDecoder.decode(byteArrayOf(), 128)),
            entries = media
        )
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 61)
    }
}
