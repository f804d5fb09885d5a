/*
 * Immutable key whose equality and hash combine revision and label.
 */
package app.cache.entry

data class CacheKey(val revision: Int, val label: String) {
    val revisionNumber: Int
        get() = revision
}
