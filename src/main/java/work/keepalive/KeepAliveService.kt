/*
 * Abstract service that, once started, rebuilds and reposts an ongoing custom notification every
 * delayMillis on the main looper, staying in the foreground. Each start command clears whatever
 * the handler still has queued and posts a new self-rescheduling runnable, so a repeated start
 * replaces the earlier loop instead of adding a second one. Each tick fills fresh RemoteViews
 * through WidgetUpdater, ensures the channel exists on API 26+, and posts the notification. It
 * then calls startForeground with the same id. onDestroy removes the runnable to end the loop.
 */
package work.keepalive

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.router.global.GlobalState.DEBUG
import app.router.global.FragmentUtils
import app.logging.Logger2
import app.work.base.DebugConfig
import app.widget.WidgetUpdater
import com.android.rich.mean.battery.R
import java.util.concurrent.TimeUnit

abstract class KeepAliveService : Service() {

    /**
     * Created on the first start command and bound to the main looper, so ticks run on the UI
     * thread.
     */
    var handler: Handler? = null
    /**
     * Replaced on every start command; onDestroy uses it to stop the loop.
     */
    var repeatRunnable: Runnable? = null
    /** 心跳间隔时间 */
    var delayMillis: Long

    init {
        // 30 seconds is 30000 ms; each reschedule reads the field again, so a changed value
        // applies from the next tick.
        delayMillis = TimeUnit.SECONDS.toMillis(30)
    }

    override fun onCreate() {
        super.onCreate()
        val messageFlag = "${this::class.java.simpleName} -- ${Service::onCreate.name}"
        if (DEBUG) Logger2.logInfo("desk_core", messageFlag)
    }

    override fun onDestroy() {
        super.onDestroy()
        val messageFlag = "${this::class.java.name} -- ${Service::onDestroy.name}"
        if (DEBUG) Logger2.logInfo("desk_core", messageFlag)
        // Without this the runnable keeps reposting itself after the service is destroyed.
        if (handler != null && repeatRunnable != null) {
            handler?.removeCallbacks(repeatRunnable!!)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val messageFlag = "${this::class.java.name} -- ${Service::onStartCommand.name}"
        if (DEBUG) Logger2.logInfo("desk_core", messageFlag)
        if (handler == null) handler = Handler(Looper.getMainLooper())
        // Passing null removes every pending callback and message, including a tick from an
        // earlier start.
        handler?.removeCallbacksAndMessages(null)
        repeatRunnable = object : Runnable {
            override fun run() {
                val widgetUpdater = WidgetUpdater
                val remoteViews = RemoteViews(FragmentUtils.getApplication().packageName, R.layout.svl)
                // The views are handed to WidgetUpdater before they become the notification's
                // content.
                widgetUpdater(remoteViews)
                val builder =
                    NotificationCompat.Builder(FragmentUtils.getApplication(), "battery_cid_02")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setCustomContentView(remoteViews)
                        .setAutoCancel(false).setOngoing(true)
                val notification = builder.build()
                var channel: NotificationChannel? = null
                // Channels exist only from API 26; below that channel stays null and the
                // notification is posted without one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    channel = NotificationChannel(
                        "battery_cid_02",
                        "battery_cname_02",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    //设置锁屏场景下是否显示
                    channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    channel.enableVibration(false)
                    // The high-importance channel has vibration and sound turned off, so the
                    // periodic refresh does not alert.
                    channel.setSound(null, null)
                }
                if (channel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Calling createNotificationChannel each tick with an existing id keeps the
                    // channel's original importance and sound.
                    val notificationManager = DebugConfig.instance.notificationManager.value as NotificationManager
                    notificationManager.createNotificationChannel(channel)
                }
                // Both notify and startForeground use id 100001002, so they update one
                // notification rather than showing two.
                NotificationManagerCompat.from(FragmentUtils.getApplication()).notify(100001002, notification)
                this@KeepAliveService.startForeground(100001002, notification)

                val messageFlag = "delay: ${this@KeepAliveService.delayMillis} ms,  execute"
                if (DEBUG) Logger2.logInfo("desk_core", messageFlag)
                // Here this is the anonymous Runnable, so it re-queues itself and forms the
                // repeating loop.
                handler?.postDelayed(this, delayMillis)
            }
        }
        // The first tick runs right away; later ones follow delayMillis apart.
        handler?.post(repeatRunnable!!)
        // START_STICKY lets the system recreate the service after it is killed, calling
        // onStartCommand again and restarting the loop.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients cannot bind; the service is only started.
        return null
    }

}
