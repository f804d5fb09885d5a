package app.detail.permission

import androidx.fragment.app.FragmentActivity

/**
 * Asks for the storage access a flow page needs before it runs; the request itself is made by
 * app.dialog.prompt.PermissionHelper. The page name only says who asked.
 */
object PermissionHelper {

    fun requestForActivity(activity: FragmentActivity, pageName: String, callback: (Boolean) -> Unit) {
        app.dialog.prompt.PermissionHelper.ensureActivityGranted(activity, callback)
    }
}
