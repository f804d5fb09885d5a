package app.geo.model

import com.google.gson.annotations.SerializedName

/** The building part of a reverse-geocoded address. */
data class BatteryFragment(
    @SerializedName("name")
    val name: Any?,
    @SerializedName("type")
    val type: Any?
)
