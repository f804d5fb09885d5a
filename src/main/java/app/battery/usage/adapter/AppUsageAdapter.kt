/*
 * Binds each (package name, duration in milliseconds) pair to a row showing the app's icon, its
 * label and a compact duration text. The PackageManager is fetched lazily from the adapter's
 * context on first bind and reused for every later row.
 */
package app.battery.usage.adapter

import android.content.pm.PackageManager
import app.base.binding.ui.adapter.BaseBindingAdapter
import app.battery.usage.adapter.databinding.AppUsageItemBinding
import com.android.rich.mean.battery.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AppUsageAdapter : BaseBindingAdapter<Pair<String, Long>, AppUsageItemBinding>(R.layout.tbp) {

    private val packageManager: PackageManager by lazy { context.packageManager }

    override fun convert(holder: BaseDataBindingHolder<AppUsageItemBinding>, item: Pair<String, Long>) {
        val binding =
            holder.dataBinding ?: return
        // An unknown or uninstalled package makes getApplicationInfo throw, which leaves the icon
        // cleared and the label empty.
        val applicationInfoOrNull = try {
            packageManager.getApplicationInfo(item.first, DEFAULT_VALUE)
        } catch (e: Exception) {
            null
        }
        binding.icon.setImageDrawable(
            if (applicationInfoOrNull != null) {
                applicationInfoOrNull.loadIcon(packageManager)
            } else null
        )
        binding.label.text =
            applicationInfoOrNull?.loadLabel(packageManager) ?: ""
        binding.time.text = item.second.toHumanView()
    }

    /**
     * Hours, minutes and seconds are appended only once a larger unit has appeared. For example,
     * 3,723,500 ms gives h 1, mm 2 and ss 3, and the text "123"; 750 ms gives "750", and zero or
     * negative gives "".
     */
    private fun Long.toHumanView(): String {
        if (this <= DEFAULT_VALUE) return ""
        val s = this / 1000
        val m = s / 60
        val h = m / 60
        val ms = this % 1000
        val ss = s % 60
        val mm = m % 60
        val sb = StringBuilder()
        if (h > DEFAULT_VALUE) {
            sb.append(h.toString())
        }
        if (m > DEFAULT_VALUE || sb.isNotEmpty()) {
            sb.append(mm.toString())
        }
        // Below one second with nothing shown yet, only the milliseconds are shown
        if (s > DEFAULT_VALUE || sb.isNotEmpty()) {
            sb.append(ss.toString())
        } else {
            sb.append(ms.toString())
        }
        return sb.toString().trim()
    }

    companion object {
        /**
         * Serves as the zero bound in the duration comparisons and as the flags argument to
         * getApplicationInfo.
         */
        const val DEFAULT_VALUE = 0
    }
}
