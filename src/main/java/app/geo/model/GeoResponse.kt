package app.geo.model

import com.google.gson.annotations.SerializedName

/** The envelope of a geo lookup: its info code, and the result under data or regeocode. */
class GeoResponse<T> {
    @SerializedName("infocode")
    var infocode: String = ""

    @SerializedName("data")
    var data: T? = null

    @SerializedName("regeocode")
    var regeocode: GeoAddress? = null
}
