/*
 * Declares one method that builds an Intent, or null, from a source context and an integer code.
 */
package app.router.intent

import android.content.Context
import android.content.Intent

interface IntentFactory {
    fun buildIntent(fromContext: Context, code: Int): Intent?
}
