package o0OoO0oo.o0oooo.oooO0000.oo0OO000.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.coroutine.SessionManager

/**
 * Whether the SDK layer is ready: true once the remote session holds a good answer for the app
 * config, false while its last answer failed. [start] begins watching the session.
 */
object StatusMonitor {
    private val statusLiveData = MutableLiveData<Boolean>()

    @Volatile
    private var started = false

    @JvmStatic
    fun start() {
        if (started) return
        started = true
        Handler(Looper.getMainLooper()).post {
            SessionManager.getInstance().getResponseLiveData().observeForever { response ->
                statusLiveData.value = response.isSuccess()
            }
        }
    }

    @JvmStatic
    fun getStatusLiveData(): LiveData<Boolean> = statusLiveData
}
