package app.request

import app.request.config.TabCatalog
import app.request.config.TabSpec
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Ad tab configuration: the current settings (switches, key lists per level, the catalog of tab
 * specs) and the filters that decide whether a tab spec may be used.
 */
object ConfigManager {
    /** The ad tab settings in force. */
    class Settings(
        var enabled: Boolean = true,
        var listEnabled: Boolean = true,
        var primaryKeys: List<String> = emptyList(),
        var secondaryKeys: List<String> = emptyList(),
        var tertiaryKeys: List<String> = emptyList(),
        var catalog: TabCatalog? = null
    )

    @JvmStatic
    var settings: Settings = Settings()

    private val filters = CopyOnWriteArrayList<(TabSpec) -> Boolean>()

    @JvmStatic
    fun getInstance(): ConfigManager = this

    /** Adds a filter; a spec is allowed only when every filter allows it. */
    fun setFilter(filter: (TabSpec) -> Boolean) {
        filters.add(filter)
    }

    fun isAllowed(spec: TabSpec): Boolean = filters.all { it(spec) }

    /** The filters as the ad queue applies them: each answers true for a spec it blocks. */
    fun getAdFilters(): List<java.util.function.Function<TabSpec, Boolean>> =
        filters.map { filter -> java.util.function.Function<TabSpec, Boolean> { spec -> !filter(spec) } }
}
