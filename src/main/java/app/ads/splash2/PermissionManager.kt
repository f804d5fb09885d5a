package app.ads.splash2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.config.facade.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Permission and remote-config waits of the setup flow (app.permission.flow.SettingsPresenter).
 * Permissions already granted are not asked again; the others are asked through a headless
 * fragment and answered once the user has chosen.
 */
object PermissionManager {

    private const val POLL_MS = 100L
    private const val REQUEST_CODE = 0x5e7

    /** Asks the runtime permissions the app declares and lacks; answers whether all are granted. */
    fun requestPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        request(activity.supportFragmentManager, activity, declaredDangerous(activity)) { callback(it) }
    }

    /** Same ask as [requestPermission]; [onGranted] or [onDenied] answers, once. */
    fun checkAndRequest(
        activity: FragmentActivity,
        onGranted: (Boolean) -> Unit,
        onDenied: (Boolean) -> Unit
    ) {
        request(activity.supportFragmentManager, activity, declaredDangerous(activity)) { granted ->
            if (granted) onGranted(true) else onDenied(false)
        }
    }

    /** Asks [permissions] from [fragment]; [onGranted] or [onDenied] answers, once. */
    fun requestPermissions(
        fragment: Fragment,
        permissions: Array<String>,
        onGranted: (Boolean) -> Unit,
        onDenied: (Boolean) -> Unit
    ) {
        request(fragment.childFragmentManager, fragment.requireContext(), permissions.toList()) { granted ->
            if (granted) onGranted(true) else onDenied(false)
        }
    }

    /** Waits in [scope] until the remote config is there or [timeoutMillis] passed; answers true. */
    fun launchTimedRequest(scope: CoroutineScope, timeoutMillis: Long, callback: (Boolean) -> Unit) {
        scope.launch {
            var waited = 0L
            while (!RemoteConfig.isAvailable() && waited < timeoutMillis) {
                delay(POLL_MS)
                waited += POLL_MS
            }
            callback(true)
        }
    }

    /** Like [launchTimedRequest], on the main looper. */
    fun requestAfterCheck(timeoutMillis: Long, callback: (Boolean) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + timeoutMillis
        val check = object : Runnable {
            override fun run() {
                if (RemoteConfig.isAvailable() || System.currentTimeMillis() >= deadline) {
                    callback(true)
                } else {
                    handler.postDelayed(this, POLL_MS)
                }
            }
        }
        handler.post(check)
    }

    private fun request(
        manager: FragmentManager,
        context: Context,
        permissions: List<String>,
        callback: (Boolean) -> Unit
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback(true)
            return
        }
        if (manager.isStateSaved || manager.isDestroyed) {
            callback(false)
            return
        }
        val asker = RequestFragment()
        asker.permissions = missing.toTypedArray()
        asker.callback = callback
        manager.beginTransaction().add(asker, RequestFragment::class.java.name).commitAllowingStateLoss()
    }

    /** Runtime (dangerous) permissions named in the app's manifest. */
    private fun declaredDangerous(context: Context): List<String> {
        val pm = context.packageManager
        val info: PackageInfo = try {
            pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        } catch (e: Exception) {
            return emptyList()
        }
        return info.requestedPermissions.orEmpty().filter { name ->
            try {
                val level = pm.getPermissionInfo(name, 0).protectionLevel and PermissionInfo.PROTECTION_MASK_BASE
                level == PermissionInfo.PROTECTION_DANGEROUS
            } catch (e: Exception) {
                false
            }
        }
    }

    /** Headless fragment that asks the permissions once and removes itself. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var callback: ((Boolean) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (callback == null) {
                // Recreated without its caller: nothing to answer.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            if (requestCode != REQUEST_CODE) return
            val granted = grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            val answer = callback
            callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            answer?.invoke(granted)
        }
    }
}
