/*
 * Holds one reverse-geocoding address read from JSON by Gson under the keys named in
 * @SerializedName. Most parts are typed Any?, so each keeps whatever JSON value arrives, and
 * cityOrProvince picks a text place name from them.
 */
package app.geo.model

import com.google.gson.annotations.SerializedName

data class RegeocodeAddress(
    @SerializedName("adcode")
    val adCode: String,
    @SerializedName("building")
    val building: BatteryFragment?,
    @SerializedName("businessAreas")
    val businessAreas: List<Any?>?,
    @SerializedName("city")
    val city: Any?,
    @SerializedName("citycode")
    val cityCode: Any?,
    @SerializedName("country")
    val country: Any?,
    @SerializedName("district")
    val district: Any?,
    @SerializedName("neighborhood")
    val neighborhood: Any?,
    @SerializedName("province")
    val province: Any?,
    @SerializedName("streetNumber")
    val streetNumber: Any?,
    @SerializedName("towncode")
    val towncode: Any?,
    @SerializedName("township")
    val township: Any?
) {
    /** The city when it is a string, else the province when it is a string, else an empty string. */
    val cityOrProvince: String
        get() {
            // The safe casts give null for any non-string value, so a city parsed from a JSON
            // array falls through to province. An empty-string city is still returned.
            val city: String? = this.city as? String?
            val province: String? = this.province as? String?
            return city ?: province ?: ""
        }
}
