package app.di

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import app.ui.base2.BaseAppDelegate
import app.ui.base2.ForegroundState
import com.google.gson.Gson

/**
 * What the app's dependency component gives out (see [AppComponent]); set once at start into
 * app.ui.base2.AppHolder by the app delegate.
 */
interface AppProvider {

    fun getApplication(): Application

    /** The delegate that started the app. */
    fun currentProvider(): BaseAppDelegate

    fun foregroundState(): ForegroundState

    fun mainHandler(): Handler

    fun handlerThread(): HandlerThread

    fun gson(): Gson

    val gson: Gson
        get() = gson()
}
