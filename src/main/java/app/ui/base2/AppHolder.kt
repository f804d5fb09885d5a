package app.ui.base2

import android.app.Application
import android.content.Context
import app.di.AppProvider
import app.ui.base2.AppContextHolder as ProcessContext

/**
 * Holds the app's [AppProvider] (set once at start by the app delegate) and gives the application
 * to code that has no context at hand. Reached statically (`AppHolder.getApplication()`) or through
 * [instance]; the members of one meaning stand under each name the callers use.
 */
class AppHolder private constructor() {

    fun getApplication(): Application = Companion.getApplication()

    val application: Application
        @JvmName("requireApplication") get() = Companion.getApplication()

    val context: Context
        get() = Companion.getApplication()

    fun appContext(): Context = Companion.getApplication()

    /** Same holder as [app.ui.base2.AppContextHolder]. */
    object AppContextHolder {
        @JvmStatic
        fun getApplication(): Application = AppHolder.getApplication()
    }

    companion object {
        @JvmField
        val instance: AppHolder = AppHolder()

        @Volatile
        private var appProvider: AppProvider? = null

        /** The provider set at start. */
        val provider: AppProvider
            @JvmName("requireProvider") get() = appProvider
                ?: throw IllegalStateException("AppHolder provider is not set")

        @JvmStatic
        fun getProvider(): AppProvider = provider

        /**
         * Sets the provider once; later calls are ignored.
         */
        @JvmStatic
        fun initProvider(provider: AppProvider) {
            if (appProvider == null) {
                synchronized(this) {
                    if (appProvider == null) {
                        appProvider = provider
                        ProcessContext.init(provider.getApplication())
                    }
                }
            }
        }

        @JvmStatic
        fun setProvider(provider: AppProvider) = initProvider(provider)

        fun getApplication(): Application {
            return appProvider?.getApplication() ?: ProcessContext.getApplication()
        }

        val application: Application
            @JvmName("requireApplication") get() = getApplication()

        val app: Application
            get() = getApplication()

        fun appContext(): Context = getApplication()

        @JvmStatic
        fun getString(stringId: Int): String {
            return getApplication().getString(stringId)
        }

        @JvmStatic
        fun getText(textId: Int): CharSequence {
            return getApplication().getText(textId)
        }

        @JvmStatic
        fun getText4(textId: Int): CharSequence = getText(textId)
    }
}
