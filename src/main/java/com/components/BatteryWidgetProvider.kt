/*
 * Connects home-screen widget lifecycle broadcasts to the update machinery. When the provider is
 * enabled, it schedules one delayed WidgetUpdateWorker run through WorkManager. On each update it
 * builds a RemoteViews for every listed id, fills it through the shared WidgetViews.bindViews
 * binder and pushes it to that id. The work is enqueued under a single unique name with REPLACE,
 * so a repeated enable restarts the pending schedule instead of queueing a second job.
 */
package com.components

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.router.global.FragmentUtils
import app.router.global.GlobalState
import app.logging.Logger2
import app.widget.base.DebugConfig
import app.widget.update.WidgetViews
import app.widget.worker.WidgetUpdateWorker
import com.android.rich.mean.battery.R
import java.util.concurrent.TimeUnit

class BatteryWidgetProvider : AppWidgetProvider() {

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // getSystemService can return null here, so the deleted ids are sent a null RemoteViews
        // only when the manager is available.
        val systemService = context.getSystemService(AppWidgetManager::class.java)
        if (systemService != null) {
            systemService.updateAppWidget(appWidgetIds, null)
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        ///添加worker
        if (context != null) {
            val sb = StringBuilder()
                .append("widget - ")
                .append("provider组件enable, 开启worker, 延迟")
            // The 60 in this log text and the 60 in the delay below are separate literals, so
            // change them together to keep the debug message accurate.
            val message = sb.append(60).append("秒执行").toString()
            if (GlobalState.DEBUG) Logger2.logInfo("desk_core", message)
            // 60 seconds becomes 60,000 ms.
            val initialDelay = TimeUnit.SECONDS.toMillis(60L)
            val config: DebugConfig = DebugConfig.instance
            // 创建一次性工作请求
            val simpleWorkRequest =
                initialDelay.let {
                    // The delay is applied only when it is positive, which always holds for
                    // 60,000. The linear backoff below adds 10,000 ms per retry attempt: 10 s,
                    // then 20 s, then 30 s.
                    OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java).apply {
                        if (it > 0) {
                            setInitialDelay(it, TimeUnit.MILLISECONDS)
                        }
                    }
                }
                  .setBackoffCriteria(BackoffPolicy.LINEAR, 1000 * 10L, TimeUnit.MILLISECONDS)
                  .addTag("bat_woker")
                  .build()
            // 添加唯一的一次性工作请求
            WorkManager.getInstance(context).enqueueUniqueWork(
                "bat_woker",  // 工作的唯一名称
                ExistingWorkPolicy.REPLACE,  // 工作的执行策略，如果已存在则替换
                simpleWorkRequest // 加入工作队列
            )
        }
    }



    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (id in appWidgetIds) {
            val config: DebugConfig = DebugConfig.instance
            // Fresh views are built for every widget instance and filled by the shared binder
            val action = WidgetViews.bindViews
            val application = FragmentUtils.getApplication()
            // The package name comes from the application object returned by FragmentUtils rather
            // than from the broadcast context.
            val views = RemoteViews(application.packageName, R.layout.svl)
            // The binder mutates the views in place, so it must run before updateAppWidget or the
            // widget would show the unfilled layout.
            action.invoke(views)
            appWidgetManager.updateAppWidget(id, views)
        }
    }



}
