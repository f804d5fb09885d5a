package app.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clean.util.function.StatusValue
import app.detail.nav.NamePair
import app.state.store.ChargeSession
import app.vendor.state.ProviderHolder
import kotlinx.coroutines.launch

/**
 * View model of the word-list page: [ids] are the rows of the list, [items] the current session (or
 * a status without payload when there is none). [observeLoaded] runs a block once loading finished.
 */
class WordListViewModel(private val holder: ProviderHolder) : ViewModel() {

    val ids = MutableLiveData<List<NamePair>>()
    val items = MutableLiveData<StatusValue<ChargeSession>>()

    private var loaded = false
    private val pending = mutableListOf<() -> Unit>()

    init {
        load()
    }

    /** Reads what the holder keeps: a list of rows and/or a session. */
    fun load() {
        loaded = false
        viewModelScope.launch {
            val value = holder.read()
            val rows = (value as? List<*>)?.filterIsInstance<NamePair>() ?: emptyList()
            ids.value = rows
            val session = value as? ChargeSession ?: (value as? List<*>)?.filterIsInstance<ChargeSession>()?.firstOrNull()
            items.value = if (session != null) StatusValue.ofPayload(session) else StatusValue.of()
            loaded = true
            val blocks = pending.toList()
            pending.clear()
            blocks.forEach { it() }
        }
    }

    /** Runs [block] now if loading finished, else once it finishes. */
    fun observeLoaded(block: () -> Unit) {
        if (loaded) block() else pending.add(block)
    }
}
