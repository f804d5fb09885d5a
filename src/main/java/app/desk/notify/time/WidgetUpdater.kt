/*
 * Manages the battery home-screen widget: it checks whether any instance is placed, asks the
 * launcher to pin one, and keeps it refreshed. Constructing the first WidgetUpdater registers a
 * minute-tick receiver on the application context, guarded by a process-wide companion flag. On
 * every tick that receiver enqueues a WidgetUpdateWorker request as unique work, so at most one
 * update is queued under that name at a time.
 */
package app.desk.notify.time

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.components.BatteryWidgetProvider

import java.util.concurrent.TimeUnit

import app.logging.Logger2
import app.router.global.DebugConfig
import app.router.global.FragmentUtils
import app.widget.worker.WidgetUpdateWorker

/**
 * 小部件更新器
 * 负责更新和管理小部件
 * @param context 应用上下文
 */
class WidgetUpdater(context: Context) : WidgetContract {
    private val appContext = context
    /**
     * Each instance creates its own receiver, but only the one built by the first instance is ever
     * registered.
     */
    private val timeReceiver = WidgetTimeReceiver()

    /** The tick receiver is registered once for all instances. */
    init {
        //注册时间变化监听
        val msg = "widget - " + "register time change"
        if (DebugConfig.logEnabled) {
            Logger2.logInfo("desk_core", msg)
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_TIME_TICK)
        // Registering on applicationContext binds the receiver to the application rather than to
        // whatever context the caller passed in.
        if (tickRegistered.compareAndSet(false, true)) appContext.applicationContext.registerReceiver(timeReceiver, intentFilter)
    }

    private companion object {
        /**
         * Shared by all instances, so a second WidgetUpdater does not register another receiver.
         */
        val tickRegistered = java.util.concurrent.atomic.AtomicBoolean(false)
    }

    /**
     * 检查小部件是否已添加
     * @param context 应用上下文
     * @return 是否有小部件已添加
     */
    override fun hasWidgetAdded(context: Context): Boolean {
        val msg = "widget - " + "hasAddWidget widget"
        if (DebugConfig.logEnabled) {
            Logger2.logInfo("desk_core", msg)
        }
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, BatteryWidgetProvider::class.java)
        // For example, with no placed widgets this is an empty array and the method returns false.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        // True when at least one BatteryWidgetProvider widget is placed.
        return appWidgetIds.isNotEmpty()
    }

    /**
     * 请求固定小部件
     * Android 8.0及以上支持直接添加小部件到桌面
     * @param context 应用上下文
     * @return 是否成功发起添加请求
     */
    override fun requestWidgetPin(context: Context): Boolean {
        val msg = "widget - " + "add widget"
        if (DebugConfig.logEnabled) {
            Logger2.logInfo("desk_core", msg)
        }
        // Pinning needs API 26; older devices get false without any request being made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)
            val componentName = ComponentName(context, BatteryWidgetProvider::class.java)

            // When the launcher cannot pin, no PendingIntent is created and the method falls
            // through to false.
            val pendingIntent = if (appWidgetManager.isRequestPinAppWidgetSupported) {
                // 创建回调PendingIntent
                PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // From Android 12, a PendingIntent must declare its mutability.
                            // Earlier versions instead cancel any matching PendingIntent and
                            // create a fresh one.
                            PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_CANCEL_CURRENT
                        }
                )
            } else {
                null
            }
            // 请求固定小部件
            val request = pendingIntent?.let {
                appWidgetManager.requestPinAppWidget(
                        componentName,
                        null,
                        pendingIntent
                )
            }
            // request is null when pinning is unsupported, so comparing with true maps both null
            // and false to false. A true result means only that the request was sent, not that the
            // user accepted it.
            return request == true
        }
        return false
    }

    /**
     * 小部件时间变化接收器
     * 接收时间变化广播后创建工作请求更新小部件
     */
    class WidgetTimeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_TIME_TICK -> {
                    val msg = "widget - " + "receive time change, delay 0, create worker to update"
                    if (DebugConfig.logEnabled) {
                        Logger2.logInfo("desk_core", msg)
                    }

                    // 构建工作请求，带退避策略
                    val build = OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java).run {
                        if (0L > 0L) {
                            setInitialDelay(0L, TimeUnit.SECONDS)
                        } else this
                    }.setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                            .addTag("bat_woker")
                            .build()

                    // 提交工作请求，使用唯一工作名称和替换策略
                    WorkManager.getInstance(context).enqueueUniqueWork(
                            "bat_woker",
                            ExistingWorkPolicy.REPLACE,
                            build
                    )
                }
            }
        }
    }
}
