/*
 * Holds one geocoded address as Gson maps it, under the JSON names in the annotations. parseLatLon
 * parses location through PointParser on each call and does not store the result in latLon.
 */
package app.geo.model

import app.geo.parse.PointParser
import app.geo.point.Point2
import com.google.gson.annotations.SerializedName

data class GeoAddress(
    @SerializedName("adcode") val adCode: String,
    @SerializedName("city") val city: Any,
    @SerializedName("citycode") val cityCode: String,
    @SerializedName("country") val country: String,
    @SerializedName("district") val district: Any,
    @SerializedName("formatted_address") val formattedAddress: Any,
    @SerializedName("level") val level: Any,
    @SerializedName("location") val location: String,
    @SerializedName("province") val province: Any,
    @SerializedName("township") val township: Any,
) {
    @SerializedName("latlon")
    var latLon: Point2 = Point2(y = -1.0, x = -1.0)

    fun parseLatLon() = PointParser.parsePointOrDefault(location)
}
