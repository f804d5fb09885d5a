/*
 * Describes one composition to load; ResultObservable uses a non-zero level as a raw resource id,
 * otherwise path.
 */
package app.fetch.request

data class FetchRequest(
    val level: Int = 0,
    val path: String = "",
    val query: String = "",
    val tag: String = "",
)
