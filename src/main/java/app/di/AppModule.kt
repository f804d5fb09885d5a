/*
 * Hands out application-wide objects: the passed-in delegate and its application, the foreground
 * state, a Glide instance, a main-thread Handler, a shared background HandlerThread and a Gson
 * instance. Each get/provide pair returns the same stored object.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.file.io.BackgroundThreadHolder
import com.bumptech.glide.Glide
import app.ui.base2.BaseAppDelegate
import app.ui.base2.ForegroundState
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import lib.gson.provider.GsonProvider

class AppModule constructor(
    private val component: BaseAppDelegate,
    private val repository: ForegroundState
) {


    fun getContext(): Context {
        return component.getEffectiveApplication()
    }

    fun getApplication(): Application {
        return component.getEffectiveApplication()
    }

    fun getAppComponent(): BaseAppDelegate {
        return component
    }

    fun provideAppComponent(): BaseAppDelegate {
        return component
    }

    fun getStore(): ForegroundState {
        return repository
    }

    fun provideStore(): ForegroundState {
        return repository
    }


    /**
     * Glide.get returns one instance for the whole process.
     */
    fun provideTaskRunner(application: Application): Glide {
        return Glide.get(application)
    }


    /**
     * Builds a new Handler on every call, each posting to the main looper.
     */
    fun provideMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    fun provideHandlerThread(): HandlerThread {
        return BackgroundThreadHolder.backgroundThread
    }

    // Publishes the newly built instance to the shared holder when it differs
    fun provideGson(): Gson {
        val gson = GsonBuilder().create()
        // A freshly built instance is never identical to the stored one, so every call replaces
        // GsonProvider.gson.
        if (GsonProvider.gson !== gson) {
            GsonProvider.gson = gson
        }
        return gson
    }


}
