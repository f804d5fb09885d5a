/*
 * Tracks live activities and whether the app is in the foreground, using one lazily created
 * instance that receives Application lifecycle callbacks once register is called. Created
 * activities go into a weak map and leave it on destroy, which lets the tracker query or finish
 * them later. A counter of started but not yet stopped activities detects the move to the
 * background, and the finishing flag makes that transition fire only once until the next resume.
 */
package app.activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.text.codec.strings.StringDecoder
import app.device.RomUtils
import app.log.core.api.tagged.factory.Logger
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.y.nativecodec.NativeStringDecoder
import java.util.WeakHashMap

/**
 * 维护当前所有存活的 Activity 以及前后台状态
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * The instance property and getInstanceLazy return the same object, and the default
     * synchronized lazy builds it only once across threads.
     */
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 0x45)

        private val instanceLazy = lazy { ActivityTracker() }

        @JvmStatic
        val instance: ActivityTracker
            get() = instanceLazy.value

        @JvmStatic
        fun getInstanceLazy(): ActivityTracker = instanceLazy.value
    }

    @Volatile
    var enabled: Boolean = true

    /** 应用进入后台后置为 true，再次 resume 时清除 */
    var finishing = false

    /** 已 start 未 stop 的 Activity 数量（用于判断是否进入后台） */
    private var startedCount = 0

    /** 当前存活的 Activity 及其类名，弱引用持有 */
    private val activityNames = WeakHashMap<Activity, String>(16)

    /** 由 RomUtils.isOppo() 懒加载，只读取一次 */
    val isDebugMode: Boolean by lazy { RomUtils.isOppo() }

    /** 非 IBase 页面或 IOutApp 页面才允许被关闭 */
    private fun canFinish(activity: Activity): Boolean {
        // For example, a page that implements both IBase and IOutApp may be finished, but one that
        // implements only IBase may not.
        return when {
            activity !is IBase -> true
            activity is IOutApp -> true
            else -> false
        }
    }

    fun register(application: Application) {
        // 先 unregister 再 register，避免重复注册
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Weak keys also drop an entry once its activity is garbage collected, even if no destroy
        // callback arrives.
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (finishing) finishing = false
    }

    override fun onActivityStarted(activity: Activity) {
        // Another activity starts before the current one stops, so switching pages keeps the count
        // above zero: 1, then 2, then back to 1.
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (!finishing && startedCount == 0) {
            finishing = true
            onBackgrounded()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    private fun onBackgrounded() {
    }

    /**
     * Only an exact class match counts, so subclasses of c do not match.
     */
    fun hasActivityOfClass(c: Class<*>): Boolean = activityNames.keys.any { it.javaClass == c }

    /**
     * 关闭当前所有存活的 Activity；force 为 false 时只关闭 canFinish 允许的页面。
     */
    fun finishAllActivities(force: Boolean = false) {
        val activities = activityNames.keys
        Logger.getLogger(StringDecoder.decode(byteArrayOf(), 25))
            .logDebugMessage(StringDecoder.decode(byteArrayOf(), 215) + activities.size)
        if (activities.isEmpty()) return

        // The snapshot keeps the loop off the live key view, which destroy callbacks or garbage
        // collection can change.
        activities.toList().forEach { activity ->
            if (force || canFinish(activity)) {
                Logger.getLogger(StringDecoder.decode(byteArrayOf(), 0))
                    .logInfoMessage(StringDecoder.decode(byteArrayOf(), 120) + activity.javaClass.name)
                activity.finish()
                // Zero resources turn off the closing animation.
                activity.overridePendingTransition(0, 0)
            }
        }

        // 在该 ROM 上 finish 后等待 500ms
        if (RomUtils.isUnnamedEmui()) {
            Logger.getLogger(StringDecoder.decode(byteArrayOf(), 6))
                .logDebugMessage(NativeStringDecoder.decodeString(byteArrayOf(), 114))
            try {
                // This blocks the calling thread, and an interrupt just ends the wait early.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }
}
