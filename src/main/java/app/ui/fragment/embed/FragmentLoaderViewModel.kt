/*
 * Turns a fragment identifier into a Fragment and reports it through a callback as a StatusValue.
 * One reserved identifier takes a synchronous path through SessionManager slot 0. Every other
 * identifier is looked up in TabManager and created inside the activity's lifecycleScope, where
 * the code waits for the first emitted fragment. Failures are not thrown to the caller; each
 * becomes a StatusValue that carries only a message, so the caller tells success from failure by
 * whether the payload is present.
 */
package app.ui.fragment.embed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.tabs.TabManager
import app.feed.remote.SessionManager
import app.clean.util.function.SingleConsumer
import app.clean.util.function.StatusValue
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class FragmentLoaderViewModel : ViewModel() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(),138)
    }

    /**
     * 加载目标Fragment的核心方法
     *
     * 根据标识符选择加载方式：特定标识符直接通过SessionManager创建，
     * 其余标识符在Activity的生命周期协程中通过TabManager获取。
     *
     * @param activity 宿主Activity
     * @param id 目标Fragment的唯一标识符
     * @param callback 结果回调函数，接收封装了加载结果的StatusValue对象
     */
    fun loadFragment(
        activity: FragmentActivity,
        id: String,
        callback: SingleConsumer<StatusValue<Fragment>>
    ) {
        // Only an exact match takes the synchronous branch, which invokes the callback before
        // loadFragment returns.
        if (id == NativeStringDecoder.decodeString(byteArrayOf(),100)) {
            loadCachedFragment(activity, id, callback)
        } else {
            // lifecycleScope belongs to the activity, not this ViewModel, so destroying the
            // activity cancels the coroutine and the callback is then never invoked.
            activity.lifecycleScope.launch {
                val result = fetchFragment(activity, id)
                callback.accept(result)
            }
        }
    }

    /**
     * 直接创建目标Fragment
     *
     * 当目标ID为特定标识符时，通过SessionManager创建对应的Fragment实例。
     *
     * @param activity 宿主Activity
     * @param id 目标Fragment标识符
     * @param callback 结果回调函数
     */
    private fun loadCachedFragment(
        activity: FragmentActivity,
        id: String,
        callback: SingleConsumer<StatusValue<Fragment>>
    ) {
        // Slot 0 and a fixed name decide what SessionManager creates; a null return becomes a
        // message-only result.
        val fragment = SessionManager.getInstance()
            .createFragmentForSlot(0, NativeStringDecoder.decodeString(byteArrayOf(),124))

        if (fragment != null) {
            callback.accept(StatusValue.ofPayload(fragment))
        } else {
            callback.accept(StatusValue.of(message = StringDecoder.decodeString(byteArrayOf(),80)))
        }
    }

    /**
     * 获取目标Fragment实例
     *
     * 通过TabManager创建目标Fragment，
     * 并返回一个包含结果状态的对象。
     *
     * @param activity 宿主Activity
     * @param id 目标Fragment标识符
     * @return 包含Fragment实例或错误信息的StatusValue对象
     */
    private suspend fun fetchFragment(
        activity: FragmentActivity,
        id: String
    ): StatusValue<Fragment> {
        // An identifier that TabManager does not know yields an error result, and no creation is
        // attempted.
        val info = TabManager.findTab(id)
        val result: StatusValue<Fragment>? = if (info == null) {
            StatusValue.of(message = NativeStringDecoder.decodeString(byteArrayOf(),193))
        } else {
            val fragmentObservable = TabManager.createFragment(activity, info)
            try {
                // Suspends until the first emission. If the stream completes without emitting, the
                // result is null, which is reported below with its own message.
                val fragment = fragmentObservable.awaitFirstOrNull()

                if (fragment != null) {
                    StatusValue.ofPayload(fragment)
                } else {
                    StatusValue.of(message = NativeStringDecoder.decodeString(byteArrayOf(),44))
                }
            } catch (e: Throwable) {
                // Any error from creating the fragment or from the stream is printed and turned
                // into an error result, so the caller still gets a value.
                e.printStackTrace()
                StatusValue.of(message = NativeStringDecoder.decodeString(byteArrayOf(),216))
            }
        }

        // 结果为空时返回默认的错误结果
        return result ?: StatusValue.of(message = NativeStringDecoder.decodeString(byteArrayOf(),210))
    }
}
