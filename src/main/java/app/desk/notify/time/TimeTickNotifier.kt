/*
 * Keeps a foreground component running by starting it on demand and, from the first start onward,
 * again on every system minute tick. startForeground registers the tick receiver once, guarded by
 * an atomic flag. That receiver then calls back into startForeground, so later starts come both
 * from callers and from ticks.
 */
package app.desk.notify.time

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.velvovex.base.DefaultComponent

import java.util.concurrent.atomic.AtomicBoolean

import app.logging.Logger2
import app.router.global.DebugConfig

/**
 * 通知实现类
 * 提供时间变化监听和前台服务启动功能
 * @param context 应用上下文
 */
class TimeTickNotifier(context: Context) : ForegroundContract {
    private val appContext = context
    /** 时间变化监听是否已注册的原子标志 */
    private val foregroundStarted = AtomicBoolean(false)

    /**
     * 时间刷新广播接收器
     * 接收TIME_TICK广播后触发前台服务启动
     */
    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_TIME_TICK -> {
                    val msg = "notification - " + "receive time change, send notification"
                    if (DebugConfig.logEnabled) {
                        Logger2.logInfo("desk_core", msg)
                    }
                    startForeground()
                }
            }
        }
    }

    /**
     * 启动前台服务
     * 1. 注册时间变化监听（仅第一次）
     * 2. 启动前台服务
     */
    override fun startForeground() {
        val msg = "notification - " + "start foreground"
        if (DebugConfig.logEnabled) {
            Logger2.logInfo("desk_core", msg)
        }
        // compareAndSet lets only the first caller, even across threads, register the receiver;
        // later calls, including those made by the receiver itself, go straight to starting the
        // service.
        if (foregroundStarted.compareAndSet(false, true)) {
            val registerMsg = "notification - " + "register time change"
            if (DebugConfig.logEnabled) {
                Logger2.logInfo("desk_core", registerMsg)
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_TIME_TICK)
            // TIME_TICK is delivered only to receivers registered at runtime, which is why
            // registration happens here rather than through the manifest.
            appContext.registerReceiver(timeTickReceiver, intentFilter)
        }
        val intent = Intent(appContext, DefaultComponent::class.java)
        //启动一个前台服务，如果在5秒内没有调用 startForeground，系统会抛出异常
        ContextCompat.startForegroundService(appContext, intent)
    }
}
