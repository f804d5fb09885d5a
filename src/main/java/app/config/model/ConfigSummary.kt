package app.config.model

import app.config.ConfigStore

/** A short text of what ConfigStore holds: whether a config is loaded and how many remote values. */
class ConfigSummary {
    private val loaded = ConfigStore.currentConfig != null
    private val valueCount = ConfigStore.getValues().size

    override fun toString(): String = "$loaded/$valueCount"
}
