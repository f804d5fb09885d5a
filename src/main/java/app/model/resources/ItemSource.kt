/*
 * Supplies a fixed list of battery items and maps item ids to drawable icons, fulfilling the
 * SettingsRepository contract. loadItems builds a new list on each call and ignores force, while
 * getIconResId resolves any id, including ids not in that list, to an icon.
 */
package app.model.resources

import app.battery.model.BatteryItem
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import app.model.resources.repository.SettingsRepository

class ItemSource : SettingsRepository {

    /**
     * Insertion order is the list order: the 311–811 series comes first, then 102–108. Ids 101,
     * 111 and 211 have icons but are never listed.
     */
    override suspend fun loadItems(force: Boolean): List<BatteryItem> {
        val data = mutableListOf<BatteryItem>()
        data.add(BatteryItem(311))
        data.add(BatteryItem(411))
        data.add(BatteryItem(511))
        data.add(BatteryItem(611))
        data.add(BatteryItem(711))
        data.add(BatteryItem(811))
        data.add(BatteryItem(102))
        data.add(BatteryItem(104))
        data.add(BatteryItem(105))
        data.add(BatteryItem(107))
        data.add(BatteryItem(108))
        return data
    }

    override fun getIconResId(itemId: Int): Int {
        return when (itemId) {
            101 -> R.drawable.dci
            105 -> R.drawable.mqb
            102 -> R.drawable.hbf
            211 -> R.drawable.r67
            311 -> R.drawable.y1v
            411 -> R.drawable.yal
            511 -> R.drawable.be2
            611 -> R.drawable.wng
            711 -> R.drawable.cis
            811 -> R.drawable.y58
            104 -> R.drawable.v6m
            107 -> R.drawable.hj9
            108 -> R.drawable.ag6
            // Unknown ids fall back to the same icon as 111. For example, getIconResId(999)
            // returns R.drawable.sbj and never fails.
            111 -> R.drawable.sbj
            else -> R.drawable.sbj
        }
    }

    override suspend fun removeItems(items: List<BatteryItem>): Boolean {
        return false
    }
    companion object{
        @JvmField
        val KEY = NativeStringDecoder.decodeString(byteArrayOf(), 102)
    }

}
