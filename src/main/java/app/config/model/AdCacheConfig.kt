/*
 * Ad cache switch; it counts as on only when entries exist too.
 */
package app.config.model

class AdCacheConfig {
    var enabled: Boolean = false
    var entries: List<AdCacheEntry>? = null

    fun isEnabled(): Boolean = enabled && !entries.isNullOrEmpty()
}
