/*
 * Builds the app's shared objects from one AppModule. The builder refuses to build without a
 * module, and the component answers each AppProvider call by asking that module. Gson and the main
 * Handler are created once, on first request, and then reused. The application, delegate,
 * foreground state and handler thread are asked of the module on every call.
 */
package app.di

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import app.ui.base2.BaseAppDelegate
import app.ui.base2.ForegroundState
import com.google.gson.Gson

/**
 * The app's dependency component over [AppModule], built at start by the app delegate:
 * `AppComponent.builder().appModule(AppModule(..)).build()`. Single instances are made on first use.
 */
class AppComponent private constructor(private val module: AppModule) : AppProvider {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still share one
     * instance.
     */
    private val gsonInstance: Gson by lazy { module.provideGson() }
    private val mainHandlerInstance: Handler by lazy { module.provideMainHandler() }

    override fun getApplication(): Application = module.getApplication()

    override fun currentProvider(): BaseAppDelegate = module.provideAppComponent()

    override fun foregroundState(): ForegroundState = module.provideStore()

    override fun mainHandler(): Handler = mainHandlerInstance

    /**
     * This is not cached here, so each call returns whatever the module provides at that moment.
     */
    override fun handlerThread(): HandlerThread = module.provideHandlerThread()

    override fun gson(): Gson = gsonInstance

    class Builder internal constructor() {
        private var appModule: AppModule? = null

        fun appModule(module: AppModule): Builder {
            appModule = module
            return this
        }

        fun build(): AppComponent {
            // Calling build before appModule fails here rather than at the first use of the
            // component.
            val module = appModule ?: throw IllegalStateException("AppModule must be set")
            return AppComponent(module)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
