/*
 * Holds the process Application so code without a Context can reach it. init must run before any
 * getter, since reading the lateinit property earlier throws UninitializedPropertyAccessException.
 */
package app.storage.util

import android.app.Application
import android.content.Context

internal object AppHolder {
    lateinit var application: Application
        private set

    val context: Context
        get() = application

    val instance: AppHolder
        get() = this

    /**
     * Gives Java callers the name requireApplication, which avoids a clash with the property's
     * generated getApplication getter.
     */
    @JvmName("requireApplication")
    fun getApplication(): Application = application

    @JvmName("requireContext")
    fun getContext(): Context = application

    fun init(context: Context) {
        application = toApplication(context)
    }

    fun toApplication(context: Context): Application {
        // An Application is kept as it is. Any other Context is replaced by its
        // applicationContext, and the cast throws ClassCastException if that is not an
        // Application.
        return when (context) {
            is Application -> context
            else -> context.applicationContext as Application
        }
    }
}
