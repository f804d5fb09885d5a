/*
 * Keeps a volatile flag that a broadcast receiver updates once register has attached it for a
 * single action. The receiver reads an integer status extra. For 2 or 5 it reads a second extra
 * and sets the flag only when that equals 2, and every other status clears the flag. Each outcome
 * is logged through a tagged logger, and setRegistered can also overwrite the flag directly.
 */
package app.file.io

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import com.y.nativecodec.NativeStringDecoder

object ConnectionReceiver {
    /**
     * Volatile, so a value written in onReceive on the main thread is seen by other threads that
     * call isRegistered.
     */
    @Volatile
    private var receiverRegistered = false

    private val store = Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 59))

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val state = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 123), -1)
            // For example, status 5 with the second extra at 1 logs ac=true and clears the flag. A
            // missing status extra gives -1 and takes the else branch.
            if (state == 2 || state == 5) {
                val plugged = intent.getIntExtra(NativeStringDecoder.decodeString(byteArrayOf(), 44), -1)
                val usb = plugged == 2
                val ac = plugged == 1
                store.log(StringDecoder.decode(byteArrayOf(), 105), NativeStringDecoder.decodeString(byteArrayOf(), 238) + usb + NativeStringDecoder.decodeString(byteArrayOf(), 237) + ac)
                receiverRegistered = usb
            } else {
                store.log(NativeStringDecoder.decodeString(byteArrayOf(), 73), StringDecoder.decode(byteArrayOf(), 200))
                receiverRegistered = false
            }
        }
    }

    @JvmStatic
    fun setRegistered(v: Boolean) {
        receiverRegistered = v
    }

    fun isRegistered(): Boolean {
        return receiverRegistered
    }

    @JvmStatic
    fun getStore(): Logger2.TaggedLogger {
        return store
    }

    fun register(context: Context) {
        val filter = IntentFilter(StringDecoder.decode(byteArrayOf(), 127))
        // Registration errors are swallowed, so the flag keeps its previous value and the caller
        // gets no signal.
        try {
            context.registerReceiver(receiver, filter)
        } catch (_: Throwable) {
        }
    }
}
