/*
 * Sealed cache entry holding a timestamp, raw payload and parsed WeatherInfo list.
 */
package app.book.parse

sealed class CachedBundle<Raw> {

    var timestamp: Long = 0
    var raw: Raw? = null
    var items: List<WeatherInfo>? = null

    fun isEmpty() = items.isNullOrEmpty()

}
