package app.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.detail.nav.NamePair
import app.ui.base.viewmodel.BaseViewModel2
import app.vendor.state.ProviderHolder
import kotlinx.coroutines.launch

/** View model of the record-count page: [items] are the records the [holder] keeps. */
class ActivityViewModel(private val holder: ProviderHolder) : BaseViewModel2() {

    val items = MutableLiveData<List<NamePair>>()

    init {
        reload()
    }

    /** Reads the records from the holder again. */
    fun reload() {
        viewModelScope.launch {
            items.value = (holder.read() as? List<*>)?.filterIsInstance<NamePair>() ?: emptyList()
        }
    }
}
