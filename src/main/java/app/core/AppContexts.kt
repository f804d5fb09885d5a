package app.core

import android.app.Application
import android.content.Context
import app.storage.util.AppHolder

/**
 * The application context for code that has none at hand: AppHolder's once it is set, else the
 * process's current Application as the framework knows it.
 */
object AppContexts {

    @JvmStatic
    fun get(): Context? {
        try {
            return AppHolder.context
        } catch (e: Exception) {
            // AppHolder not set yet
        }
        return try {
            Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as Application?
        } catch (e: Exception) {
            null
        }
    }
}
