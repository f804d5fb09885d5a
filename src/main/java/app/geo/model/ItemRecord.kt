/*
 * Carries five JSON fields that Gson fills by matching each @SerializedName key to its property.
 */
package app.geo.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is Any?, so Gson keeps raw JSON values and leaves missing keys null.
 */
data class ItemRecord(
    @SerializedName("direction")
    val direction: Any?,
    @SerializedName("distance")
    val distance: Any?,
    @SerializedName("location")
    val location: Any?,
    @SerializedName("number")
    val number: Any?,
    @SerializedName("street")
    val street: Any?,
)
