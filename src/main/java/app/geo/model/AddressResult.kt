/*
 * Gson fills this data holder from JSON, each @SerializedName key naming its property; the four
 * list fields are nullable, with untyped elements.
 */
package app.geo.model

import com.google.gson.annotations.SerializedName

data class AddressResult(
    @SerializedName("addressComponent")
    val addressComponent: RegeocodeAddress,
    @SerializedName("aois")
    val aois: List<Any?>?,
    @SerializedName("formatted_address")
    val formattedAddress: String,
    @SerializedName("pois")
    val pois: List<Any?>?,
    @SerializedName("roadinters")
    val roadinters: List<Any?>?,
    @SerializedName("roads")
    val roads: List<Any?>?
)
