/*
 * Declares two Boolean checks, isSupported and isAvailable, each made against a Context.
 */
package app.router.privacy.gate

import android.content.Context

interface PrivacyGate {
    fun isSupported(context: Context): Boolean
    
    fun isAvailable(context: Context): Boolean
}
