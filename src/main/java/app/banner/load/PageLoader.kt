package app.banner.load

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.clean.util.function.StatusValue
import app.request.config.TabCatalog
import app.ui.cards.UserProfile

/**
 * The connection state of the ad loader (an Int held as LiveData). Its [ConfigManager] holds what the
 * ad configuration gave: the user profile of the splash config and the catalog of ad tabs.
 */
class PageLoader(initial: Int = -1) : MutableLiveData<Int>(initial) {

    class ConfigManager private constructor() {
        companion object {
            @get:JvmName("shared")
            @JvmStatic
            val instance: ConfigManager by lazy { ConfigManager() }

            @JvmStatic
            fun getInstance(): ConfigManager = instance

            @JvmStatic
            fun current(): ConfigManager = instance
        }

        private val status = MutableLiveData<StatusValue<UserProfile>>()
        private val statusValue = MutableLiveData<StatusValue<TabCatalog>>()

        /** The user profile read from the splash config (null until it was read). */
        fun getStatus(): MutableLiveData<StatusValue<UserProfile>> = status

        val liveState: LiveData<StatusValue<UserProfile>>
            get() = status

        /** The catalog of ad tabs read from the ad config (null until it was read). */
        fun getStatusValue(): MutableLiveData<StatusValue<TabCatalog>> = statusValue

        val catalog: TabCatalog?
            get() = statusValue.value?.payload

        val userProfile: UserProfile?
            get() = status.value?.payload
    }
}
