/*
 * Checks whether the app holds an access grant and, if it does not, asks for it, reporting the
 * outcome through a Boolean callback. Where DocumentTreeAccess reports scoped storage, the
 * persisted document-tree grant is checked or requested; otherwise a runtime permission is checked
 * with ContextCompat. A missing runtime grant is requested through an RxJava pipeline built from
 * Consumer2 and PermissionTransformer. Each PermissionResult leads to one of three outcomes:
 * granted, denied with rationale, or denied without rationale, which opens PromptDialogFragment.
 * Errors in that pipeline are logged and turned into false, and analytics events are sent along
 * each path.
 */
package app.dialog.prompt

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import app.clean.util.function.SingleConsumer
import app.storage.util.DocumentTreeAccess
import app.events.EventReporter as Analytics
import app.net.status.ResourceHelper
import app.rx.permissions.Consumer2
import app.rx.permissions.PermissionResult
import app.rx.permissions.PermissionTransformer
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import io.reactivex.rxjava3.core.Observable

/**
 * 权限处理工具类
 */
object PermissionHelper {

    /**
     * 检查权限，未授予时发起请求
     */
    fun ensureActivityGranted(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        // Uses hasPermission rather than isGrantedCompat, so this entry point never consults
        // DocumentTreeAccess and relies only on the runtime check.
        if (hasPermission(activity)) {
            callback(true)  // 直接处理结果
        } else {
            // The callback is not invoked here; requestFromActivity calls it once the permission
            // result arrives, or hands it to the prompt dialog.
            requestFromActivity(activity, callback)
        }
    }

    fun ensureFragmentGranted(fragment: Fragment, callback: (Boolean) -> Unit) {
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        val context = fragment.requireContext()
        if (isGrantedCompat(context)) {
            callback(true)  // 权限已授权，执行回调直接返回true
        } else {
            // The request runs through the fragment's child FragmentManager, so any prompt dialog
            // is tied to this fragment rather than to its activity.
            requestFromFragment(fragment, callback)  // 启动权限请求
        }
    }
    
    /**
     * 确保在Activity中拥有权限
     * @param activity 宿主Activity
     * @param completion 结果回调
     */
    fun ensureManagerGranted(
        activity: FragmentActivity,
        completion: (Boolean) -> Unit
    ) {
        // Unlike ensureActivityGranted, this uses isGrantedCompat, so on scoped storage a
        // persisted document-tree grant counts as granted.
        if (isGrantedCompat(activity)) {
            completion(true)
        } else {
            requestViaManager(activity, completion)
        }
    }

    /**
     * Compares against API level 30; for example, a device on API 29 returns false.
     */
    fun isAndroid11OrAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    private fun hasPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringDecryptor.decrypt(byteArrayOf(), 55)) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Example: when scoped storage is available, a granted runtime permission alone still returns
     * false, because only the persisted document-tree grant is checked.
     */
    fun isGrantedCompat(context: Context): Boolean {
        return if (DocumentTreeAccess.isScopedStorageAvailable()) {
            DocumentTreeAccess.hasPersistedPermission(context)
        } else {
            isPermissionGranted(context)
        }
    }

    fun isPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode(byteArrayOf(), 198)) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestViaManager(
        activity: FragmentActivity,
        completion: (Boolean) -> Unit
    ) {
        // The Consumer2 is built from the activity, and any prompt dialog is placed in the
        // activity's supportFragmentManager.
        val consumer = Consumer2(activity)
        val fragmentManager = activity.supportFragmentManager
        requestTraditionalPermission(fragmentManager, consumer, completion)

        // Sent after requestTraditionalPermission returns, whatever the eventual result.
        Analytics.trackEvent71(StringDecoder.decode(byteArrayOf(), 253), activity.toString())
    }
    
    /**
     * 使用传统权限请求方式
     */
    private fun requestTraditionalPermission(
        fragmentManager: FragmentManager,
        consumer: Consumer2,
        completion: (Boolean) -> Unit
    ) {
        val permissions = arrayOf<String>()
        
        // Observable.just emits the single value Consumer2.shouldHandleActivity,
        // PermissionTransformer turns it into PermissionResult emissions, and the lambdas below
        // branch on each one.
        Observable.just(Consumer2.shouldHandleActivity)
            .compose(PermissionTransformer(consumer, permissions))
            .subscribe(
                { permissionResult: PermissionResult ->
                    when {
                        // Granted is tested first, so a granted result never reaches the rationale
                        // branch.
                        permissionResult.granted -> {
                            Analytics.trackEvent19(StringDecryptor.decrypt(byteArrayOf(), 171), StringDecryptor.decrypt(byteArrayOf(), 161))
                            completion(true)
                        }
                        permissionResult.shouldShowRationale -> {
                            // 记录用户拒绝权限但未勾选"不再询问"
                            Analytics.trackEvent19(StringDecoder.decode(byteArrayOf(), 21), StringDecoder.decode(byteArrayOf(), 26))
                            completion(false)
                        }
                        else -> {
                            // 权限被永久拒绝，显示提示对话框，结果由对话框回调
                            Analytics.trackEvent19(StringDecryptor.decrypt(byteArrayOf(), 39), StringDecoder.decode(byteArrayOf(), 117))
                            // The completion is handed to the dialog and not invoked here. The
                            // caller's answer therefore waits on the user's response to the
                            // prompt.
                            PromptDialogFragment.newInstance(
                                ResourceHelper.getString3(R.string.heh),
                                ResourceHelper.getString3(R.string.wjt),
                                completion
                            ).showPrompt(fragmentManager, StringDecoder.decode(byteArrayOf(), 248), fragmentManager.javaClass.name)
                        }
                    }
                },
                { throwable: Throwable ->
                    handleError(completion, throwable)
                }
            )
    }

    /**
     * 确保在Activity中拥有持久化权限
     * @param activity 宿主Activity
     * @param requestId 请求ID
     * @param completion 结果回调
     */
    @SuppressLint("NewApi")
    fun ensurePersistedPermission(
        activity: FragmentActivity,
        requestId: String = "",
        completion: SingleConsumer<Boolean>
    ) {
        // requestId defaults to the empty string and is only used by
        // DocumentTreeAccess.requestAccess.
        requestPermission(activity, completion, requestId)
    }
    
    /**
     * 确保在Fragment中拥有持久化权限
     * @param fragment 宿主Fragment
     * @param requestId 请求ID
     * @param completion 结果回调
     */
    @SuppressLint("NewApi")
    fun ensurePersistedPermissionInFragment(
        fragment: Fragment,
        requestId: String = "",
        completion: SingleConsumer<Boolean>
    ) {
        requestPermission(fragment, completion, requestId)
    }
    
    /**
     * 请求权限（通用方法）
     * @param host 宿主对象（Fragment或FragmentActivity）
     * @param completion 结果回调
     * @param requestId 请求ID
     */
    private fun requestPermission(host: Any, completion: SingleConsumer<Boolean>, requestId: String) {
        // The host must be a Fragment or a FragmentActivity. Any other type gets false at once,
        // and none of the analytics events below are sent.
        val isFragment = host is Fragment
        val context: Context
        if (isFragment) {
            context = (host as Fragment).requireContext()
        } else {
            if (host !is FragmentActivity) {
                completion.accept(false)
                return
            }
            context = host
        }
        // Scoped storage decides the route: the document-tree grant there, and otherwise the
        // runtime-permission helpers for a fragment or an activity.
        if (DocumentTreeAccess.isScopedStorageAvailable()) {
            // 检查是否已经有权限
            if (DocumentTreeAccess.hasPersistedPermission(context)) {
                completion.accept(true)
            } else {
                // 使用文档访问框架
                DocumentTreeAccess.requestAccess(context, requestId) { granted ->
                    completion.accept(granted)
                    // Reported after the completion has already received the grant result.
                    Analytics.trackEvent19(StringDecryptor.decrypt(byteArrayOf(), 84), StringDecoder.decode(byteArrayOf(), 198))
                }
            }
        } else if (isFragment) {
            ensureFragmentGranted(host as Fragment) { granted -> completion.accept(granted) }
        } else {
            // Repeats the type test so host is smart-cast to FragmentActivity for
            // ensureManagerGranted.
            if (host !is FragmentActivity) {
                completion.accept(false)
                return
            }
            ensureManagerGranted(host) { granted -> completion.accept(granted) }
        }

        // Sent after whichever branch ran, and possibly before an asynchronous result reaches the
        // completion.
        Analytics.trackEvent71(StringDecoder.decode(byteArrayOf(), 198), StringDecryptor.decrypt(byteArrayOf(), 40))
    }

    private fun requestFromFragment(fragment: Fragment, completion: (Boolean) -> Unit) {
        val consumer = Consumer2(fragment)
        val fragmentManager = fragment.childFragmentManager
        requestTraditionalPermission(fragmentManager, consumer, completion)
    }

    private fun requestFromActivity(activity: FragmentActivity, completion: (Boolean) -> Unit) {
        val consumer = Consumer2(activity)
        // Sent before the request is started, unlike requestViaManager, which reports after.
        Analytics.trackEvent71(StringDecoder.decode(byteArrayOf(), 5), activity.toString())

        val permissions = arrayOf<String>()
        // Same three-way result handling as requestTraditionalPermission, but with its own event
        // values and prompt text.
        Observable.just(Consumer2.shouldHandleActivity)
            .compose(PermissionTransformer(consumer, permissions))
            .subscribe({ permissionResult: PermissionResult ->
                when {
                    permissionResult.granted -> {
                        Analytics.trackEvent19(StringDecoder.decode(byteArrayOf(), 233), StringDecryptor.decrypt(byteArrayOf(), 5))
                        completion(true)
                    }
                    permissionResult.shouldShowRationale -> {
                        // 记录用户拒绝权限但未勾选"不再询问"
                        Analytics.trackEvent19(StringDecryptor.decrypt(byteArrayOf(), 64), StringDecoder.decode(byteArrayOf(), 235))
                        completion(false)
                    }
                    else -> {
                        // 权限被永久拒绝，显示提示对话框，结果由对话框回调
                        Analytics.trackEvent19(StringDecryptor.decrypt(byteArrayOf(), 142), StringDecoder.decode(byteArrayOf(), 240))
                        // The title and message come from decoded strings rather than resources,
                        // and the dialog is shown in the activity's supportFragmentManager.
                        val promptFragment = PromptDialogFragment.newInstance(
                            StringDecryptor.decrypt(byteArrayOf(), 28),
                            StringDecoder.decode(byteArrayOf(), 165),
                            completion
                        )
                        val fragmentManager = activity.supportFragmentManager
                        promptFragment.showPrompt(fragmentManager, StringDecoder.decode(byteArrayOf(), 99), activity.toString())
                    }
                }
            }, { throwable -> handleError(completion, throwable) })
    }

    /**
     * Logs the throwable and then reports false, so the caller still receives an answer when the
     * permission pipeline fails.
     */
    private fun handleError(completion: (Boolean) -> Unit, throwable: Throwable) {
        Logger2.logFatal(StringDecryptor.decrypt(byteArrayOf(), 151), StringDecryptor.decrypt(byteArrayOf(), 254), throwable)
        completion(false)
    }
}
