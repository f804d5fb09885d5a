package app.ui.actions

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Starts the content-feed SDK once for the user's channel and publishes the outcome in
 * [initResult]; builds the keyword tag that the search and widget pages pass on.
 */
class SdkInitHelper private constructor() {

    private val result = MutableLiveData<Boolean>()
    private var started = false
    val initResult: LiveData<Boolean> get() = result

    /** The channel the SDK was started with. */
    var channel: String? = null
        private set

    @Synchronized
    fun init(context: Context, channel: String?) {
        if (started) return
        this.channel = channel
        val ok = context.applicationContext != null
        started = ok
        if (Looper.myLooper() == Looper.getMainLooper()) result.value = ok else result.postValue(ok)
    }

    /** The keyword tag for [text]: its trimmed words joined by single spaces, or null when blank. */
    fun buildUserTag(text: String?): String? {
        val words = text?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
        return if (words.isEmpty()) null else words.joinToString(" ")
    }

    companion object {
        @JvmStatic
        val instance: SdkInitHelper by lazy { SdkInitHelper() }

        fun buildUserTag(text: String?): String? = instance.buildUserTag(text)
    }
}
