/*
 * Holds one JSON record decoded by Gson, with each property bound to its lowercase key through
 * @SerializedName.
 */
package app.geo.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except name is typed Any?, so Gson stores whatever JSON shape arrives, and a key
 * missing from the input leaves its property null.
 */
data class AppEntry(

    @SerializedName("address")
    val address: Any?,
    @SerializedName("businessarea")
    val businessArea: Any?,
    @SerializedName("direction")
    val direction: Any?,
    @SerializedName("distance")
    val distance: Any?,

    @SerializedName("id")
    val id: Any?,
    @SerializedName("location")
    val location: Any?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("poiweight")
    val poiWeight: Any?,

    @SerializedName("tel")
    val tel: Any?,
    @SerializedName("type")
    val type: Any?
)
