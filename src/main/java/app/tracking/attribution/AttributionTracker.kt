/*
 * Starts one background load of the user, at most once for each trigger that fires. When the
 * attribution preference is enabled, it waits for the app's initialized LiveData to report true.
 * Otherwise it waits for the tracking SDK's attribution query callback. Either path launches
 * UserRepository.loadUser on the IO scope and then drops its observer or listener. start does
 * nothing if the user is already loaded.
 */
package app.tracking.attribution

import androidx.lifecycle.Observer
import app.binding.generated.AppEntry
import attribution.api.AttributionPrefs
import com.reyun.tracking.sdk.Tracking
import com.reyun.tracking.utils.IAttributionQueryListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Loads the user once the app is ready or once an attribution result arrives.
 */
object AttributionTracker {

    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var attributionListener: IAttributionQueryListener? = null
    /**
     * Assigned in start before it is registered, so onReadyChanged can always read it.
     */
    private lateinit var readyObserver: Observer<Boolean>

    private fun onReadyChanged(ready: Boolean) {
        // False emissions are ignored, and the observer stays registered until the first true
        // value.
        if (!ready) return
        scope.launch { UserRepository.loadUser() }
        // observeForever never removes itself, so this removal stops later true emissions from
        // loading the user again.
        AppEntry.initializedLiveData.removeObserver(readyObserver)
    }

    private fun onAttributionResult(code: Int, channelId: String?) {
        scope.launch { UserRepository.loadUser() }
        // This clears only this object's reference; the SDK registration is not changed here.
        attributionListener = null
    }

    /** Starts the tracker and waits for init or resolves attribution if needed. */
    fun start() {
        // Neither trigger is set up when a user is already loaded.
        if (UserRepository.isLoaded()) return
        if (AttributionPrefs.INSTANCE.isEnabled) {
            readyObserver = Observer { onReadyChanged(it) }
            AppEntry.initializedLiveData.observeForever(readyObserver)
        } else {
            attributionListener = IAttributionQueryListener { code, channelId -> onAttributionResult(code, channelId) }
            Tracking.setAttributionQueryListener(attributionListener)
        }
    }
}
