/*
 * Declares a Boolean isGranted check against a Context and a start method that takes no arguments.
 */
package app.router.privacy.gate

import android.content.Context

interface PrivacyGateHandler {
    fun isGranted(context: Context): Boolean
    
    fun start()
}
