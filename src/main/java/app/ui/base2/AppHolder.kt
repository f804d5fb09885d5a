package app.ui.base2

import android.app.Application
import app.di.AppProvider

object AppHolder {

    lateinit var provider: AppProvider
        private set

    /**
     * Sets the provider once; later calls are ignored.
     */
    fun initProvider(provider: AppProvider) {
        if (!this::provider.isInitialized) {
            synchronized(this) {
                if (!this::provider.isInitialized) {
                    this.provider = provider
                }
            }
        }
    }

    fun getApplication(): Application {
        return provider.getApplication()
    }

    fun getString(stringId: Int): String {
        return getApplication().getString(stringId)
    }

    fun getText(textId: Int): CharSequence {
        return getApplication().getText(textId)
    }
}
