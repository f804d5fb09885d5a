package app.model.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cache.entry.LabeledDouble
import app.model.callback.RecordRepository
import app.ui.base.viewmodel.BaseViewModel2

/**
 * View model of the records overview: the shown total or average ([title]), the number of detail
 * rows ([count]), whether the option panel is open ([flag]), the display mode (0 = summary list,
 * 1 = details) and the per-day detail rows.
 */
class MeanViewModel : BaseViewModel2() {
    val title: MutableLiveData<String> = MutableLiveData("")
    val count: MutableLiveData<Int> = MutableLiveData(0)
    val flag: MutableLiveData<Boolean> = MutableLiveData(false)
    val displayMode: MutableLiveData<Int> = MutableLiveData(0)
    val details: MutableLiveData<List<LabeledDouble>> = MutableLiveData(emptyList())
    val enabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The same as [displayMode]. */
    val loadingState: MutableLiveData<Int>
        get() = displayMode

    /** The same as [details]. */
    val historyLiveData: MutableLiveData<List<LabeledDouble>>
        get() = details

    fun setPanelShown(shown: Boolean) {
        flag.value = shown
    }

    /** Switches between the summary list and the details. */
    fun confirmSelection() {
        displayMode.value = if (displayMode.value == 0) 1 else 0
    }

    fun updateAverage(value: Double) {
        title.value = String.format("%.2f", value)
    }

    fun showTotal(total: Double) = updateAverage(total)

    fun clearTotal() {
        title.value = ""
    }

    /** One row per day: the day and the sum of its records. */
    fun loadDetails() {
        val rows = RecordRepository.groupByDateKey(RecordRepository.records).map { (day, list) ->
            LabeledDouble(day, RecordRepository.sumAmounts(list).toDouble())
        }.sortedByDescending { it.label }
        details.value = rows
        count.value = rows.size
    }

    fun setEnabled(value: Boolean) {
        enabled.value = value
    }

    fun clearRecords() {
        details.value = emptyList()
        count.value = 0
        clearTotal()
    }
}
