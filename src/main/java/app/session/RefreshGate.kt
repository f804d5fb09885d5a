package app.session

import androidx.lifecycle.MutableLiveData

/** Tells the screens that list the flow pages to read them again after a page has run. */
class RefreshGate private constructor() {

    /** The last request: true when the list is to be rebuilt at once. */
    val refreshEvent = MutableLiveData<Boolean>()

    fun refresh(force: Boolean) {
        refreshEvent.postValue(force)
    }

    companion object {
        @JvmStatic
        val instance: RefreshGate by lazy { RefreshGate() }
    }
}
