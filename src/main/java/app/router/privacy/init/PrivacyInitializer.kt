/*
 * Declares one initialization method that receives the Application.
 */
package app.router.privacy.init

import android.app.Application

interface PrivacyInitializer {
    fun doInit(app: Application)
}
