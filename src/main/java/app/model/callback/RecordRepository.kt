/*
 * Keeps payment records in memory, stores them as JSON in a preference store, and publishes the
 * current month's slice through LiveData. loadRecords reads the stored JSON, replaces records, and
 * fills filteredRecords with the group whose note equals the current month number. addRecord
 * appends to both lists, re-sorts newest first, republishes, and writes the whole records list
 * back. Both methods hand the same filteredRecords instance to liveRecords, so observers see later
 * in-place changes. The grouping and summing helpers run stream code on API 24 and above and plain
 * loops below that, with the same results.
 */
package app.model.callback

import app.preferences2.PreferenceStore

import android.os.Build
import android.text.InputFilter
import android.widget.EditText

import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData

import app.cache.entry.CacheKey
import app.cache.entry.Payment
import app.storage.common.util.ByteStringDecoder
import com.google.gson.reflect.TypeToken

import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.stream.Collectors
import com.y.b.PlatformValues

object RecordRepository {
     /**
      * Filled once in init from defaultItems, mapping each label to its drawable id; if a label
      * repeats, the later id wins.
      */
     val iconIds = hashMapOf<String, Int>()

    @JvmField val timeKey: String = ByteStringDecoder.decodeString(byteArrayOf(), 106)
    @JvmField val groupKey: String =  ByteStringDecoder.decodeString(byteArrayOf(), 95)
    @JvmField val defaultGroupKey: String = ByteStringDecoder.decodeString(byteArrayOf(),185)

    /**
     * Lazy, but init reads it straight away, so it is built on first use of the object.
     */
    private val defaultItems by lazy {
        arrayListOf(
            CacheKey(R.drawable.yme, NativeStringDecoder.decodeString(byteArrayOf(),241)),
            CacheKey(R.drawable.nbh, ByteStringDecoder.decodeString(byteArrayOf(),183)),
            CacheKey(R.drawable.esn, ByteStringDecoder.decodeString(byteArrayOf(),66)),
            CacheKey(R.drawable.pug, ByteStringDecoder.decodeString(byteArrayOf(),96)),
            CacheKey(R.drawable.q5r, NativeStringDecoder.decodeString(byteArrayOf(),138)),
            CacheKey(R.drawable.tyc, NativeStringDecoder.decodeString(byteArrayOf(),158)),
            CacheKey(R.drawable.fnb, NativeStringDecoder.decodeString(byteArrayOf(),213)),
            CacheKey(R.drawable.gbi,  ByteStringDecoder.decodeString(byteArrayOf(),240)),
            CacheKey(R.drawable.mc2,  ByteStringDecoder.decodeString(byteArrayOf(),116)),
            CacheKey(R.drawable.h6u, NativeStringDecoder.decodeString(byteArrayOf(),247)),
            CacheKey(R.drawable.jsw,  ByteStringDecoder.decodeString(byteArrayOf(),200)),
            CacheKey(R.drawable.gsl,  ByteStringDecoder.decodeString(byteArrayOf(),151)),
            CacheKey(R.drawable.g6q, NativeStringDecoder.decodeString(byteArrayOf(),38)),
            CacheKey(R.drawable.fgn,   ByteStringDecoder.decodeString(byteArrayOf(),49))
        )
    }
    val recordList get() = defaultItems
    /**
     * Full history and the only list that gets serialized; filteredRecords holds just the subset
     * that is shown.
     */
    val records = ArrayList<Payment>()
    private val filteredRecords = ArrayList<Payment>()
    /**
     * Setting value is main-thread only, as for any MutableLiveData.setValue call.
     */
    val liveRecords by lazy {
        MutableLiveData<List<Payment>>()
    }

    init {
        defaultItems.forEach {
            iconIds[it.label] = it.revisionNumber
        }
    }

    // 分組結果放進 HashMap,每組為新建的 ArrayList
    @Suppress("UNCHECKED_CAST")
    private inline fun <T> groupIntoHashMap(list: List<T>, keySelector: (T) -> String): HashMap<String, List<T>> {
        // Each new key gets its own list, and items keep their input order within a group.
        val map = HashMap<String, MutableList<T>>()
        for (item in list) {
            val key = keySelector(item)
            val group = map[key]
            if (group == null) {
                val newGroup = ArrayList<T>()
                newGroup.add(item)
                map[key] = newGroup
                continue
            }
            group.add(item)
        }
        return map as HashMap<String, List<T>>
    }

    /**
     * Keys on currency2; both branches keep items within a group in input order.
     */
    fun groupByDateKey(list: List<Payment>): Map<String, List<Payment>> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return list.stream()
                .collect(Collectors.groupingBy(Payment::currency2))
        } else {
            return groupIntoHashMap(list) { it.currency2 }
        }
    }

    fun addRecord(record: Payment) {
        records.add(record)
        filteredRecords.add(record)
        // Sorted newest first, so a new record takes its timestamp position rather than staying at
        // the end.
        if (filteredRecords.size > 1) {
            filteredRecords.sortWith(ReverseDateComparator())
        }
        liveRecords.value = filteredRecords
        // Serializes records, not filteredRecords, so storage keeps every entry even if the new
        // one falls outside the shown month.
        val json = JsonStore.toJson(records)
        PreferenceStore.putString(NativeStringDecoder.decodeString(byteArrayOf(),59), json)
    }

    fun groupBySubKey(list: List<Payment>): Map<String, List<Payment>> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return list.stream()
                .collect(Collectors.groupingBy(Payment::note))
        } else {
            return groupIntoHashMap(list) { it.note }
        }
    }

    private val dataKey: String =   ByteStringDecoder.decodeString(byteArrayOf(), 110)



    fun groupByTitle(list: List<Payment>): Map<String, List<Payment>> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return list.stream()
                .collect(Collectors.groupingBy(Payment::status))
        } else {
            return groupIntoHashMap(list) { it.status }
        }
    }

    fun applyAmountFilter(amountInput: EditText) {
        val RANGE_PRE = 1 // 允許的小數位數

        // 小數點後已有位數時,截掉超出的輸入
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if ("" == source.toString()) {
                // Deletions arrive as an empty source; returning null leaves them unchanged.
                return@InputFilter null
            }

            val spiltList = dest.toString().split(NativeStringDecoder.decodeString(byteArrayOf(), 115))

            if (spiltList.size > 1) {
                // With RANGE_PRE at 1 this equals the characters already after the separator. If
                // dest splits into "12" and "3", diff is 1, so a one-character insert becomes an
                // empty sequence and is rejected. If it splits into "12" and "", diff is 0 and one
                // digit gets through.
                val diff = spiltList[1].length + 1 - RANGE_PRE
                if (diff > 0) {
                    return@InputFilter source.subSequence(start, end - diff)
                }
            }
            // null accepts the input as typed.
            null
        }

        // Replaces any filters already set on the field.
        amountInput.filters = arrayOf(filter)
    }




    fun formatNow(format: String = ByteStringDecoder.decodeString(byteArrayOf(),121)): String {
        // Locale.CHINA fixes the locale for the formatted text, whatever the device locale.
        return SimpleDateFormat(PlatformValues.datePattern(format),Locale.CHINA).format(Date())
    }


    private const val DEFAULT_LEVEL = 1

    fun loadRecords() {
        val json = PreferenceStore.getString(NativeStringDecoder.decodeString(byteArrayOf(),59))
        // Nothing is stored, so this publishes whatever filteredRecords holds, possibly an empty
        // list.
        if (json.isNullOrEmpty()) {
            liveRecords.value = filteredRecords
        } else {
            val listType = object : TypeToken<List<Payment>>() {}.type
            val saved = JsonStore.fromJson<List<Payment>>(json, listType)

            // A null or empty parse result leaves records untouched and publishes nothing.
            if (!saved.isNullOrEmpty()) {
                records.clear()
                records.addAll(saved)

                // 取出當月的紀錄
                val grouped = groupBySubKey(records)[getTodayDate()[1]]

                // With no record for this month, filteredRecords and liveRecords keep their
                // previous content.
                if (grouped != null) {
                    filteredRecords.clear()
                    filteredRecords.addAll(grouped)

                    if (filteredRecords.size > 1) {
                        filteredRecords.sortWith(DateSortComparator())
                    }

                    liveRecords.value = filteredRecords
                }
            }
        }
    }




    fun sumAmounts(list: List<Payment>): BigDecimal {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sumAmountsApi24(list)
        } else {
            sumAmountsLegacy(list)
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun sumAmountsApi24(list: List<Payment>): BigDecimal {
        return list.stream()
            .map(Payment::amount)
            .reduce(BigDecimal.ZERO){a, b ->a.add(b)}
    }

    fun sumAmountsLegacy(list: List<Payment>): BigDecimal {
        // DEFAULT_LEVEL-1 is 0, so the seed matches BigDecimal.ZERO in the API 24 path; an empty
        // list sums to 0.
        return list.fold(BigDecimal(DEFAULT_LEVEL-1)) { acc, item ->
            acc.add(item.amount)
        }
    }

    fun getTodayDate(): Array<String> {
        val calendar = java.util.Calendar.getInstance()
        val year = calendar.get(java.util.Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, hence the +1. There is no zero padding, so index 2 becomes
        // "3", which loadRecords uses as the note key.
        val month = (calendar.get(java.util.Calendar.MONTH) + 1).toString()
        val day = calendar.get(java.util.Calendar.DAY_OF_MONTH).toString()
        return arrayOf(year, month, day)
    }

    /**
     * The arguments are swapped into compareValues, so later timestamps sort first; any element
     * that is not a Payment throws ClassCastException.
     */
    class ReverseDateComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues(
            (b as Payment).timestamp,
            (a as Payment).timestamp
        )
    }

    /**
     * Same descending order as ReverseDateComparator; loadRecords uses this one and addRecord the
     * other.
     */
    class DateSortComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            compareValues((b as Payment).timestamp, (a as Payment).timestamp)
    }



}
