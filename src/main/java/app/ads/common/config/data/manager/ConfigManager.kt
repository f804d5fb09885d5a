package app.ads.common.config.data.manager

import androidx.lifecycle.LiveData
import app.clean.util.function.StatusValue
import app.ui.cards.UserProfile

/** The load state of the ad configuration, as the splash gate watches it (see app.banner.load.ConfigManager). */
class ConfigManager private constructor() {
    companion object {
        private val INSTANCE = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = INSTANCE
    }

    /** Set once the configuration was read; null before. */
    val loadState: LiveData<StatusValue<UserProfile>>
        get() = app.banner.load.ConfigManager.getInstance().getState()
}
