package app.geo.model

import com.google.gson.annotations.SerializedName

/** The answer of a geocode lookup by name: its info code and the places found. */
class GeocodeResponse {
    @SerializedName("infocode")
    var infocode: String = ""

    @SerializedName("geocodes")
    var geocodes: List<GeoAddress> = emptyList()
}
