package app.geo.model

import app.geo.parse.PointParser
import app.geo.point.Point2
import o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000

data class BatteryViewModel(
    @oooO0000("adcode") val adCode: String,
    @oooO0000("city") val city: Any,
    @oooO0000("citycode") val cityCode: String,
    @oooO0000("country") val country: String,
    @oooO0000("district") val district: Any,
    @oooO0000("formatted_address") val formattedAddress: Any,
    @oooO0000("level") val level: Any,
    @oooO0000("location") val location: String,
    @oooO0000("province") val province: Any,
    @oooO0000("township") val township: Any,
) {
    @oooO0000("latlon")
    var latLon: Point2 = Point2(y = -1.0, x = -1.0)

    fun parseLatLon() = PointParser.parsePointOrDefault(location)
}
