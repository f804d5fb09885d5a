package app.battery.usage.adapter

import androidx.lifecycle.MutableLiveData
import app.web.viewmodel.BaseViewModel
import app.databinding.core.model.BatteryData

class BatHomeVM : BaseViewModel() {
    /** Battery summary exposed to UI */
    val summaryData = MutableLiveData<BatteryData?>()

    /** Usage stats list: packageName to totalForegroundTimeMillis */
    val usageStatsData = MutableLiveData<List<Pair<String, Long>>>()

    /** Whether the usage stats permission is granted. */
    var hasUsagePermission = false

    /** Battery observer is registered once per view */
    var loadStarted = false
}
