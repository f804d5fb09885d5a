/*
 * Defines an intent-handling contract whose defaults report it as disabled and unable to handle,
 * with onStart returning -1; DefaultIntentHandler supplies the two required methods.
 */
package app.core.registry

import android.content.Context
import android.content.Intent
import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import com.y.nativecodec.NativeStringDecoder

interface IntentHandler {
    
    fun isEnabled(): Boolean = false
    
    fun onStart(context: Context): Int = -1
    
    /**
     * Has no default body, like handleFallback, so every implementer must provide both.
     */
    fun handleIntent(context: Context, intent: Intent?): Int
    
    fun canHandle(context: Context): Boolean = false
    
    fun handleFallback(context: Context, intent: Intent?): Int
    
    open class DefaultIntentHandler : IntentHandler {
        override fun handleIntent(context: Context, intent: Intent?): Int {
            // Logs a decoded notice and returns -1; handleFallback below does the same through a
            // native decoder.
            Logger2.logNotice(StringDecoder.decodeString(byteArrayOf(), 76))
            return -1
        }
        
        override fun handleFallback(context: Context, intent: Intent?): Int {
            Logger2.logNotice(NativeStringDecoder.decodeString(byteArrayOf(), 85))
            return -1
        }
    }
}
