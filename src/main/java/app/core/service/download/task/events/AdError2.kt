/*
 * Listens for task broadcasts on the application context and logs the positive task id carried by
 * two of the actions. For one of those actions it also passes the id and
 * BatteryFragment.queryInfo's result to BatteryFragment.openIfCompleted. register and unregister
 * share the registered flag, so repeated calls never register twice or unregister a receiver that
 * is not registered.
 */
package app.core.service.download.task.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Receiver for task broadcasts. It registers itself on the application context
 * at most once and logs the task id carried by each matching broadcast.
 */
class AdError2(context: Context) : BroadcastReceiver() {

    /**
     * Registering on the application context rather than the given context keeps the registration
     * tied to the application.
     */
    private val appContext = context.applicationContext
    private val registered = AtomicBoolean(false)

    /**
     * The getter runs on every access, so the tag is decoded and the logger looked up again for
     * each log call.
     */
    val logger: Logger2.TaggedLogger get() = Logger2.getLogger(NativeStringDecoder.decodeString(byteArrayOf(), 90))

    fun register() {
        // compareAndSet lets only the first of repeated or concurrent calls register.
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(NativeStringDecoder.decodeString(byteArrayOf(), 240))
                addAction(StringDecoder.decodeString(byteArrayOf(), 224))
            }
            appContext.registerReceiver(this, filter)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return

        when (intent.action) {
            StringDecoder.decodeString(byteArrayOf(), 20) -> {
                // A missing extra gives -1, which the check below drops, as it does 0.
                val taskId = intent.getLongExtra(StringDecoder.decodeString(byteArrayOf(), 48), -1L)
                if (taskId > 0) {
                    logger.verbose(NativeStringDecoder.decodeString(byteArrayOf(), 213) + taskId)
                }
            }

            StringDecoder.decodeString(byteArrayOf(), 63) -> {
                val taskId = intent.getLongExtra(StringDecoder.decodeString(byteArrayOf(), 171), -1L)
                if (taskId > 0) {
                    logger.wtf(StringDecoder.decodeString(byteArrayOf(), 99) + taskId)
                    BatteryFragment.openIfCompleted(taskId, BatteryFragment.queryInfo(taskId))
                }
            }

            // Recognised action that needs no handling.
            StringDecoder.decodeString(byteArrayOf(), 6) -> {}
        }
    }

    fun unregister() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, and the flag avoids that.
        if (registered.compareAndSet(true, false)) {
            appContext.unregisterReceiver(this)
        }
    }
}
