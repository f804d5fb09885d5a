package app.permission.flow

import androidx.fragment.app.FragmentActivity

/**
 * The host of the setup flow ([BaseFragment]) as its steps ([SettingsPresenter.buildItems]) see it:
 * the activity the steps ask from, the permissions the flow must ask, and the host's own checks.
 * Each check answers through its callback; a host with nothing of its own to check answers at once,
 * so the flow goes on.
 */
interface PermissionHandler {

    /** The activity the steps run in. */
    fun getHostActivity(): FragmentActivity

    /** Runtime permissions the permission step asks (none unless the host names some). */
    val requiredPermissions: Array<String>
        get() = emptyArray()

    /** Called once before the steps run. */
    fun resetState() {}

    fun checkPermissionAsync(callback: (Boolean) -> Unit) {
        callback(true)
    }

    fun requestPermissionAsync(callback: (Boolean) -> Unit) {
        callback(true)
    }

    /** Answers how many requests the host still has pending. */
    fun requestCountAsync(callback: (Int) -> Unit) {
        callback(0)
    }

    fun isSupported(): Boolean = true

    /** Answers the host's status code (0: nothing to report). */
    fun fetchStatusCode(callback: (Int) -> Unit) {
        callback(0)
    }

    fun requestPermissionsFrom(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        callback(true)
    }

    fun verifyAccess(callback: (Boolean) -> Unit) {
        callback(true)
    }

    /** Progress of the flow: [progress] of [total] step milliseconds are done. */
    fun reportDuration(total: Long, progress: Long) {}

    /** Runs after the last step; a host goes on from the flow here. */
    fun getRetryLimit(): Int = 0
}

/** [PermissionHandler.getHostActivity] in property form, as the steps read it. */
val PermissionHandler.hostActivity: FragmentActivity
    get() = getHostActivity()
