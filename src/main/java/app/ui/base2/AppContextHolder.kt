package app.ui.base2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/**
 * Holds the application for code that has no context at hand. [init] sets it at start; before
 * that the process's current application is taken.
 */
object AppContextHolder {

    @Volatile
    private var app: Application? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getApplication(): Application {
        app?.let { return it }
        return currentApplication().also { app = it }
    }

    val application: Application
        @JvmName("requireApplication") get() = getApplication()

    @JvmStatic
    fun getContext(): Context = getApplication()

    @SuppressLint("PrivateApi")
    private fun currentApplication(): Application {
        val thread = Class.forName("android.app.ActivityThread")
        return thread.getMethod("currentApplication").invoke(null) as? Application
            ?: throw IllegalStateException("AppContextHolder is not initialised")
    }
}
