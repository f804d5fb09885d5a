/*
 * Keeps a LabeledLong and an edit flag in LiveData, loading the LabeledLong from
 * DatePickerHelper.instance and writing changes back to it. The methods after setFlag are aliases
 * for the field and methods above them.
 */
package app.model.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cache.entry.LabeledLong
import app.model.callback.PageNavigator as DatePickerHelper
import app.ui.base.viewmodel.BaseViewModel2
import app.common.text.codec.strings.StringDecoder
import java.util.Date

class EventLogger : BaseViewModel2() {

    val eventLiveData: MutableLiveData<LabeledLong> by lazy { MutableLiveData() }
    val flagLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    fun refresh() {
        val settings = DatePickerHelper.instance.loadSettings()
        if (settings != null) {
            eventLiveData.value = settings
        } else {
            // With no saved settings, a fresh LabeledLong is stamped with the current epoch
            // milliseconds.
            eventLiveData.value = LabeledLong(StringDecoder.decodeString(byteArrayOf(), 79), Date().time)
        }
    }

    fun update(data: LabeledLong) {
        // Observers see the new value before it is persisted, and setting value must happen on the
        // main thread.
        eventLiveData.value = data
        DatePickerHelper.instance.saveSettings(data)
    }

    fun setFlag(flag: Boolean) {
        flagLiveData.value = flag
    }

    fun eventData(): MutableLiveData<LabeledLong> = eventLiveData

    fun loadEvent() = refresh()

    fun saveEvent(data: LabeledLong) = update(data)

    fun setEditMode(editing: Boolean) = setFlag(editing)
}
