/*
 * Holds the loaded tips in LiveData, so the list outlives the fragment's view.
 */
package app.torridex.ui

import androidx.lifecycle.MutableLiveData
import app.web.viewmodel.BaseViewModel
import app.data.model2.TipEntity

class TipHomeVm : BaseViewModel() {

    val tips: MutableLiveData<List<TipEntity>> = MutableLiveData()
}
