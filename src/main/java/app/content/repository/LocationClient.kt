package app.content.repository

import app.geo.parse.AppEntry
import app.weather.core.model.GeoAddress
import app.weather.core.model.PageQuery
import com.amap.api.location.AMapLocation
import io.reactivex.rxjava3.core.Single

/**
 * The weather's place: the device's location fix (the AMap client of [AppEntry]), named by the geo
 * server (its address for the coordinates: area code, city). The callers' checks of a weather
 * answer are not called here: a place carries none.
 */
object LocationClient {

    /** The place of the device. */
    fun locate(check: (PageQuery) -> Unit): Single<GeoAddress> =
        AppEntry.observeAmapLocations().firstOrError().flatMap(::name)

    /** The geo server's places of the device's area code. */
    fun search(check: (PageQuery) -> Unit): Single<List<GeoAddress>> =
        locate(check).flatMap { here ->
            AppEntry.fetchRemoteByCode(here.adCode).firstOrError().map { holder ->
                val place = holder.value ?: throw RuntimeException(holder.message)
                val point = place.parseLatLon()
                listOf(GeoAddress().apply {
                    adCode = place.adCode
                    name = place.district as? String ?: place.city as? String ?: ""
                    longitude = point.x.toString()
                    latitude = point.y.toString()
                    formatAddress = place.formattedAddress as? String ?: ""
                })
            }
        }

    private fun name(fix: AMapLocation): Single<GeoAddress> {
        if (fix.errorCode != AMapLocation.LOCATION_SUCCESS) return Single.error(RuntimeException(fix.errorInfo))
        val longitude = fix.longitude.toString()
        val latitude = fix.latitude.toString()
        return AppEntry.queryLocationData(longitude, latitude).firstOrError().map { holder ->
            val address = holder.value ?: throw RuntimeException(holder.message)
            GeoAddress().apply {
                adCode = address.addressComponent.adCode
                name = address.addressComponent.cityOrProvince
                this.longitude = longitude
                this.latitude = latitude
                formatAddress = address.formattedAddress
            }
        }
    }
}
