/*
 * Samples network traffic once per second, per installed app and device-wide, and publishes the
 * results as LiveData. startPolling runs a background coroutine in viewModelScope, so every update
 * goes through postValue, and the loop ends only when that scope is cancelled. Between iterations,
 * each CachedIcon carries its own previous byte counts and sample time, while updateRates keeps
 * the device-wide baseline in three private fields. Lists and arrays are copied before posting, so
 * later sorting of icons or reuse of outArray does not change a container that was already posted.
 */
package app.model.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache.entry.CachedIcon
import app.model.callback.BatteryCleanupTask
import app.logging.Logger2
import app.ui.base.viewmodel.BaseViewModel2
import app.ui.base2.AppHolder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UsageAccessViewModelImpl: BaseViewModel2() {

    /**
     * Only the polling coroutine mutates this list; observers get copies through iconsLiveData.
     */
    private val icons by lazy { arrayListOf<CachedIcon>() }
    val iconsLiveData by lazy { MutableLiveData<List<CachedIcon>>() }
    val trafficRates by lazy { MutableLiveData<Array<Long>>() }

    val networkTypeLiveData by lazy { MutableLiveData<String>() }

    /**
     * All three start at zero, so the first updateRates call divides the full current totals by
     * the seconds since the epoch, which gives a near-zero rate.
     */
    private var lastTotalRxBytes = 0L
    private var lastTotalTxBytes = 0L
    private var lastSampleTime = 0L

    @RequiresApi(Build.VERSION_CODES.M)
    fun startPolling() {
        viewModelScope.launch(Dispatchers.Default) {
            val outArray = arrayOf(0L, 0L)
            // The app list is loaded once, so apps installed later are never sampled.
            icons.addAll(BatteryCleanupTask.getInstalledApps(AppHolder.application, includeSystemUpdates = true))
            iconsLiveData.postValue(icons.toList())
            updateRates()

            while (true) {
                var accessedAt = 0L
                var expiresAt = 0L
                networkTypeLiveData.postValue(BatteryCleanupTask.networkTypeName)
                // Per-app byte rates since the previous sample
                for (icon in icons) {
                    val stats = BatteryCleanupTask.getUidTrafficSafe(icon.slot)
                    val rxBytes = stats[0]
                    val txBytes = stats[1]
                    val now = System.currentTimeMillis()
                    // Whole seconds, truncated, so 1999 ms counts as 1.
                    val seconds = (now - icon.sizeBytes) / 1000

                    // createdAt, updatedAt and sizeBytes hold the previous rx bytes, tx bytes and
                    // sample time, and a rate is computed only once a baseline exists. For
                    // example, rx going from 10,000 to 30,000 over 2 s sets accessedAt to 10,000
                    // bytes per second.
                    if (icon.createdAt > 0L) {
                        icon.accessedAt = (rxBytes - icon.createdAt) / seconds
                        icon.expiresAt = (txBytes - icon.updatedAt) / seconds
                    }
                    accessedAt += icon.accessedAt
                    expiresAt += icon.expiresAt
                    icon.createdAt = rxBytes
                    icon.updatedAt = txBytes
                    icon.sizeBytes = now
                }
                if (icons.size > 1) {
                    // Puts the apps receiving the most data first.
                    icons.sortWith(compareByDescending { it.accessedAt })
                }
                outArray[0] = accessedAt
                outArray[1] = expiresAt
                updateRates()
                // An all-zero sum is skipped, but updateRates just above may still post its own
                // values to the same LiveData.
                if (accessedAt > 0 || expiresAt > 0) {
                    trafficRates.postValue(outArray.copyOf())
                }
                iconsLiveData.postValue(icons.toList())
                // Cancelling viewModelScope stops the loop at this suspension point.
                delay(1000L)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun updateRates() {
        val now = System.currentTimeMillis()
        val currentRx = BatteryCleanupTask.totalRxBytes
        val currentTx = BatteryCleanupTask.totalTxBytes
        // With less than a whole second since the last sample, nothing is posted and the baseline
        // stays put, so the next call measures the longer interval.
        val deltaTime = (now - lastSampleTime) / 1000
        Logger2.logError(StringDecoder.decodeString(byteArrayOf(), 199), NativeStringDecoder.decodeString(byteArrayOf(), 87) + deltaTime)

        if (deltaTime > 0) {
            val rxDelta = currentRx - lastTotalRxBytes
            val txDelta = currentTx - lastTotalTxBytes
            Logger2.logError(NativeStringDecoder.decodeString(byteArrayOf(), 175), NativeStringDecoder.decodeString(byteArrayOf(), 162) + rxDelta + NativeStringDecoder.decodeString(byteArrayOf(), 250) + txDelta)
            // A delta of zero or less yields 0. For example, 5,000 bytes over 2 s gives 2,500
            // bytes per second.
            val rxSpeed = if (rxDelta > 0) rxDelta / deltaTime else 0L
            val txSpeed = if (txDelta > 0) txDelta / deltaTime else 0L
            lastSampleTime = now
            lastTotalRxBytes = currentRx
            lastTotalTxBytes = currentTx
            trafficRates.postValue(arrayOf(rxSpeed, txSpeed))
        }
    }
}
