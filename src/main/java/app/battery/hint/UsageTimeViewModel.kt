/*
 * Turns a capacity into usage-time labels for three fixed sizes and publishes a size through
 * LiveData. Setting capacity runs processSize, which keeps the largest size seen in preferences
 * and publishes that, while the time labels divide each fixed size by capacity and format the
 * whole seconds as seconds, minutes, hours or days.
 */
package app.battery.hint

import androidx.lifecycle.MutableLiveData
import app.cache.store2.PrefsStore
import app.net.status.ResourceHelper
import app.common.text.codec.strings.StringDecoder
import app.ui.base.viewmodel.BaseViewModel2
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class Dashboard : BaseViewModel2() {
    /**
     * 2,097,152; midSize is 150 times that (314,572,800) and maxSize 400 times (838,860,800), all
     * within Int range.
     */
    private val minSize = 1024 * 1024 * 2
    private val midSize = minSize * 75 * 2
    private val maxSize = minSize * 200 * 2

    val sizeLiveData: MutableLiveData<Long> = MutableLiveData<Long>()
    /**
     * Assigning capacity sets sizeLiveData.value, so it must happen on the main thread.
     */
    var capacity: Long = 0
        set(value) {
            field = value
            processSize(value)
        }

    private fun getTimeDesc(total: Long): String {
        if (total < 1) {
            return ResourceHelper.getString3(R.string.sjg)
        }
        // Integer division truncates: total 5000 gives 83 minutes, 1 hour and 0 days, so the hour
        // label shows 1.
        val minute = total / 60
        if (minute < 1) {
            return String.format(ResourceHelper.getString3(R.string.zvs), total)
        }
        val hour = minute / 60
        if (hour < 1) {
            return String.format(ResourceHelper.getString3(R.string.xyv), minute)
        }
        val day = hour / 24
        if (day < 1) {
            return String.format(ResourceHelper.getString3(R.string.tif), hour)
        }
        return String.format(ResourceHelper.getString3(R.string.mq3), day)
    }

    private fun calcAndGetTimeDesc(size: Long): String {
        // Guards the division below; zero or negative capacity returns a fixed label.
        if (capacity <= 0) {
            return ResourceHelper.getString3(R.string.akl)
        }
        return getTimeDesc(size / capacity)
    }

    // Publishes the largest size stored so far, storing the new size when it is not smaller
    private fun processSize(size: Long) {
        // This local maxSize is the stored value and shadows the field; an equal size also
        // rewrites it.
        val maxSize = PrefsStore.getLong3(StringDecoder.decode(byteArrayOf(), 97), 0)
        var needShowSize = size
        if (maxSize > size) {
            needShowSize = maxSize
        } else {
            val cacheKey = StringDecoder.decode(byteArrayOf(), 97)
            PrefsStore.putLong(cacheKey, size)
        }
        sizeLiveData.value = needShowSize
    }

    fun getMinTimeDesc(): String {
        return calcAndGetTimeDesc(minSize.toLong())
    }

    fun getMidTimeDesc(): String {
        return calcAndGetTimeDesc(midSize.toLong())
    }

    fun getMaxTimeDesc(): String {
        return calcAndGetTimeDesc(maxSize.toLong())
    }

    companion object {
        @JvmField
        val LABEL_KEY: String = StringDecoder.decode(byteArrayOf(), 220)
    }
}
