/*
 * Answers the privacy gate's two calls: isGranted reads whether notifications are enabled for the
 * app, and start forwards to one TimeTickNotifier built per instance from the application context.
 */
package app.desk.notify.status

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.didi.drouter.annotation.Service

import app.desk.notify.time.ForegroundContract
import app.desk.notify.time.TimeTickNotifier
import app.router.global.FragmentUtils
import app.router.privacy.gate.PrivacyGateHandler

/**
 * 通知权限检查器和前台服务启动实现类
 * 使用DRouter服务注册，提供通知权限检查和前台服务启动功能
 */
@Service(cache = 2, function = [PrivacyGateHandler::class])
class NotificationStatusChecker : PrivacyGateHandler {
    // 前台服务实现
    private val foregroundHelper: ForegroundContract =
            TimeTickNotifier(context = FragmentUtils.getApplication())

    /**
     * 检查通知权限是否已授予
     * @param context 应用上下文
     * @return 通知权限是否已授予
     */
    override fun isGranted(context: Context): Boolean {
        val compat = NotificationManagerCompat.from(context)
        return compat.areNotificationsEnabled()
    }

    /**
     * 启动前台服务
     */
    override fun start() {
        // Each call starts the foreground component again; the tick receiver is registered only on
        // the first call.
        foregroundHelper.startForeground()
    }
}
