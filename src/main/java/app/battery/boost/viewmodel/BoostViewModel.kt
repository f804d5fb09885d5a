package app.battery.boost.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.detail.nav.Release
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State of the boost list: the entries still to clean, the progress of a clean (0..100), whether
 * the charger session is running and whether the spin animation is showing.
 */
class BoostViewModel : ViewModel() {

    val items = MutableLiveData<List<Release>>(emptyList())

    val progress = MutableLiveData(0)

    var isRunning = false

    var ready = false

    /** The entries a full clean goes through: the current list, lowest priority last. */
    fun buildItemList(): List<Release> = items.value.orEmpty().sorted()

    /** Cleans the entry at [position] of [items] and publishes the list without it. */
    fun startClean(items: List<Release>, position: Int) {
        if (position !in items.indices) return
        val left = items.toMutableList().apply { removeAt(position) }
        this.items.value = left
    }

    /** Cleans [items] one after another, publishing the list and the progress after each one. */
    fun cleanAll(items: List<Release>) {
        viewModelScope.launch {
            val left = items.toMutableList()
            val total = items.size
            if (total == 0) {
                progress.value = 100
                return@launch
            }
            progress.value = 0
            for (done in 1..total) {
                delay(STEP_MILLIS)
                left.removeAt(0)
                this@BoostViewModel.items.value = left.toList()
                progress.value = done * 100 / total
            }
        }
    }

    private companion object {
        const val STEP_MILLIS = 300L
    }
}
