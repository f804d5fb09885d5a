package app.geo.model

import o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000

data class RegeocodeAddress(
    @oooO0000("adcode")
    val adCode: String,
    @oooO0000("building")
    val building: BatteryFragment?,
    @oooO0000("businessAreas")
    val businessAreas: List<Any?>?,
    @oooO0000("city")
    val city: Any?,
    @oooO0000("citycode")
    val cityCode: Any?,
    @oooO0000("country")
    val country: Any?,
    @oooO0000("district")
    val district: Any?,
    @oooO0000("neighborhood")
    val neighborhood: Any?,
    @oooO0000("province")
    val province: Any?,
    @oooO0000("streetNumber")
    val streetNumber: Any?,
    @oooO0000("towncode")
    val towncode: Any?,
    @oooO0000("township")
    val township: Any?
) {
    /** The city when it is a string, else the province when it is a string, else an empty string. */
    val cityOrProvince: String
        get() {
            val city: String? = this.city as? String?
            val province: String? = this.province as? String?
            return city ?: province ?: ""
        }
}
