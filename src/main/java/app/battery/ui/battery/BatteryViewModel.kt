/*
 * Builds a three-step check of the currently selected state and reports progress and failures
 * through LiveData. Each probe reads the selection from AppStateStore, runs one repository check,
 * adds one to failureCount when that check returns false, then sets progress to 30, 60 or 100.
 */
package app.battery.ui.battery

import androidx.lifecycle.MutableLiveData
import app.detail.nav.Probe
import app.detail.nav.ProbeGroup
import app.state.store.AppStateStore
import app.ui.base.viewmodel.BaseViewModel2
import app.vendor.state.ChainedSettingsGate
import com.y.nativecodec.NativeStringDecoder

class BatteryViewModel(private val repository: ChainedSettingsGate) : BaseViewModel2() {
    val progress = MutableLiveData<Float>()
    // 调用失败次数
    var failureCount = MutableLiveData<Int>()

    /** The same values under the names the scan page reads: progress, failed checks, and the checks run once. */
    val progressLiveData: MutableLiveData<Float>
        get() = progress
    val countLiveData: MutableLiveData<Int>
        get() = failureCount
    /**
     * The first read calls buildTaskGroup, which resets progress to 0, and later reads reuse the
     * same group.
     */
    val totalCount: ProbeGroup by lazy { buildTaskGroup() }

    fun buildTaskGroup(): ProbeGroup {
        progress.value = 0f
        val checks = ArrayList<Probe>()
        checks.add(Probe(NativeStringDecoder.decodeString(byteArrayOf(), 164),  block@{
            val selected = AppStateStore.get().findSelected()
            val result = repository.checkFirst(selected)
            if (!result) {
                // LiveData setValue must run on the main thread, so this block must be run there.
                failureCount.value = (failureCount.value ?: 0) + 1
            }
            progress.value = 30f
            // The probe returns true even when the check failed, so the failure shows only in
            // failureCount.
            true
        }))

        checks.add(Probe(NativeStringDecoder.decodeString(byteArrayOf(), 218), block@{
            val selected = AppStateStore.get().findSelected()
            val result = repository.checkSecond(selected)
            if (!result) {
                failureCount.value = (failureCount.value ?: 0) + 1
            }
            progress.value = 60f
            true
        }))

        checks.add(Probe(NativeStringDecoder.decodeString(byteArrayOf(), 67),  block@{
            val selected = AppStateStore.get().findSelected()
            val result = repository.checkAll(selected)
            if (!result) {
                failureCount.value = (failureCount.value ?: 0) + 1
            }
            progress.value = 100f
            true
        }))

        return ProbeGroup(NativeStringDecoder.decodeString(byteArrayOf(), 42), "", checks)
    }
    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 55)
    }
}
