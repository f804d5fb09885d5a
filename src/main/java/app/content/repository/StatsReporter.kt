/*
 * Passes a non-null GeoAddress's fields to ContentRepository.fetchItem as cacheKey, token and id.
 */
package app.content.repository

import app.weather.core.model.GeoAddress

private object StatsReporter : (GeoAddress?) -> Unit {

    override fun invoke(p1: GeoAddress?) {
        // A null address skips the fetch entirely.
        p1?.let {
            ContentRepository.fetchItem(
                cacheKey = it.adCode,
                token = it.longitude,
                id = it.latitude
            )
        }
    }
}
