package app.storage.util

import android.app.Application
import android.content.Context

internal object AppHolder {
    lateinit var application: Application
        private set

    val context: Context
        get() = application

    fun init(context: Context) {
        application = toApplication(context)
    }

    fun toApplication(context: Context): Application {
        return when (context) {
            is Application -> context
            else -> context.applicationContext as Application
        }
    }
}
