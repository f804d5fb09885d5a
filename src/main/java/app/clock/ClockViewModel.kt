/*
 * Keeps text for the current time, date and day in LiveData and recomputes it from one Calendar
 * whenever refresh runs. Construction fills the values and then registers a broadcast receiver on
 * the application, which calls refresh for either of two actions. The registered flag pairs
 * onPrimary with onSecondary so the receiver is added and removed at most once per cycle, and
 * onCleared ends with onSecondary to drop it.
 */
package app.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import app.binding.layout.Callbacks
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import app.viewmodel2.BaseViewModel
import com.y.nativecodec.NativeStringDecoder
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Publishes the current time, date and day as formatted text. While started through
 * [Callbacks], a broadcast receiver refreshes the values when one of its actions arrives.
 */
class ClockViewModel : BaseViewModel(), Callbacks {

    private val logger = Logger2.getLogger(NativeStringDecoder.decode(byteArrayOf(), 246))
    private val formats = DateFormats()
    private val timeText = MutableLiveData<CharSequence>()
    private val dateText = MutableLiveData<CharSequence>()
    private val dayText = MutableLiveData<CharSequence>()
    private val calendarData = MutableLiveData<Calendar>()

    /**
     * Created on first use, which is the refresh call in init; postValue hands the instance to
     * calendarData later, while refresh also sets it directly.
     */
    private val calendar by lazy {
        Calendar.getInstance().also { calendarData.postValue(it) }
    }

    /**
     * compareAndSet lets only a false-to-true call register and only a true-to-false call
     * unregister, so repeated calls do nothing.
     */
    private val registered = AtomicBoolean()

    private val tickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Matches the same two actions added to the filter in onPrimary; any other action is
            // ignored.
            if (StringDecoder.decode(byteArrayOf(), 237) == intent.action ||
                NativeStringDecoder.decode(byteArrayOf(), 61) == intent.action
            ) {
                refresh()
            }
        }
    }

    init {
        refresh()
        onPrimary()
    }

    fun refresh() {
        // The same Calendar object is changed each time, so observers of calendarData receive one
        // shared instance.
        calendar.timeInMillis = System.currentTimeMillis()
        calendarData.value = calendar
        // setValue requires the main thread; broadcasts registered without a handler are delivered
        // there.
        timeText.value = DateFormat.format(formats.getTimeFormat(), calendar)
        dateText.value = DateFormat.format(formats.getDateFormat(), calendar)
        dayText.value = DateFormat.format(formats.getDayFormat(), calendar)
    }

    override fun onPrimary() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(StringDecoder.decode(byteArrayOf(), 237))
                addAction(NativeStringDecoder.decode(byteArrayOf(), 61))
            }
            application.registerReceiver(tickReceiver, filter)
            logger.wtf(StringDecoder.decode(byteArrayOf(), 0))
        }
    }

    override fun onSecondary() {
        if (registered.compareAndSet(true, false)) {
            application.unregisterReceiver(tickReceiver)
            logger.wtf(NativeStringDecoder.decode(byteArrayOf(), 160))
        }
    }

    public override fun onCleared() {
        super.onCleared()
        onSecondary()
    }

    fun getTimeText(): MutableLiveData<CharSequence> = timeText
    fun getDateText(): MutableLiveData<CharSequence> = dateText
    fun getDayText(): MutableLiveData<CharSequence> = dayText
    fun getCalendarData(): MutableLiveData<Calendar> = calendarData

    /** Format patterns for the time, date and day text. */
    class DateFormats() {
        /**
         * Used until a setter replaces it; refresh reads the pattern on each call, so a change
         * shows on the next refresh.
         */
        private var timeFormat = StringDecoder.decode(byteArrayOf(), 229)
        private var dateFormat = NativeStringDecoder.decode(byteArrayOf(), 140)
        private var dayFormat = StringDecoder.decode(byteArrayOf(), 112)

        fun setTimeFormat(fmt: String) {
            timeFormat = fmt
        }

        fun setDateFormat(fmt: String) {
            dateFormat = fmt
        }

        fun setDayFormat(fmt: String) {
            dayFormat = fmt
        }

        fun getTimeFormat(): String = timeFormat

        fun getDateFormat(): String = dateFormat

        fun getDayFormat(): String = dayFormat
    }
}
