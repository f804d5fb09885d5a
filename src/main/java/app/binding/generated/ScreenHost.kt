package app.binding.generated

import android.app.Activity
import androidx.lifecycle.LiveData

/** What the SDK's activity tracker tells about the app's screens. */
interface ScreenHost {
    /** The activity resumed last, while it lives. */
    fun getActivity(): Activity?

    /** Whether any activity is started. */
    fun isReady(): Boolean

    fun getScreenWidth(): Int

    fun getScreenHeight(): Int

    fun getStartTimeMillis(): Long

    fun getScreenId(): Int

    fun getStatusLiveData(): LiveData<Int>
}
