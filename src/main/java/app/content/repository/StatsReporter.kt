package app.content.repository

import app.weather.core.model.GeoAddress

private object StatsReporter : (GeoAddress?) -> Unit {

    override fun invoke(p1: GeoAddress?) {
        p1?.let {
            ContentRepository.instance.fetchItem(
                adCode = it.adCode,
                longitude = it.longitude,
                latitude = it.latitude
            )
        }
    }
}
