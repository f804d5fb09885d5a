/*
 * One ad cache entry: an id, empty by default, and an optional type.
 */
package app.config.model

class AdCacheEntry {
    var id: String = ""
    var type: String? = null
}
